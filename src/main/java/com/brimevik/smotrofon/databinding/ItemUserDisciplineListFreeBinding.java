/*
 * Gives typed access to the card root and nine named children of the
 * item_user_discipline_list_free layout. Both inflate overloads finish in bind, and bind also
 * works on a view inflated by other means. bind resolves the children in a fixed order and throws
 * on the first one that is absent, so a returned instance never holds a null field. The root must
 * be a MaterialCardView, and it backs both getRoot and card.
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

public final class ItemUserDisciplineListFreeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView commentsButton;

  @NonNull
  public final TextView commentsCounter;

  @NonNull
  public final ConstraintLayout descriptionBlock;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout statistic;

  @NonNull
  public final TextView title;

  private ItemUserDisciplineListFreeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull TextView city, @NonNull ImageView commentsButton,
      @NonNull TextView commentsCounter, @NonNull ConstraintLayout descriptionBlock,
      @NonNull TextView name, @NonNull ImageView poster, @NonNull TextView price,
      @NonNull LinearLayout statistic, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.city = city;
    this.commentsButton = commentsButton;
    this.commentsCounter = commentsCounter;
    this.descriptionBlock = descriptionBlock;
    this.name = name;
    this.poster = poster;
    this.price = price;
    this.statistic = statistic;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDisciplineListFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no container, so the inflated root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDisciplineListFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the
    // inflater still returns the layout's root view for bind.
    View root = inflater.inflate(R.layout.item_user_discipline_list_free, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDisciplineListFreeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // A wrong root type fails here with ClassCastException, before city or any other child is
      // looked up.
      MaterialCardView card = (MaterialCardView) rootView;

      // City is the first lookup, so it is the ID reported whenever it is missing, whatever else
      // is also absent.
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

      id = R.id.descriptionBlock;
      ConstraintLayout descriptionBlock = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBlock == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.statistic;
      LinearLayout statistic = ViewBindings.findChildViewById(rootView, id);
      if (statistic == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups have found their views.
      return new ItemUserDisciplineListFreeBinding((MaterialCardView) rootView, card, city,
          commentsButton, commentsCounter, descriptionBlock, name, poster, price, statistic, title);
    }
    // Uses the id left by the failed lookup; for example, a missing price ends with a message
    // naming the entry price in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
