/*
 * Gives typed access to the views of one course lesson item: a card holding a poster, text, a date
 * and a statistics row with like, comment and view controls and counters. The inflate overloads
 * build the tree and hand it to bind. bind takes card from the root, then finds twelve children by
 * id in a fixed order. If any is missing it throws, naming the first one absent; otherwise it
 * builds the binding.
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

import com.google.android.material.card.MaterialCardView;
import com.brimevik.smotrofon.R;

public final class ItemCourseLessonsListBinding implements ViewBinding {
  /**
   * Outermost card of the item, returned by getRoot; card holds this same view.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root itself under another name, taken by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView commentsButton;

  @NonNull
  public final TextView commentsCounter;

  @NonNull
  public final TextView dateAdded;

  @NonNull
  public final ConstraintLayout descriptionBlock;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final TextView likesCounter;

  @NonNull
  public final ImageView poster;

  /**
   * The LinearLayout found by the statistic id; bind requires it to exist but does not link it to
   * the button and counter views, which are looked up under the root on their own.
   */
  @NonNull
  public final LinearLayout statistic;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView viewsButton;

  @NonNull
  public final TextView viewsCounter;

  /**
   * Private, so every instance comes from bind with all twelve looked-up views present.
   */
  private ItemCourseLessonsListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView commentsButton,
      @NonNull TextView commentsCounter, @NonNull TextView dateAdded,
      @NonNull ConstraintLayout descriptionBlock, @NonNull ImageView likeButton,
      @NonNull TextView likesCounter, @NonNull ImageView poster, @NonNull LinearLayout statistic,
      @NonNull TextView text, @NonNull TextView title, @NonNull ImageView viewsButton,
      @NonNull TextView viewsCounter) {
    this.rootView = rootView;
    this.card = card;
    this.commentsButton = commentsButton;
    this.commentsCounter = commentsCounter;
    this.dateAdded = dateAdded;
    this.descriptionBlock = descriptionBlock;
    this.likeButton = likeButton;
    this.likesCounter = likesCounter;
    this.poster = poster;
    this.statistic = statistic;
    this.text = text;
    this.title = title;
    this.viewsButton = viewsButton;
    this.viewsCounter = viewsCounter;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLessonsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLessonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; the root is added by hand
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_lessons_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a MaterialCardView; bind checks this first, through the cast below.
   */
  @NonNull
  public static ItemCourseLessonsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before id is ever assigned, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      MaterialCardView card = (MaterialCardView) rootView;

      // Every break follows an assignment to id, which is what lets the code after the block read
      // it.
      id = R.id.commentsButton;
      ImageView commentsButton = ViewBindings.findChildViewById(rootView, id);
      if (commentsButton == null) {
        break missingId;
      }

      id = R.id.commentsCounter;
      TextView commentsCounter = ViewBindings.findChildViewById(rootView, id);
      if (commentsCounter == null) {
        break missingId;
      }

      id = R.id.dateAdded;
      TextView dateAdded = ViewBindings.findChildViewById(rootView, id);
      if (dateAdded == null) {
        break missingId;
      }

      id = R.id.descriptionBlock;
      ConstraintLayout descriptionBlock = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBlock == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likesCounter;
      TextView likesCounter = ViewBindings.findChildViewById(rootView, id);
      if (likesCounter == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.statistic;
      LinearLayout statistic = ViewBindings.findChildViewById(rootView, id);
      if (statistic == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked late in the order, so if both likeButton and viewsButton are absent the error
      // names likeButton.
      id = R.id.viewsButton;
      ImageView viewsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewsButton == null) {
        break missingId;
      }

      id = R.id.viewsCounter;
      TextView viewsCounter = ViewBindings.findChildViewById(rootView, id);
      if (viewsCounter == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views; the root is passed both as
      // rootView and as card.
      return new ItemCourseLessonsListBinding((MaterialCardView) rootView, card, commentsButton,
          commentsCounter, dateAdded, descriptionBlock, likeButton, likesCounter, poster, statistic,
          text, title, viewsButton, viewsCounter);
    }
    // id is the resource id of the first view not found, turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only that one name; later views in the order are never checked, so
    // several absent ids show up one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
