/*
 * Gives typed access to the views of one audio item layout, whose root is a LinearLayout. The
 * inflate overloads build the tree and pass it to bind. bind searches for five children by id in a
 * fixed order. At the first null it jumps to a NullPointerException naming that id; if none is
 * null, it builds the binding through the private constructor.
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

public final class ItemAudioBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the item and the object getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * A nested LinearLayout found by id, separate from the root.
   */
  @NonNull
  public final LinearLayout descriptionBlock;

  /**
   * Both icon and poster are plain ImageViews, told apart only by their ids.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView title;

  private ItemAudioBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull LinearLayout descriptionBlock, @NonNull ImageView icon, @NonNull ImageView poster,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionBlock = descriptionBlock;
    this.icon = icon;
    this.poster = poster;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; the root is added afterwards only
    // on request, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run from description to title, and the first absent one is the one reported.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionBlock;
      LinearLayout descriptionBlock = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBlock == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views; the root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ItemAudioBinding((LinearLayout) rootView, description, descriptionBlock, icon,
          poster, title);
    }
    // id equals the resource id of the view that was not found; it is turned into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
