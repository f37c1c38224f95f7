/*
 * Gives typed access to the views of user_subscribed_list: a LinearLayout root holding a list, a
 * swipe-refresh container, one progress bar for each end and an empty-state text. Callers either
 * inflate through this class or pass an already inflated root to bind. Either way, bind resolves
 * all five children before the private constructor runs, and a missing one ends in an exception
 * rather than a half-filled object.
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
 * Binds the views of the user_subscribed_list layout: a refreshable paged list with its progress bars and empty text.
 */
public final class UserSubscribedListBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so the layout's root element must be of that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Reached only through bind, after each of the five views has been found.
   */
  private UserSubscribedListBinding(@NonNull LinearLayout rootView, @NonNull LinearProgressIndicator appendProgress, @NonNull TextView emptyView, @NonNull LinearProgressIndicator prependProgress, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appendProgress = appendProgress;
    this.emptyView = emptyView;
    this.prependProgress = prependProgress;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is inflated unattached so that the add below is the only one. parent may be null only
    // while attachToParent is false.
    View root = inflater.inflate(R.layout.user_subscribed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribedListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs: each null result breaks to the shared error
    // path, with id holding the ID just searched.
    missingId: {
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

      return new UserSubscribedListBinding((LinearLayout) rootView, appendProgress, emptyView, prependProgress, recyclerView, swipeRefreshLayout);
    }
    // getResourceName turns the numeric ID into a package:id/name string. For a missing
    // empty_view, the message therefore ends with id/empty_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
