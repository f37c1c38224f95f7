/*
 * Holds typed references to the seven children of the media-trends item layout under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up description,
 * descriptionBlock, duration, icon, poster, title and type_shorts_icon in that order. It builds
 * the instance only when every lookup succeeds. The first missing view stops the lookups, and its
 * resource name goes into a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimevik.smotrofon.R;

public final class ItemMediaTrendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionBlock;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView icon;

  /**
   * Declared as ShapeableImageView, so the generic lookup result is cast to that class. A plain
   * ImageView under the poster ID would throw ClassCastException in bind rather than a
   * missing-view error.
   */
  @NonNull
  public final ShapeableImageView poster;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView typeShortsIcon;

  private ItemMediaTrendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout descriptionBlock,
      @NonNull TextView duration, @NonNull ImageView icon, @NonNull ShapeableImageView poster,
      @NonNull TextView title, @NonNull ImageView typeShortsIcon) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionBlock = descriptionBlock;
    this.duration = duration;
    this.icon = icon;
    this.poster = poster;
    this.title = title;
    this.typeShortsIcon = typeShortsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item whose XML layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching, and attachment happens only through the
    // addView below. That keeps a single root, which bind then inspects.
    View root = inflater.inflate(R.layout.item_media_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaTrendsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID just tried. For example, if
    // duration is absent, description and descriptionBlock are found, id becomes R.id.duration,
    // and the message names duration.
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

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.poster;
      ShapeableImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_shorts_icon;
      ImageView typeShortsIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeShortsIcon == null) {
        break missingId;
      }

      // The root cast runs last, so a non-ConstraintLayout root is reported only after all seven
      // children exist.
      return new ItemMediaTrendsBinding((ConstraintLayout) rootView, description,
          descriptionBlock, duration, icon, poster, title, typeShortsIcon);
    }
    // Maps the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
