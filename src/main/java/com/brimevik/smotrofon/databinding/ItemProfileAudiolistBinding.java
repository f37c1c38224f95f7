/*
 * Holds typed references to the fifteen views of a profile audio-list card: the MaterialCardView
 * root and fourteen children. Among them are edit and remove buttons, like, comment and view icons
 * with their counters, a poster, a title, a status, an added date, and two container blocks. Both
 * inflate overloads end in bind, which casts the root and then looks up the fourteen children in a
 * fixed order. It builds the instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing child, leaving the rest unchecked.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ItemProfileAudiolistBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * Looked up as an ImageView, while editButton and removeButton must be Button. A layout that
   * swaps those view types fails in bind with ClassCastException.
   */
  @NonNull
  public final ImageView commentsButton;

  @NonNull
  public final TextView commentsCounter;

  @NonNull
  public final TextView dateAdded;

  @NonNull
  public final ConstraintLayout descriptionBlock;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final TextView likesCounter;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final LinearLayout statistic;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView viewsButton;

  @NonNull
  public final TextView viewsCounter;

  private ItemProfileAudiolistBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView commentsButton,
      @NonNull TextView commentsCounter, @NonNull TextView dateAdded,
      @NonNull ConstraintLayout descriptionBlock, @NonNull Button editButton,
      @NonNull ImageView likeButton, @NonNull TextView likesCounter, @NonNull ImageView poster,
      @NonNull Button removeButton, @NonNull LinearLayout statistic, @NonNull TextView status,
      @NonNull TextView title, @NonNull ImageView viewsButton, @NonNull TextView viewsCounter) {
    this.rootView = rootView;
    this.card = card;
    this.commentsButton = commentsButton;
    this.commentsCounter = commentsCounter;
    this.dateAdded = dateAdded;
    this.descriptionBlock = descriptionBlock;
    this.editButton = editButton;
    this.likeButton = likeButton;
    this.likesCounter = likesCounter;
    this.poster = poster;
    this.removeButton = removeButton;
    this.statistic = statistic;
    this.status = status;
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
  public static ItemProfileAudiolistBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root's XML layout_ attributes are not applied without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileAudiolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params built for the root. The addView below does any
    // attaching, so bind receives this card and not the parent.
    View root = inflater.inflate(R.layout.item_profile_audiolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileAudiolistBinding bind(@NonNull View rootView) {
    // A root that is not a MaterialCardView fails here, before any of the fourteen lookups.
    MaterialCardView card = (MaterialCardView) rootView;

    int id;
    // id keeps the ID of the lookup in progress so the throw below can name it. For example, if
    // statistic is absent, the nine earlier lookups succeed, id becomes R.id.statistic, the break
    // skips the constructor, and the message names statistic even if title or viewsCounter are
    // also missing.
    missingId: {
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

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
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

      id = R.id.removeButton;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.statistic;
      LinearLayout statistic = ViewBindings.findChildViewById(rootView, id);
      if (statistic == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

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

      // Reached only when all fourteen children were found.
      return new ItemProfileAudiolistBinding((MaterialCardView) rootView, card, commentsButton,
          commentsCounter, dateAdded, descriptionBlock, editButton, likeButton, likesCounter, poster,
          removeButton, statistic, status, title, viewsButton, viewsCounter);
    }
    // Turns the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
