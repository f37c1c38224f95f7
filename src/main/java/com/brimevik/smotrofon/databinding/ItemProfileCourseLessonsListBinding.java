/*
 * Wraps one inflated lesson-row card and keeps direct references to its twelve named child views
 * plus the card root, so callers read fields instead of repeating id lookups. Callers either go
 * through inflate, which builds the view tree and passes it to bind, or call bind on a view that
 * is already inflated, such as a recycled row. bind resolves each child by id in a fixed order. It
 * either returns a fully populated binding or throws, naming the first id it could not find. Every
 * field is final and is set once, in the private constructor.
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

public final class ItemProfileCourseLessonsListBinding implements ViewBinding {
  /**
   * This is the same object as the card field; it stays private and is exposed through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is not a child lookup: bind fills it with the root view itself, cast to MaterialCardView,
   * so card and getRoot() return the same instance.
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
   * The constructor is private, so instances come only from bind, which reaches it after every
   * lookup has succeeded.
   */
  private ItemProfileCourseLessonsListBinding(@NonNull MaterialCardView rootView,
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
   * Returns the card at the top of the layout, which is the view a list or parent container should
   * display.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileCourseLessonsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root that need a container's LayoutParams are not
    // applied, and the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileCourseLessonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies matching LayoutParams, and attaching
    // happens separately below so that the card, not the parent, stays the inflated root.
    View root = inflater.inflate(R.layout.item_profile_course_lessons_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required id is missing the exception is raised
    // with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemProfileCourseLessonsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below with id
    // still holding the id that failed. Reaching the return means all twelve lookups found their
    // view.
    missingId: {
      // A root that is not a MaterialCardView fails this cast with ClassCastException; the lookups
      // below search the root's descendants, not the root itself.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.commentsButton;
      // findChildViewById returns null when no descendant has this id, while a view with the id
      // but another type fails the cast at this assignment.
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
      // Order matters only for the error: if editButton and poster were both missing, id holds
      // R.id.editButton when the break runs, so the message names editButton.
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

      // rootView is passed twice, once as the private root and once as card.
      return new ItemProfileCourseLessonsListBinding((MaterialCardView) rootView, card,
          commentsButton, commentsCounter, dateAdded, descriptionBlock, editButton, poster,
          removeButton, statistic, status, studentsButton, studentsCounter, title);
    }
    // This line is reached only through a break, so id is the last id assigned. getResourceName
    // turns that int into its full "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
