/*
 * Gives typed access to the views of the item_greed_lesson layout, whose root is a
 * MaterialCardView. inflate produces the root and passes it to bind, which finds two Chip views, a
 * ShapeableImageView, a TextView and a ConstraintLayout in a fixed order. bind throws at the first
 * missing id and otherwise builds the object through the private constructor.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimevik.smotrofon.R;

/**
 * Holds references only. The private constructor means bind is the sole way to get an instance.
 */
public final class ItemGreedLessonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root itself cast to MaterialCardView, so card and getRoot return the same view.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Chip commentsButton;

  @NonNull
  public final Chip likesButton;

  @NonNull
  public final ShapeableImageView poster;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout videoContainer;

  private ItemGreedLessonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull Chip commentsButton, @NonNull Chip likesButton,
      @NonNull ShapeableImageView poster, @NonNull TextView title,
      @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.card = card;
    this.commentsButton = commentsButton;
    this.likesButton = likesButton;
    this.poster = poster;
    this.title = title;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreedLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreedLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated card, not the parent, is returned for bind to cast.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_greed_lesson, parent, false);
    // If this is true, parent must be non-null, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of any class other than MaterialCardView fails the first cast with ClassCastException.
   */
  @NonNull
  public static ItemGreedLessonBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the exception can name the one that was not found.
    int id;
    missingId: {
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.commentsButton;
      // findChildViewById returns null when no descendant has the id. A view under that id that is
      // not a Chip throws ClassCastException here.
      Chip commentsButton = ViewBindings.findChildViewById(rootView, id);
      if (commentsButton == null) {
        break missingId;
      }

      id = R.id.likesButton;
      Chip likesButton = ViewBindings.findChildViewById(rootView, id);
      if (likesButton == null) {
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

      // The last lookup. Reaching the return below means all five children were found.
      id = R.id.videoContainer;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      return new ItemGreedLessonBinding((MaterialCardView) rootView, card, commentsButton,
          likesButton, poster, title, videoContainer);
    }
    // Example: if poster is absent, lookups stop there and title and videoContainer are never
    // searched. The message names the poster id by its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
