/*
 * Binds the item_profile_videolist layout, whose root is a MaterialCardView, to typed references
 * for its counters, buttons, images and text views. inflate creates the view tree, optionally adds
 * it to a parent, and passes the root to bind. bind resolves fifteen child ids in order and builds
 * one immutable holder, or throws naming the first id it could not find. The card field and
 * getRoot refer to the same root object.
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

/**
 * Instances are created only by bind through the private constructor, and every field is final.
 */
public final class ItemProfileVideolistBinding implements ViewBinding {
  /**
   * Root card of the layout, returned by getRoot and also exposed as card.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Set from the root itself by a cast, not by an id lookup.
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
  public final ImageView typeIcon;

  @NonNull
  public final ImageView viewsButton;

  @NonNull
  public final TextView viewsCounter;

  /**
   * Arguments follow the field order after the root; bind passes the root both as rootView and as
   * card.
   */
  private ItemProfileVideolistBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView commentsButton,
      @NonNull TextView commentsCounter, @NonNull TextView dateAdded,
      @NonNull ConstraintLayout descriptionBlock, @NonNull Button editButton,
      @NonNull ImageView likeButton, @NonNull TextView likesCounter, @NonNull ImageView poster,
      @NonNull Button removeButton, @NonNull LinearLayout statistic, @NonNull TextView status,
      @NonNull TextView title, @NonNull ImageView typeIcon, @NonNull ImageView viewsButton,
      @NonNull TextView viewsCounter) {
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
    this.typeIcon = typeIcon;
    this.viewsButton = viewsButton;
    this.viewsCounter = viewsCounter;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root detached and without layout params taken from a parent.
   */
  @NonNull
  public static ItemProfileVideolistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it unchecked.
   */
  @NonNull
  public static ItemProfileVideolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent here; attaching is left to the addView
    // below so the root is added once.
    View root = inflater.inflate(R.layout.item_profile_videolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child is reported only after the root has
    // been added to parent.
    return bind(root);
  }

  /**
   * The root cast runs first here, so a root of the wrong type throws ClassCastException before
   * any child is searched. After that, the first null lookup ends the search. For example, a
   * layout missing both likeButton and viewsCounter is reported as missing likeButton.
   */
  @NonNull
  public static ItemProfileVideolistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only a break from inside this block reaches the throw below; every path through it that does
    // not break returns.
    missingId: {
      // The cast comes before id is first assigned, which is allowed because no break can happen
      // before a lookup sets id.
      MaterialCardView card = (MaterialCardView) rootView;

      // id is recorded before each search so that a break leaves it naming the missing view.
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

      // The resource name is type_icon while the field is typeIcon, so the layout must declare the
      // id with the underscore.
      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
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

      // Reached when all fifteen lookups succeeded; the root is passed both as rootView and as
      // card.
      return new ItemProfileVideolistBinding((MaterialCardView) rootView, card, commentsButton,
          commentsCounter, dateAdded, descriptionBlock, editButton, likeButton, likesCounter, poster,
          removeButton, statistic, status, title, typeIcon, viewsButton, viewsCounter);
    }
    // Converts the failing id into its resource name for the message; getResourceName throws
    // instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built; a NullPointerException reports which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
