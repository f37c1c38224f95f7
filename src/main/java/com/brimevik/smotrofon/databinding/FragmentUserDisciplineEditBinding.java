/*
 * Binds the views of the fragment_user_discipline_edit layout to typed final fields, so callers
 * reach them without repeated id lookups. Both inflate overloads end in bind, which looks up each
 * required child by id below the root and builds the object through the private constructor, so
 * bind is the only way to get an instance. If any lookup finds nothing, bind throws instead of
 * returning, so a returned binding has every field set. The root ConstraintLayout is held twice:
 * as rootView, for getRoot, and as the public container field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimevik.smotrofon.R;

public final class FragmentUserDisciplineEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as container.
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
   * Not found by id: bind fills it with the root itself, cast to ConstraintLayout.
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
  public final NestedScrollView formContainer;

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

  /**
   * Private, so the only path to an instance is bind, which passes in views it has already checked
   * for null; the arguments follow field order, with rootView first.
   */
  private FragmentUserDisciplineEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup ages, @NonNull TextView agesTitle,
      @NonNull LinearProgressIndicator appendProgress, @NonNull TextInputEditText city,
      @NonNull TextInputLayout cityLayout, @NonNull ConstraintLayout container,
      @NonNull TextInputEditText description, @NonNull TextInputLayout descriptionLayout,
      @NonNull LinearLayout disciplinesList, @NonNull ChipGroup experiences,
      @NonNull TextView experiencesTitle, @NonNull NestedScrollView formContainer,
      @NonNull MaterialSwitch isActive, @NonNull TextView isActiveLabel, @NonNull ChipGroup places,
      @NonNull TextView placesTitle, @NonNull LinearProgressIndicator prependProgress,
      @NonNull TextInputEditText price, @NonNull TextInputLayout priceLayout, @NonNull Button save,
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
    this.formContainer = formContainer;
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
   * Returns the reference stored at construction, which is the same object as the public container
   * field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no container to build layout
   * params from, and the view is not attached anywhere; the caller must add it.
   */
  @NonNull
  public static FragmentUserDisciplineEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDisciplineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false, and attaching is done separately below. With true, inflate would return the
    // parent, and bind would then receive the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.fragment_user_discipline_edit, parent, false);
    // When attachToParent is true, parent must be non-null; addView puts the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDisciplineEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it, skips the return and lands on the throw
    // below, with id still holding the failing view's id. The return runs only when all 23 lookups
    // succeed.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only the first missing view is
      // reported: a layout lacking both ages and city names only ages. If the root is not a
      // ViewGroup, every lookup returns null, so this first one fails.
      id = R.id.ages;
      // findChildViewById searches the root's descendants, not the root itself. Its result is
      // assigned to the declared type, so a view with this id but of another class fails with a
      // ClassCastException, not the missing-view error.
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

      // The root is used directly because the child search never matches the root's own id. The
      // cast throws ClassCastException if the root is not a ConstraintLayout, and it is reached
      // only after the five lookups above succeed.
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

      id = R.id.formContainer;
      NestedScrollView formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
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

      // The root is cast again instead of reusing container, so rootView and container receive the
      // same object.
      return new FragmentUserDisciplineEditBinding((ConstraintLayout) rootView, ages, agesTitle,
          appendProgress, city, cityLayout, container, description, descriptionLayout,
          disciplinesList, experiences, experiencesTitle, formContainer, isActive, isActiveLabel,
          places, placesTitle, prependProgress, price, priceLayout, save, selectGroup, title,
          titleCourses, titleLayout);
    }
    // id is the last value assigned before the break, so it names the missing view.
    // getResourceName gives the package:type/entry form; for example, a missing save button yields
    // a message ending in ":id/save".
    String missingId = rootView.getResources().getResourceName(id);
    // A required view absent from the layout surfaces as a NullPointerException, and callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
