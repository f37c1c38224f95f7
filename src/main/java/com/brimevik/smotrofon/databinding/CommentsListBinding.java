/*
 * Exposes the comments_list views: a label, two linear progress indicators, a SwipeRefreshLayout,
 * a RecyclerView and an empty-state text, all under a LinearLayout root. inflate builds the layout
 * and calls bind. bind searches for the six children by id in the order the fields are declared,
 * and it reports a failure by the resource name of the first absent id.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.brimevik.smotrofon.R;

/**
 * Typed view references for comments_list. They are built only through bind, so all fields
 * are non-null.
 */
public final class CommentsListBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because the field is final, it is the same instance for the binding's
   * whole lifetime.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCommentLabel;

  @NonNull
  public final LinearProgressIndicator prependProgress;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearProgressIndicator appendProgress;

  private CommentsListBinding(@NonNull LinearLayout rootView, @NonNull TextView addCommentLabel, @NonNull LinearProgressIndicator prependProgress, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView, @NonNull LinearProgressIndicator appendProgress) {
    this.rootView = rootView;
    this.addCommentLabel = addCommentLabel;
    this.prependProgress = prependProgress;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.appendProgress = appendProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root, not parent, while parent still shapes its
    // layout params. When attachToParent is true the root is then added to parent, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.comments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out leaves id at the failing view.
    // With add_comment_label present but prepend_progress missing, the message names
    // prepend_progress even if later views are also absent.
    missingId: {
      id = R.id.add_comment_label;
      TextView addCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (addCommentLabel == null) {
        break missingId;
      }

      id = R.id.prepend_progress;
      LinearProgressIndicator prependProgress = ViewBindings.findChildViewById(rootView, id);
      if (prependProgress == null) {
        break missingId;
      }

      // This layout is read with the snake_case ids swipe_refresh_layout and recycler_view, unlike
      // the camel-case ids read by the other list bindings in this package.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.append_progress;
      LinearProgressIndicator appendProgress = ViewBindings.findChildViewById(rootView, id);
      if (appendProgress == null) {
        break missingId;
      }

      return new CommentsListBinding((LinearLayout) rootView, addCommentLabel, prependProgress, swipeRefreshLayout, recyclerView, emptyView, appendProgress);
    }
    // getResourceName converts the numeric id to its resource name, so the message says which view
    // is missing instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
