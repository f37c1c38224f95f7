/*
 * Binds users_list_header_item, a LinearLayout row with an ImageView and a TextView for the
 * subscriber count. bind resolves image, then subscribers_count, and throws if either is absent.
 * The inflate overloads create the row and route it through bind.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimevik.smotrofon.R;

/**
 * Typed view references for users_list_header_item. They are built only through bind, so all fields
 * are non-null.
 */
public final class UsersListHeaderItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the row's root element must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subscribersCount;

  private UsersListHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView subscribersCount) {
    this.rootView = rootView;
    this.image = image;
    this.subscribersCount = subscribersCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsersListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row the parent's layout params. Adding
    // it stays with the caller unless attachToParent is true, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.users_list_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersListHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's ID.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subscribers_count;
      TextView subscribersCount = ViewBindings.findChildViewById(rootView, id);
      if (subscribersCount == null) {
        break missingId;
      }

      return new UsersListHeaderItemBinding((LinearLayout) rootView, image, subscribersCount);
    }
    // For example, a row without subscribers_count produces a message ending in the
    // package-qualified id/subscribers_count name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
