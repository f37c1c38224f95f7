/*
 * Binds the inactive lesson-row layout: a card with twelve named children, whose ids and types are
 * the same as those ItemProfileCourseLessonsListBinding looks up, though a different layout
 * resource is inflated. inflate creates the view tree and always hands it to bind, and bind can
 * also wrap a view inflated elsewhere. bind checks each required child in a fixed order and either
 * returns an instance holding every reference or throws NullPointerException with the first
 * missing id's resource name. Fields are final and never change after construction.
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

public final class ItemProfileCourseLessonsListInactiveBinding implements ViewBinding {
  /**
   * Private copy of the root, returned by getRoot; it refers to the same object as card.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Filled from the root view itself rather than from a child lookup.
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
  public final ImageView poster;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final LinearLayout statistic;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView studentsButton;

  @NonNull
  public final TextView studentsCounter;

  @NonNull
  public final TextView title;

  /**
   * Reachable only from bind, after each argument has been found; it stores the references as
   * given.
   */
  private ItemProfileCourseLessonsListInactiveBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView commentsButton,
      @NonNull TextView commentsCounter, @NonNull TextView dateAdded,
      @NonNull ConstraintLayout descriptionBlock, @NonNull Button editButton,
      @NonNull ImageView poster, @NonNull Button removeButton, @NonNull LinearLayout statistic,
      @NonNull TextView status, @NonNull ImageView studentsButton,
      @NonNull TextView studentsCounter, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.commentsButton = commentsButton;
    this.commentsCounter = commentsCounter;
    this.dateAdded = dateAdded;
    this.descriptionBlock = descriptionBlock;
    this.editButton = editButton;
    this.poster = poster;
    this.removeButton = removeButton;
    this.statistic = statistic;
    this.status = status;
    this.studentsButton = studentsButton;
    this.studentsCounter = studentsCounter;
    this.title = title;
  }

  /**
   * Returns the MaterialCardView that is the top of this row.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileCourseLessonsListInactiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container LayoutParams are built and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileCourseLessonsListInactiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams suited to
    // parent without adding the view. The returned root is therefore the card itself.
    View root = inflater.inflate(R.layout.item_profile_course_lessons_list_inactive, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind comes after the optional addView has already run.
    return bind(root);
  }

  @NonNull
  public static ItemProfileCourseLessonsListInactiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Any null lookup breaks out of this block to the throw below. Reaching the return at its end
    // means all twelve children were found.
    missingId: {
      // Casting the root fails with ClassCastException for any other view type; the root is not
      // searched for the child ids.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.commentsButton;
      // A null result means no descendant carries this id; a match of the wrong class throws
      // ClassCastException here instead.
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

      // Because id is reassigned before each lookup, a missing editButton leaves id equal to
      // R.id.editButton when the break runs, even if later views are also absent.
      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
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

      id = R.id.studentsButton;
      ImageView studentsButton = ViewBindings.findChildViewById(rootView, id);
      if (studentsButton == null) {
        break missingId;
      }

      id = R.id.studentsCounter;
      TextView studentsCounter = ViewBindings.findChildViewById(rootView, id);
      if (studentsCounter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed both as the private root and as the public card.
      return new ItemProfileCourseLessonsListInactiveBinding((MaterialCardView) rootView, card,
          commentsButton, commentsCounter, dateAdded, descriptionBlock, editButton, poster,
          removeButton, statistic, status, studentsButton, studentsCounter, title);
    }
    // id here is always the id of the lookup that broke out. getResourceName expands it to a
    // "package:type/entry" name, which the message then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
