/*
 * Gives typed access to the views of the item_greed_loaded_lesson layout. Its fields, their types
 * and the lookup order match ItemGreedLessonBinding; only the inflated layout resource differs.
 * Both inflate methods end in bind, which either returns a fully filled object or throws naming
 * the first missing id.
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
 * Fields are final and set only in the private constructor, so an instance cannot be rebound to
 * other views.
 */
public final class ItemGreedLoadedLessonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Obtained by casting the root, not by id, so it is the same object returned by getRoot.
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

  private ItemGreedLoadedLessonBinding(@NonNull MaterialCardView rootView,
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
  public static ItemGreedLoadedLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreedLoadedLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card root itself, which bind needs. The
    // parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.item_greed_loaded_lesson, parent, false);
    // Attaching requires a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a MaterialCardView; otherwise ClassCastException is thrown before any lookup.
   */
  @NonNull
  public static ItemGreedLoadedLessonBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // reaching the throw below.
    missingId: {
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.commentsButton;
      // Gives null if no descendant of the root carries this id. A matching view that is not a
      // Chip fails the assignment cast.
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

      id = R.id.videoContainer;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null views.
      return new ItemGreedLoadedLessonBinding((MaterialCardView) rootView, card, commentsButton,
          likesButton, poster, title, videoContainer);
    }
    // Example: if likesButton is missing, id still holds R.id.likesButton, and getResourceName
    // yields its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
