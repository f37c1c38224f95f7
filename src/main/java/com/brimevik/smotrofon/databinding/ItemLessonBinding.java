/*
 * Gives typed access to the views of the item_lesson layout. inflate produces a MaterialCardView
 * root and passes it to bind, which looks up seven children by id in a fixed order. It stops and
 * throws at the first one that is absent. Otherwise the private constructor stores them, so a
 * returned object has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brimevik.smotrofon.R;

/**
 * A holder of view references. bind is the only way to create one, because the constructor is
 * private.
 */
public final class ItemLessonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root view itself after a cast, so it is the same object getRoot returns.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView description;

  /**
   * Typed as LinearLayout here, unlike the ConstraintLayout field of the same name in the course
   * list item bindings. A layout using another class under this id fails in bind.
   */
  @NonNull
  public final LinearLayout descriptionBlock;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout userBlock;

  private ItemLessonBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull TextView description, @NonNull LinearLayout descriptionBlock,
      @NonNull ImageView icon, @NonNull ImageView poster, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull LinearLayout userBlock) {
    this.rootView = rootView;
    this.card = card;
    this.description = description;
    this.descriptionBlock = descriptionBlock;
    this.icon = icon;
    this.poster = poster;
    this.subtitle = subtitle;
    this.title = title;
    this.userBlock = userBlock;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from any container, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the card itself is returned for bind to cast. The parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.item_lesson, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any root other than a MaterialCardView throws ClassCastException at the first cast, before the
   * seven lookups.
   */
  @NonNull
  public static ItemLessonBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that was not found.
    int id;
    // Failed lookups break out of this block to the throw below; success leaves only through the
    // return.
    missingId: {
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.description;
      // Returns null when no descendant of the root has this id. A view of another class under the
      // id throws ClassCastException at this assignment.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionBlock;
      LinearLayout descriptionBlock = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBlock == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The id user_block maps to the camelCase field userBlock.
      id = R.id.user_block;
      LinearLayout userBlock = ViewBindings.findChildViewById(rootView, id);
      if (userBlock == null) {
        break missingId;
      }

      return new ItemLessonBinding((MaterialCardView) rootView, card, description, descriptionBlock,
          icon, poster, subtitle, title, userBlock);
    }
    // Example: if description and descriptionBlock are found but icon is not, id holds R.id.icon,
    // and the message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
