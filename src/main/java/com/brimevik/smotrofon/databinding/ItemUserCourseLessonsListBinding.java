/*
 * Holds typed references to the card root and eleven named children of the
 * item_user_course_lessons_list layout, so callers can use them without their own lookups. Both
 * inflate overloads end in bind, and bind also accepts a view that was inflated elsewhere. bind
 * looks up each child in a fixed order and throws on the first one it cannot find, so every field
 * of a returned instance is non-null. The root must be a MaterialCardView, and it is exposed both
 * through getRoot and as the card field.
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
import com.brimevik.smotrofon.util.CircularTextView;

public final class ItemUserCourseLessonsListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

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
  public final ImageView poster;

  @NonNull
  public final CircularTextView sortOrder;

  @NonNull
  public final LinearLayout statistic;

  @NonNull
  public final ImageView studentsButton;

  @NonNull
  public final TextView studentsCounter;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private ItemUserCourseLessonsListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView commentsButton,
      @NonNull TextView commentsCounter, @NonNull TextView dateAdded,
      @NonNull ConstraintLayout descriptionBlock, @NonNull ImageView poster,
      @NonNull CircularTextView sortOrder, @NonNull LinearLayout statistic,
      @NonNull ImageView studentsButton, @NonNull TextView studentsCounter, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.commentsButton = commentsButton;
    this.commentsCounter = commentsCounter;
    this.dateAdded = dateAdded;
    this.descriptionBlock = descriptionBlock;
    this.poster = poster;
    this.sortOrder = sortOrder;
    this.statistic = statistic;
    this.studentsButton = studentsButton;
    this.studentsCounter = studentsCounter;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCourseLessonsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout root's
    // own layout attributes are dropped and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCourseLessonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; with true, the inflater would return the parent instead of the inflated root,
    // and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.item_user_course_lessons_list, parent, false);
    // A true attachToParent needs a non-null parent; with null, this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCourseLessonsListBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException even if every child is present.
      MaterialCardView card = (MaterialCardView) rootView;

      // id is set before each lookup, so after a break it still holds the ID that was not found;
      // the search covers the root's descendants, not the root itself.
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

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.sort_order;
      CircularTextView sortOrder = ViewBindings.findChildViewById(rootView, id);
      if (sortOrder == null) {
        break missingId;
      }

      id = R.id.statistic;
      LinearLayout statistic = ViewBindings.findChildViewById(rootView, id);
      if (statistic == null) {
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

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The check order decides which ID is reported when several are missing: if both text and
      // title are absent, the text check breaks first and text is the one named.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemUserCourseLessonsListBinding((MaterialCardView) rootView, card, commentsButton,
          commentsCounter, dateAdded, descriptionBlock, poster, sortOrder, statistic,
          studentsButton, studentsCounter, text, title);
    }
    // Reached only through a break; getResourceName turns the numeric ID into package:type/entry
    // form, so the sortOrder lookup would be reported as an entry named sort_order, not by its
    // field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
