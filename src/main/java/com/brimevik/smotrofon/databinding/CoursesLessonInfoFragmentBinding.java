/*
 * Gives typed access to the views of the courses_lesson_info_fragment layout: an extended floating
 * action button, a description text inside a ScrollView, an image and a loading ProgressBar.
 * inflate builds that layout and passes it to bind. bind looks up each child by ID in order,
 * throws naming the first one missing, or else hands the views to the private constructor.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.brimevik.smotrofon.R;

public final class CoursesLessonInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton begin;

  @NonNull
  public final TextView description;

  @NonNull
  public final ScrollView descriptionContainer;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ProgressBar loading;

  /**
   * Called only from bind, once all five views have been found.
   */
  private CoursesLessonInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton begin, @NonNull TextView description,
      @NonNull ScrollView descriptionContainer, @NonNull ImageView img,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.begin = begin;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.img = img;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursesLessonInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the view is inflated unattached, with parent used
   * only to build LayoutParams, and is added afterwards.
   */
  @NonNull
  public static CoursesLessonInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.courses_lesson_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with begin, description, descriptionContainer, img and
   * loading beneath it; the lookups stop at the first absent ID.
   */
  @NonNull
  public static CoursesLessonInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.begin;
      ExtendedFloatingActionButton begin = ViewBindings.findChildViewById(rootView, id);
      if (begin == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      ScrollView descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out, so no constructor argument is null.
      return new CoursesLessonInfoFragmentBinding((ConstraintLayout) rootView, begin, description,
          descriptionContainer, img, loading);
    }
    // id still holds the ID being looked up when the block was left; for example, a missing
    // R.id.img becomes its package:id/img resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
