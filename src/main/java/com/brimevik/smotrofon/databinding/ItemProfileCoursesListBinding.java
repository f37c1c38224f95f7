/*
 * Binds the course-row card layout, exposing fifteen named child views and the card root as final
 * fields. It has the lesson-row children plus groupName, price and priceTitle. inflate builds the
 * tree from the layout resource and passes it to bind, which can also wrap a view inflated
 * elsewhere. bind looks up each child by id in a fixed order and returns a complete binding only
 * if every lookup succeeds. Otherwise it throws NullPointerException naming the first id that was
 * not found.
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

public final class ItemProfileCoursesListBinding implements ViewBinding {
  /**
   * Same instance as card; it is kept private and returned from getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Set from the root view itself in bind, not found among the children.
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

  /**
   * Found under the id group_name, so a missing-view message for this field names group_name
   * rather than groupName.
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
   * Private, so a binding only exists once bind has found all fifteen children; it stores each
   * reference as passed.
   */
  private ItemProfileCoursesListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView commentsButton,
      @NonNull TextView commentsCounter, @NonNull TextView dateAdded,
      @NonNull ConstraintLayout descriptionBlock, @NonNull Button editButton,
      @NonNull TextView groupName, @NonNull ImageView poster, @NonNull TextView price,
      @NonNull TextView priceTitle, @NonNull Button removeButton, @NonNull LinearLayout statistic,
      @NonNull TextView status, @NonNull ImageView studentsButton,
      @NonNull TextView studentsCounter, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.commentsButton = commentsButton;
    this.commentsCounter = commentsCounter;
    this.dateAdded = dateAdded;
    this.descriptionBlock = descriptionBlock;
    this.editButton = editButton;
    this.groupName = groupName;
    this.poster = poster;
    this.price = price;
    this.priceTitle = priceTitle;
    this.removeButton = removeButton;
    this.statistic = statistic;
    this.status = status;
    this.studentsButton = studentsButton;
    this.studentsCounter = studentsCounter;
    this.title = title;
  }

  /**
   * Returns the card that tops the row's view tree.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileCoursesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the view goes and
    // supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileCoursesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent says: parent only shapes the LayoutParams,
    // so the card remains the returned root and attaching is done below.
    View root = inflater.inflate(R.layout.item_profile_courses_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already added to parent, if requested, before bind checks for the required
    // children.
    return bind(root);
  }

  @NonNull
  public static ItemProfileCoursesListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each null lookup breaks out of this block to the throw below with id still set to the
    // failing id. Falling through to the return means all fifteen succeeded.
    missingId: {
      // A root of any other type fails this cast; the lookups that follow search only descendants
      // of the root.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.commentsButton;
      // findChildViewById yields null when no descendant has the id; a view of another class under
      // that id throws ClassCastException at this assignment.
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

      // The resource id is group_name while the field is groupName, so the names in code and
      // layout differ here.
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

      // Order decides which id is reported: if price and removeButton were both absent, id would
      // be R.id.price at the break, and the message would name price.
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

      // rootView goes in twice, once as the private root and once as card.
      return new ItemProfileCoursesListBinding((MaterialCardView) rootView, card, commentsButton,
          commentsCounter, dateAdded, descriptionBlock, editButton, groupName, poster, price,
          priceTitle, removeButton, statistic, status, studentsButton, studentsCounter, title);
    }
    // Only reached by a break, so id holds the last assigned id. getResourceName expands it to
    // "package:type/entry" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
