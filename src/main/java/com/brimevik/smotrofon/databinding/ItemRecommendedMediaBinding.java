/*
 * Binds the item_recommended_media layout, rooted at a ConstraintLayout, to its icon, poster and
 * view-count text. inflate builds the tree and passes it to bind. bind finds the three children in
 * order and fails on the first absent one.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimevik.smotrofon.R;

/**
 * Unlike the card-rooted bindings, this one has no field that duplicates the root; getRoot is the
 * only access to it.
 */
public final class ItemRecommendedMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeableImageView poster;

  @NonNull
  public final TextView viewsCount;

  private ItemRecommendedMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ShapeableImageView poster, @NonNull TextView viewsCount) {
    this.rootView = rootView;
    this.icon = icon;
    this.poster = poster;
    this.viewsCount = viewsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static ItemRecommendedMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to derive layout params; the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_recommended_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up icon, poster and views_count in that order. A missing poster is reported even when
   * views_count is also absent. A root that is not a ConstraintLayout passes the lookups and then
   * throws ClassCastException at the constructor call.
   */
  @NonNull
  public static ItemRecommendedMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out keeps id set to the failed lookup, and only that path reaches the throw.
    missingId: {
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

      id = R.id.views_count;
      TextView viewsCount = ViewBindings.findChildViewById(rootView, id);
      if (viewsCount == null) {
        break missingId;
      }

      return new ItemRecommendedMediaBinding((ConstraintLayout) rootView, icon, poster, viewsCount);
    }
    // Turns the failing numeric id into its resource name, then reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
