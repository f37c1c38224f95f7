/*
 * Holds typed references to the views of the item_profile_user_disciplines_list layout, whose root
 * is a MaterialCardView, so callers can read and set them without their own id lookups. Either
 * inflate overload builds the view tree from that layout and hands its root to bind. bind resolves
 * every required child by id and packs the results into one immutable instance, and it can also be
 * called directly on a view tree inflated elsewhere. Each lookup either succeeds or bind throws,
 * so a returned instance never holds a null view.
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
import com.google.android.material.chip.ChipGroup;
import com.brimevik.smotrofon.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so the
 * references stay tied to the one view tree that was passed to bind for the instance's whole
 * lifetime.
 */
public final class ItemProfileUserDisciplinesListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the public card field holds this same
   * object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ChipGroup ages;

  @NonNull
  public final TextView agesTitle;

  /**
   * Not found by id: bind fills it with the root view itself cast to MaterialCardView, so card and
   * getRoot() return one object.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView commentsButton;

  @NonNull
  public final TextView commentsCounter;

  @NonNull
  public final TextView dateAdded;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout descriptionBlock;

  @NonNull
  public final Button editButton;

  @NonNull
  public final TextView experience;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView name;

  @NonNull
  public final ChipGroup places;

  @NonNull
  public final TextView placesTitle;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView price;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final LinearLayout statistic;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Takes the root plus one argument per public field, in field order; bind passes the root twice,
   * once as rootView and once as card.
   */
  private ItemProfileUserDisciplinesListBinding(@NonNull MaterialCardView rootView,
      @NonNull ChipGroup ages, @NonNull TextView agesTitle, @NonNull MaterialCardView card,
      @NonNull TextView city, @NonNull ImageView commentsButton,
      @NonNull TextView commentsCounter, @NonNull TextView dateAdded,
      @NonNull TextView description, @NonNull ConstraintLayout descriptionBlock,
      @NonNull Button editButton, @NonNull TextView experience, @NonNull TextView groupName,
      @NonNull TextView name, @NonNull ChipGroup places, @NonNull TextView placesTitle,
      @NonNull ImageView poster, @NonNull TextView price, @NonNull Button removeButton,
      @NonNull LinearLayout statistic, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.ages = ages;
    this.agesTitle = agesTitle;
    this.card = card;
    this.city = city;
    this.commentsButton = commentsButton;
    this.commentsCounter = commentsCounter;
    this.dateAdded = dateAdded;
    this.description = description;
    this.descriptionBlock = descriptionBlock;
    this.editButton = editButton;
    this.experience = experience;
    this.groupName = groupName;
    this.name = name;
    this.places = places;
    this.placesTitle = placesTitle;
    this.poster = poster;
    this.price = price;
    this.removeButton = removeButton;
    this.statistic = statistic;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and LayoutInflater gives the root no layout
   * params from a parent; the caller attaches it later.
   */
  @NonNull
  public static ItemProfileUserDisciplinesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ItemProfileUserDisciplinesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build the root's layout
    // params from the parent while leaving attachment to the explicit addView below, so the root
    // is added at most once.
    View root = inflater.inflate(R.layout.item_profile_user_disciplines_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a child is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one missing. For example, if
   * both city and title are absent, the message names city because city is looked up first. A root
   * that is not a MaterialCardView gets past ages and agesTitle and then fails at the card cast.
   */
  @NonNull
  public static ItemProfileUserDisciplinesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried and
    // skips the return, so the code after the block runs only on failure.
    missingId: {
      // id is assigned before each lookup so that the failure path after the block can report
      // which view was missing.
      id = R.id.ages;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id. A view of a different type under that id fails here with
      // ClassCastException.
      ChipGroup ages = ViewBindings.findChildViewById(rootView, id);
      if (ages == null) {
        break missingId;
      }

      id = R.id.ages_title;
      TextView agesTitle = ViewBindings.findChildViewById(rootView, id);
      if (agesTitle == null) {
        break missingId;
      }

      // The card is the root itself, so no id is looked up and id keeps its previous value. The
      // cast throws ClassCastException if the layout root has another type.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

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

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.experience;
      TextView experience = ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.places;
      ChipGroup places = ViewBindings.findChildViewById(rootView, id);
      if (places == null) {
        break missingId;
      }

      id = R.id.places_title;
      TextView placesTitle = ViewBindings.findChildViewById(rootView, id);
      if (placesTitle == null) {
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

      // Reached only when all twenty id lookups returned views; the root goes in both as rootView
      // and as card.
      return new ItemProfileUserDisciplinesListBinding((MaterialCardView) rootView, ages, agesTitle,
          card, city, commentsButton, commentsCounter, dateAdded, description, descriptionBlock,
          editButton, experience, groupName, name, places, placesTitle, poster, price, removeButton,
          statistic, status, title);
    }
    // Converts the numeric id of the first missing view into its full resource name for the
    // message. getResourceName itself throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned; the caller sees a NullPointerException whose message carries that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
