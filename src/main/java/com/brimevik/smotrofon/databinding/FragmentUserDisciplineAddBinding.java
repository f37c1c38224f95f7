/*
 * Binds the views of the discipline add layout to typed, non-null fields so callers reach them
 * without repeated lookups. Callers get an instance from an inflate overload, which inflates the
 * layout resource and then delegates to bind, or by calling bind on a view tree already inflated
 * from that layout. bind looks up each required child by id in a fixed order and throws with the
 * resource name of the first one it cannot find. Otherwise it hands every view to the private
 * constructor. The instance holds nothing beyond those final references.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimevik.smotrofon.R;

public final class FragmentUserDisciplineAddBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup ages;

  @NonNull
  public final TextView agesTitle;

  @NonNull
  public final LinearProgressIndicator appendProgress;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout cityLayout;

  /**
   * Not looked up by id: bind sets this to the root view itself, so container and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final TextInputLayout descriptionLayout;

  @NonNull
  public final LinearLayout disciplinesList;

  @NonNull
  public final ChipGroup experiences;

  @NonNull
  public final TextView experiencesTitle;

  @NonNull
  public final MaterialSwitch isActive;

  @NonNull
  public final TextView isActiveLabel;

  @NonNull
  public final ChipGroup places;

  @NonNull
  public final TextView placesTitle;

  @NonNull
  public final LinearProgressIndicator prependProgress;

  @NonNull
  public final TextInputEditText price;

  @NonNull
  public final TextInputLayout priceLayout;

  @NonNull
  public final Button save;

  @NonNull
  public final MaterialCardView selectGroup;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final TextView titleCourses;

  @NonNull
  public final TextInputLayout titleLayout;

  private FragmentUserDisciplineAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup ages, @NonNull TextView agesTitle,
      @NonNull LinearProgressIndicator appendProgress, @NonNull TextInputEditText city,
      @NonNull TextInputLayout cityLayout, @NonNull ConstraintLayout container,
      @NonNull TextInputEditText description, @NonNull TextInputLayout descriptionLayout,
      @NonNull LinearLayout disciplinesList, @NonNull ChipGroup experiences,
      @NonNull TextView experiencesTitle, @NonNull MaterialSwitch isActive,
      @NonNull TextView isActiveLabel, @NonNull ChipGroup places, @NonNull TextView placesTitle,
      @NonNull LinearProgressIndicator prependProgress, @NonNull TextInputEditText price,
      @NonNull TextInputLayout priceLayout, @NonNull Button save,
      @NonNull MaterialCardView selectGroup, @NonNull TextInputEditText title,
      @NonNull TextView titleCourses, @NonNull TextInputLayout titleLayout) {
    this.rootView = rootView;
    this.ages = ages;
    this.agesTitle = agesTitle;
    this.appendProgress = appendProgress;
    this.city = city;
    this.cityLayout = cityLayout;
    this.container = container;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.disciplinesList = disciplinesList;
    this.experiences = experiences;
    this.experiencesTitle = experiencesTitle;
    this.isActive = isActive;
    this.isActiveLabel = isActiveLabel;
    this.places = places;
    this.placesTitle = placesTitle;
    this.prependProgress = prependProgress;
    this.price = price;
    this.priceLayout = priceLayout;
    this.save = save;
    this.selectGroup = selectGroup;
    this.title = title;
    this.titleCourses = titleCourses;
    this.titleLayout = titleLayout;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which holds because bind casts the
   * root to that type before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot to a container
   * itself; with no parent, the inflater has nothing to build layout parameters from for the root.
   */
  @NonNull
  public static FragmentUserDisciplineAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDisciplineAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters suited to it, but attach
    // is always false so inflate returns the layout's own root rather than the parent; bind needs
    // that root because it searches beneath it and casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_user_discipline_add, parent, false);
    // Attaching by hand after inflation keeps the returned root the same in both cases; with
    // attachToParent true the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree inflated elsewhere from this layout as well as the one from inflate. Each
   * lookup stores its id before searching, so on a null result id names exactly the view that
   * failed; the views after it are not searched, so only one missing id is reported even if
   * several are absent.
   */
  @NonNull
  public static FragmentUserDisciplineAddBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order written, so if both ages and save are missing, the message names
      // ages.
      id = R.id.ages;
      ChipGroup ages = ViewBindings.findChildViewById(rootView, id);
      if (ages == null) {
        break missingId;
      }

      id = R.id.ages_title;
      TextView agesTitle = ViewBindings.findChildViewById(rootView, id);
      if (agesTitle == null) {
        break missingId;
      }

      id = R.id.append_progress;
      LinearProgressIndicator appendProgress = ViewBindings.findChildViewById(rootView, id);
      if (appendProgress == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // the root's descendants, not the root itself; a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      TextInputLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.disciplinesList;
      LinearLayout disciplinesList = ViewBindings.findChildViewById(rootView, id);
      if (disciplinesList == null) {
        break missingId;
      }

      id = R.id.experiences;
      ChipGroup experiences = ViewBindings.findChildViewById(rootView, id);
      if (experiences == null) {
        break missingId;
      }

      id = R.id.experiences_title;
      TextView experiencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (experiencesTitle == null) {
        break missingId;
      }

      id = R.id.isActive;
      MaterialSwitch isActive = ViewBindings.findChildViewById(rootView, id);
      if (isActive == null) {
        break missingId;
      }

      id = R.id.isActiveLabel;
      TextView isActiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (isActiveLabel == null) {
        break missingId;
      }

      id = R.id.places;
      ChipGroup places = ViewBindings.findChildViewById(rootView, id);
      if (places == null) {
        break missingId;
      }

      id = R.id.places_title;
      TextView placesTitle = ViewBindings.findChildViewById(rootView, id);
      if (placesTitle == null) {
        break missingId;
      }

      id = R.id.prepend_progress;
      LinearProgressIndicator prependProgress = ViewBindings.findChildViewById(rootView, id);
      if (prependProgress == null) {
        break missingId;
      }

      id = R.id.price;
      TextInputEditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      TextInputLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.selectGroup;
      MaterialCardView selectGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextInputEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_courses;
      TextView titleCourses = ViewBindings.findChildViewById(rootView, id);
      if (titleCourses == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // so rootView and container hold the same reference.
      return new FragmentUserDisciplineAddBinding((ConstraintLayout) rootView, ages, agesTitle,
          appendProgress, city, cityLayout, container, description, descriptionLayout,
          disciplinesList, experiences, experiencesTitle, isActive, isActiveLabel, places,
          placesTitle, prependProgress, price, priceLayout, save, selectGroup, title, titleCourses,
          titleLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing save
    // button yields a message ending in ":id/save"; throwing here means bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
