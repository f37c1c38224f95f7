/*
 * Binds the views of the registration layout to typed fields, so callers reach each text input,
 * progress indicator, image and button without their own id lookups. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up every required child by resource
 * id and calls the private constructor only after all lookups succeed, so every field of a
 * returned binding is non-null. The first missing view ends binding with a NullPointerException
 * naming that view's resource. A binding holds only these final references and is ready to use as
 * soon as bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimevik.smotrofon.R;

/**
 * Instances come only from bind, because the constructor is private, and every reference is fixed
 * at construction.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * The layout root given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText about;

  @NonNull
  public final TextInputLayout aboutLayout;

  @NonNull
  public final LinearProgressIndicator appendProgress;

  /**
   * Found by id lookup below the root in bind, rather than taken from the root as rootView is.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText firstname;

  @NonNull
  public final TextInputLayout firstnameLayout;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final LinearProgressIndicator imageProgress;

  @NonNull
  public final TextInputEditText interests;

  @NonNull
  public final TextInputLayout interestsLayout;

  @NonNull
  public final TextInputEditText lastname;

  @NonNull
  public final TextInputLayout lastnameLayout;

  @NonNull
  public final TextView license;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MaterialCardView posterCard;

  @NonNull
  public final LinearProgressIndicator prependProgress;

  @NonNull
  public final Button registration;

  @NonNull
  public final Button selectImageButton;

  @NonNull
  public final TextInputEditText youtube;

  @NonNull
  public final TextInputLayout youtubeLayout;

  /**
   * Only stores references. bind passes them in exactly this parameter order, so adding a view
   * means extending the fields, this list and the call in bind together.
   */
  private FragmentRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText about, @NonNull TextInputLayout aboutLayout,
      @NonNull LinearProgressIndicator appendProgress, @NonNull ConstraintLayout container,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText firstname, @NonNull TextInputLayout firstnameLayout,
      @NonNull ShapeableImageView image, @NonNull ConstraintLayout imageContainer,
      @NonNull LinearProgressIndicator imageProgress, @NonNull TextInputEditText interests,
      @NonNull TextInputLayout interestsLayout, @NonNull TextInputEditText lastname,
      @NonNull TextInputLayout lastnameLayout, @NonNull TextView license,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordLayout,
      @NonNull MaterialCardView posterCard, @NonNull LinearProgressIndicator prependProgress,
      @NonNull Button registration, @NonNull Button selectImageButton,
      @NonNull TextInputEditText youtube, @NonNull TextInputLayout youtubeLayout) {
    this.rootView = rootView;
    this.about = about;
    this.aboutLayout = aboutLayout;
    this.appendProgress = appendProgress;
    this.container = container;
    this.email = email;
    this.emailLayout = emailLayout;
    this.firstname = firstname;
    this.firstnameLayout = firstnameLayout;
    this.image = image;
    this.imageContainer = imageContainer;
    this.imageProgress = imageProgress;
    this.interests = interests;
    this.interestsLayout = interestsLayout;
    this.lastname = lastname;
    this.lastnameLayout = lastnameLayout;
    this.license = license;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.posterCard = posterCard;
    this.prependProgress = prependProgress;
    this.registration = registration;
    this.selectImageButton = selectImageButton;
    this.youtube = youtube;
    this.youtubeLayout = youtubeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view the children were looked up under, which the caller places on screen.
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With true, inflate would return the parent rather than
    // the layout root, and bind needs that root. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      // Attaches by hand. With attachToParent true, a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. Control
    // can never fall off the block's end, because its last statement returns.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // For example, if about and aboutLayout are found but append_progress is not, id is
      // R.id.append_progress when control leaves the block.
      id = R.id.about;
      // findChildViewById searches the views below rootView; null means no view with this id
      // exists there.
      TextInputEditText about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.aboutLayout;
      TextInputLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      // Lookups run in field order. This order only decides which view is reported when several
      // are missing.
      id = R.id.append_progress;
      LinearProgressIndicator appendProgress = ViewBindings.findChildViewById(rootView, id);
      if (appendProgress == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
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

      id = R.id.license;
      TextView license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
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

      id = R.id.prepend_progress;
      LinearProgressIndicator prependProgress = ViewBindings.findChildViewById(rootView, id);
      if (prependProgress == null) {
        break missingId;
      }

      id = R.id.registration;
      Button registration = ViewBindings.findChildViewById(rootView, id);
      if (registration == null) {
        break missingId;
      }

      id = R.id.selectImageButton;
      Button selectImageButton = ViewBindings.findChildViewById(rootView, id);
      if (selectImageButton == null) {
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

      // Reached only when all 24 lookups succeed. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentRegistrationBinding((ConstraintLayout) rootView, about, aboutLayout,
          appendProgress, container, email, emailLayout, firstname, firstnameLayout, image,
          imageContainer, imageProgress, interests, interestsLayout, lastname, lastnameLayout,
          license, password, passwordLayout, posterCard, prependProgress, registration,
          selectImageButton, youtube, youtubeLayout);
    }
    // getResourceName returns the package:type/entry form. A missing email view therefore yields
    // "Missing required view with ID: com.brimevik.smotrofon:id/email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
