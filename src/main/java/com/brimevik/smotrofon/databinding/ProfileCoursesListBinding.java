/*
 * Gives typed access to the views of profile_courses_list: an extended floating action button
 * found by the addCourse id, two linear progress indicators, an empty-state text, a RecyclerView
 * and a SwipeRefreshLayout, all inside a ConstraintLayout root. Both inflate overloads end in
 * bind. bind resolves each child by id in field order and stops with a NullPointerException at the
 * first one it cannot find.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimevik.smotrofon.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import java.util.Objects;

/**
 * Binding for R.layout.profile_courses_list, written in the style of the generated bindings.
 */
public final class ProfileCoursesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.addCourse. Renaming that id in the layout without changing it here makes bind
   * throw.
   */
  @NonNull
  public final ExtendedFloatingActionButton addCourse;

  @NonNull
  public final LinearProgressIndicator appendProgress;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearProgressIndicator prependProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ProfileCoursesListBinding(@NonNull ConstraintLayout rootView, @NonNull ExtendedFloatingActionButton addCourse, @NonNull LinearProgressIndicator appendProgress, @NonNull TextView emptyView, @NonNull LinearProgressIndicator prependProgress, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addCourse = addCourse;
    this.appendProgress = appendProgress;
    this.emptyView = emptyView;
    this.prependProgress = prependProgress;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater ignores the root's layout_ attributes, so the container the
   * caller adds the root to decides its size.
   */
  @NonNull
  public static ProfileCoursesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCoursesListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root. When
    // attachToParent is true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.profile_courses_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCoursesListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so the break leaves it at the failing view. With
    // addCourse and append_progress both missing, the message names addCourse, since it is checked
    // first.
    missingId: {
      id = R.id.addCourse;
      ExtendedFloatingActionButton addCourse = ViewBindings.findChildViewById(rootView, id);
      if (addCourse == null) {
        break missingId;
      }

      id = R.id.append_progress;
      LinearProgressIndicator appendProgress = ViewBindings.findChildViewById(rootView, id);
      if (appendProgress == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.prepend_progress;
      LinearProgressIndicator prependProgress = ViewBindings.findChildViewById(rootView, id);
      if (prependProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ProfileCoursesListBinding((ConstraintLayout) rootView, addCourse, appendProgress, emptyView, prependProgress, recyclerView, swipeRefreshLayout);
    }
    // The local missingId string and the missingId label share a name without conflict, because
    // labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
