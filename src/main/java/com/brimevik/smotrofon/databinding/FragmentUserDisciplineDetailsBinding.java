/*
 * Binds the views of the discipline details layout to typed, non-null fields. inflate inflates
 * that layout resource and delegates to bind, which also accepts a tree already inflated from the
 * same layout. bind resolves each of the twenty required children by id in a fixed order and
 * throws with the name of the first one it cannot find. Unlike the add screen's binding, the root
 * has no public field of its own and is reached only through getRoot.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.brimevik.smotrofon.R;

public final class FragmentUserDisciplineDetailsBinding implements ViewBinding {
  /**
   * The same reference bind receives; its ConstraintLayout type is checked only by the cast at
   * construction, after all child lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCommentTextLabel;

  @NonNull
  public final ChipGroup ages;

  @NonNull
  public final TextView agesTitle;

  @NonNull
  public final TextView city;

  @NonNull
  public final ConstraintLayout commentsBlock;

  @NonNull
  public final ImageView commentsUserIcon;

  @NonNull
  public final TextView dateAdded;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout descriptionBlock;

  /**
   * A NestedScrollView found below the root, so it is a separate view from the ConstraintLayout
   * returned by getRoot.
   */
  @NonNull
  public final NestedScrollView details;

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
  public final Button sendMessage;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private FragmentUserDisciplineDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCommentTextLabel, @NonNull ChipGroup ages, @NonNull TextView agesTitle,
      @NonNull TextView city, @NonNull ConstraintLayout commentsBlock,
      @NonNull ImageView commentsUserIcon, @NonNull TextView dateAdded,
      @NonNull TextView description, @NonNull ConstraintLayout descriptionBlock,
      @NonNull NestedScrollView details, @NonNull TextView experience, @NonNull TextView groupName,
      @NonNull TextView name, @NonNull ChipGroup places, @NonNull TextView placesTitle,
      @NonNull ImageView poster, @NonNull TextView price, @NonNull Button sendMessage,
      @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.addCommentTextLabel = addCommentTextLabel;
    this.ages = ages;
    this.agesTitle = agesTitle;
    this.city = city;
    this.commentsBlock = commentsBlock;
    this.commentsUserIcon = commentsUserIcon;
    this.dateAdded = dateAdded;
    this.description = description;
    this.descriptionBlock = descriptionBlock;
    this.details = details;
    this.experience = experience;
    this.groupName = groupName;
    this.name = name;
    this.places = places;
    this.placesTitle = placesTitle;
    this.poster = poster;
    this.price = price;
    this.sendMessage = sendMessage;
    this.status = status;
    this.title = title;
  }

  /**
   * Returns the ConstraintLayout root, narrowing ViewBinding's View return type; the cast in bind
   * guarantees the type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so the caller places getRoot in a
   * container afterwards.
   */
  @NonNull
  public static FragmentUserDisciplineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDisciplineDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout's own root rather than the parent;
    // bind needs that root, since it searches beneath it and casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_user_discipline_details, parent, false);
    // A null parent with attachToParent true fails with NullPointerException here, before any
    // binding takes place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned before its search, so a null result leaves id holding the failed view's
   * id; later views are skipped, so if several are absent only the first in this order is
   * reported, for example addCommentTextLabel ahead of title.
   */
  @NonNull
  public static FragmentUserDisciplineDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.addCommentTextLabel;
      TextView addCommentTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (addCommentTextLabel == null) {
        break missingId;
      }

      id = R.id.ages;
      ChipGroup ages = ViewBindings.findChildViewById(rootView, id);
      if (ages == null) {
        break missingId;
      }

      id = R.id.ages_title;
      TextView agesTitle = ViewBindings.findChildViewById(rootView, id);
      if (agesTitle == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.comments_block;
      ConstraintLayout commentsBlock = ViewBindings.findChildViewById(rootView, id);
      if (commentsBlock == null) {
        break missingId;
      }

      id = R.id.commentsUserIcon;
      ImageView commentsUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentsUserIcon == null) {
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

      id = R.id.details;
      NestedScrollView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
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

      id = R.id.send_message;
      Button sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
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

      // The root is cast only here, after every child lookup succeeded; if the layout root is not
      // a ConstraintLayout this throws ClassCastException instead of the missing-view message.
      return new FragmentUserDisciplineDetailsBinding((ConstraintLayout) rootView,
          addCommentTextLabel, ages, agesTitle, city, commentsBlock, commentsUserIcon, dateAdded,
          description, descriptionBlock, details, experience, groupName, name, places, placesTitle,
          poster, price, sendMessage, status, title);
    }
    // getResourceName yields the id's package:type/entry name, so a missing poster gives a message
    // ending in ":id/poster"; throwing here keeps bind from ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
