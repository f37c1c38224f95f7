/*
 * Gives typed access to the views of the item_courses_list_free layout so callers do not repeat id
 * lookups. Both inflate methods end in bind, and bind can also be called on a root that was
 * inflated elsewhere. bind resolves fifteen children by id in a fixed order and throws at the
 * first one that is absent. If none is absent, it passes every view to the private constructor, so
 * a returned object always has all of its fields set.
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

/**
 * Instances only hold view references. The constructor is private, so bind is the only way to
 * create one.
 */
public final class ItemCoursesListFreeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same card that getRoot
   * returns.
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

  /**
   * Bound from R.id.group_name. userBlock, userFullName and userIconUrl likewise map snake_case
   * ids to camelCase field names.
   */
  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final LinearLayout statistic;

  @NonNull
  public final ImageView studentsButton;

  @NonNull
  public final TextView studentsCounter;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout userBlock;

  @NonNull
  public final TextView userFullName;

  @NonNull
  public final ImageView userIconUrl;

  private ItemCoursesListFreeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView commentsButton,
      @NonNull TextView commentsCounter, @NonNull TextView dateAdded,
      @NonNull ConstraintLayout descriptionBlock, @NonNull TextView groupName,
      @NonNull ImageView poster, @NonNull TextView price, @NonNull TextView priceTitle,
      @NonNull LinearLayout statistic, @NonNull ImageView studentsButton,
      @NonNull TextView studentsCounter, @NonNull TextView title, @NonNull LinearLayout userBlock,
      @NonNull TextView userFullName, @NonNull ImageView userIconUrl) {
    this.rootView = rootView;
    this.card = card;
    this.commentsButton = commentsButton;
    this.commentsCounter = commentsCounter;
    this.dateAdded = dateAdded;
    this.descriptionBlock = descriptionBlock;
    this.groupName = groupName;
    this.poster = poster;
    this.price = price;
    this.priceTitle = priceTitle;
    this.statistic = statistic;
    this.studentsButton = studentsButton;
    this.studentsCounter = studentsCounter;
    this.title = title;
    this.userBlock = userBlock;
    this.userFullName = userFullName;
    this.userIconUrl = userIconUrl;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not built for any container, and the returned
   * card stays detached until the caller adds it.
   */
  @NonNull
  public static ItemCoursesListFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursesListFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. attachToRoot stays
    // false because with true LayoutInflater would return the parent, and bind's cast to
    // MaterialCardView would fail.
    View root = inflater.inflate(R.layout.item_courses_list_free, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a MaterialCardView inflated from this layout; otherwise the first cast throws
   * ClassCastException before any child is searched.
   */
  @NonNull
  public static ItemCoursesListFreeBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the normal path
    // leaves it only through the return.
    missingId: {
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.commentsButton;
      // Returns null when no descendant of the root has this id. A view of another class under the
      // id throws ClassCastException at this assignment instead.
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

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_block;
      LinearLayout userBlock = ViewBindings.findChildViewById(rootView, id);
      if (userBlock == null) {
        break missingId;
      }

      id = R.id.user_full_name;
      TextView userFullName = ViewBindings.findChildViewById(rootView, id);
      if (userFullName == null) {
        break missingId;
      }

      id = R.id.user_icon_url;
      ImageView userIconUrl = ViewBindings.findChildViewById(rootView, id);
      if (userIconUrl == null) {
        break missingId;
      }

      return new ItemCoursesListFreeBinding((MaterialCardView) rootView, card, commentsButton,
          commentsCounter, dateAdded, descriptionBlock, groupName, poster, price, priceTitle,
          statistic, studentsButton, studentsCounter, title, userBlock, userFullName, userIconUrl);
    }
    // Example: if commentsButton and commentsCounter exist but dateAdded does not, id still holds
    // R.id.dateAdded. getResourceName then gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
