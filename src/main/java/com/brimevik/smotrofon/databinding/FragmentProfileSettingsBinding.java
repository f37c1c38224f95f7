/*
 * Binds the fragment_profile_settings layout to typed fields, giving callers direct handles to its
 * text inputs and their layouts, the switch, image and progress views, buttons and containers.
 * Either inflate overload inflates the layout and passes the root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind fetches twenty-eight required ids one after another
 * and constructs the object only when none is missing; otherwise it throws with the first missing
 * id's name. Its fields never change after the private constructor assigns them, and getRoot gives
 * back the root CoordinatorLayout.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimevik.smotrofon.R;

/**
 * With the constructor private, bind is the only way to create an instance, so every instance
 * holds twenty-eight views that were actually found.
 */
public final class FragmentProfileSettingsBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to CoordinatorLayout, and reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like each public field, this is non-null in every instance because bind rejects a null lookup
   * before the constructor runs. If its type changes here, the view in the layout must be that
   * type or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final TextInputEditText about;

  @NonNull
  public final TextInputLayout aboutLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button editImageButton;

  @NonNull
  public final TextInputEditText firstname;

  @NonNull
  public final TextInputLayout firstnameLayout;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ConstraintLayout imageContainer;

  /**
   * bind looks this up as R.id.image_progress, so the id name and the field name differ; a search
   * for one will not turn up the other.
   */
  @NonNull
  public final LinearProgressIndicator imageProgress;

  @NonNull
  public final TextInputEditText interests;

  @NonNull
  public final TextInputLayout interestsLayout;

  @NonNull
  public final MaterialSwitch isActive;

  @NonNull
  public final TextView isActiveDescription;

  @NonNull
  public final TextView isActiveLabel;

  @NonNull
  public final TextInputEditText lastname;

  @NonNull
  public final TextInputLayout lastnameLayout;

  @NonNull
  public final MaterialCardView namesContainer;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final MaterialCardView passwordContainer;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MaterialCardView posterCard;

  @NonNull
  public final MaterialButton saveNamesButton;

  @NonNull
  public final LinearProgressIndicator saveNamesProgress;

  @NonNull
  public final MaterialButton savePasswordButton;

  @NonNull
  public final LinearProgressIndicator savePasswordProgress;

  @NonNull
  public final ConstraintLayout socialFunctionsContainer;

  @NonNull
  public final TextInputEditText youtube;

  @NonNull
  public final TextInputLayout youtubeLayout;

  /**
   * Copies references only and validates nothing, relying on bind to have rejected every null
   * before calling it.
   */
  private FragmentProfileSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText about, @NonNull TextInputLayout aboutLayout,
      @NonNull ConstraintLayout container, @NonNull Button editImageButton,
      @NonNull TextInputEditText firstname, @NonNull TextInputLayout firstnameLayout,
      @NonNull ShapeableImageView image, @NonNull ConstraintLayout imageContainer,
      @NonNull LinearProgressIndicator imageProgress, @NonNull TextInputEditText interests,
      @NonNull TextInputLayout interestsLayout, @NonNull MaterialSwitch isActive,
      @NonNull TextView isActiveDescription, @NonNull TextView isActiveLabel,
      @NonNull TextInputEditText lastname, @NonNull TextInputLayout lastnameLayout,
      @NonNull MaterialCardView namesContainer, @NonNull TextInputEditText password,
      @NonNull MaterialCardView passwordContainer, @NonNull TextInputLayout passwordLayout,
      @NonNull MaterialCardView posterCard, @NonNull MaterialButton saveNamesButton,
      @NonNull LinearProgressIndicator saveNamesProgress, @NonNull MaterialButton savePasswordButton,
      @NonNull LinearProgressIndicator savePasswordProgress,
      @NonNull ConstraintLayout socialFunctionsContainer, @NonNull TextInputEditText youtube,
      @NonNull TextInputLayout youtubeLayout) {
    this.rootView = rootView;
    this.about = about;
    this.aboutLayout = aboutLayout;
    this.container = container;
    this.editImageButton = editImageButton;
    this.firstname = firstname;
    this.firstnameLayout = firstnameLayout;
    this.image = image;
    this.imageContainer = imageContainer;
    this.imageProgress = imageProgress;
    this.interests = interests;
    this.interestsLayout = interestsLayout;
    this.isActive = isActive;
    this.isActiveDescription = isActiveDescription;
    this.isActiveLabel = isActiveLabel;
    this.lastname = lastname;
    this.lastnameLayout = lastnameLayout;
    this.namesContainer = namesContainer;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.passwordLayout = passwordLayout;
    this.posterCard = posterCard;
    this.saveNamesButton = saveNamesButton;
    this.saveNamesProgress = saveNamesProgress;
    this.savePasswordButton = savePasswordButton;
    this.savePasswordProgress = savePasswordProgress;
    this.socialFunctionsContainer = socialFunctionsContainer;
    this.youtube = youtube;
    this.youtubeLayout = youtubeLayout;
  }

  /**
   * Always returns the root stored at construction, which contains every other bound view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the root comes back
   * detached.
   */
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; when it is true, a null parent fails at
   * addView with NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind needs. Attaching is then done by hand below, because passing true would return parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    // The view is added to parent before bind runs, so if bind then throws, the inflated view
    // remains attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a CoordinatorLayout root containing all twenty-eight ids. Lookups follow field
   * declaration order, so the reported id is the first absent one in that order, not necessarily
   * the only one; for example, with password and youtube both absent, only password is named.
   */
  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to the error below, with its id kept.
    int id;
    missingId: {
      id = R.id.about;
      // The generic lookup takes TextInputEditText from this local's type; if the view with this
      // id is of another class, the assignment throws ClassCastException instead of reaching the
      // missing-view path.
      TextInputEditText about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.aboutLayout;
      TextInputLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.editImageButton;
      Button editImageButton = ViewBindings.findChildViewById(rootView, id);
      if (editImageButton == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextInputEditText firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.firstnameLayout;
      TextInputLayout firstnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstnameLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_progress;
      LinearProgressIndicator imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.interests;
      TextInputEditText interests = ViewBindings.findChildViewById(rootView, id);
      if (interests == null) {
        break missingId;
      }

      id = R.id.interestsLayout;
      TextInputLayout interestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestsLayout == null) {
        break missingId;
      }

      id = R.id.isActive;
      // A null here stops the lookups, so none of the later ids, from isActiveDescription onward,
      // is checked on this call.
      MaterialSwitch isActive = ViewBindings.findChildViewById(rootView, id);
      if (isActive == null) {
        break missingId;
      }

      id = R.id.isActiveDescription;
      TextView isActiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (isActiveDescription == null) {
        break missingId;
      }

      id = R.id.isActiveLabel;
      TextView isActiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (isActiveLabel == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextInputEditText lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.lastnameLayout;
      TextInputLayout lastnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastnameLayout == null) {
        break missingId;
      }

      id = R.id.namesContainer;
      MaterialCardView namesContainer = ViewBindings.findChildViewById(rootView, id);
      if (namesContainer == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      MaterialCardView passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.posterCard;
      MaterialCardView posterCard = ViewBindings.findChildViewById(rootView, id);
      if (posterCard == null) {
        break missingId;
      }

      id = R.id.saveNamesButton;
      MaterialButton saveNamesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveNamesButton == null) {
        break missingId;
      }

      // Worked case: if every id before this one is present but save_names_progress is absent, id
      // equals R.id.save_names_progress when the break runs, and the exception names that id.
      id = R.id.save_names_progress;
      LinearProgressIndicator saveNamesProgress = ViewBindings.findChildViewById(rootView, id);
      if (saveNamesProgress == null) {
        break missingId;
      }

      id = R.id.savePasswordButton;
      MaterialButton savePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (savePasswordButton == null) {
        break missingId;
      }

      id = R.id.save_password_progress;
      LinearProgressIndicator savePasswordProgress = ViewBindings.findChildViewById(rootView, id);
      if (savePasswordProgress == null) {
        break missingId;
      }

      id = R.id.socialFunctionsContainer;
      ConstraintLayout socialFunctionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialFunctionsContainer == null) {
        break missingId;
      }

      id = R.id.youtube;
      TextInputEditText youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      id = R.id.youtubeLayout;
      TextInputLayout youtubeLayout = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLayout == null) {
        break missingId;
      }

      // Only reached when all twenty-eight locals are non-null. The root cast here is the sole
      // type check on rootView and throws ClassCastException if the root is not a
      // CoordinatorLayout.
      return new FragmentProfileSettingsBinding((CoordinatorLayout) rootView, about, aboutLayout,
          container, editImageButton, firstname, firstnameLayout, image, imageContainer,
          imageProgress, interests, interestsLayout, isActive, isActiveDescription, isActiveLabel,
          lastname, lastnameLayout, namesContainer, password, passwordContainer, passwordLayout,
          posterCard, saveNamesButton, saveNamesProgress, savePasswordButton, savePasswordProgress,
          socialFunctionsContainer, youtube, youtubeLayout);
    }
    // Converts the id still held from the failed lookup into its package-qualified resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view fails here at bind time, so no instance with a null
    // field is ever produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
