/*
 * Binds the item_video layout: a ConstraintLayout root plus eight named children. The children
 * match those of ItemUserVideoBinding, plus an ImageButton named more. Both inflate overloads end
 * in bind, which resolves the children in order and throws on the first missing one. bind casts
 * the root to ConstraintLayout only after all lookups succeed, so every field of a returned
 * instance is non-null.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimevik.smotrofon.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionBlock;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final ShapeableImageView poster;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView typeShortsIcon;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull LinearLayout descriptionBlock, @NonNull TextView duration, @NonNull ImageView icon,
      @NonNull ImageButton more, @NonNull ShapeableImageView poster, @NonNull TextView title,
      @NonNull ImageView typeShortsIcon) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionBlock = descriptionBlock;
    this.duration = duration;
    this.icon = icon;
    this.more = more;
    this.poster = poster;
    this.title = title;
    this.typeShortsIcon = typeShortsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), which gives no container layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout's own root; with true, it
    // would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing, only the first one
      // reached, starting with description, is reported.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionBlock;
      LinearLayout descriptionBlock = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBlock == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The only lookup this layout has beyond the user video item; a layout without it fails here
      // with the ID more.
      id = R.id.more;
      ImageButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.poster;
      ShapeableImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_shorts_icon;
      ImageView typeShortsIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeShortsIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException only at this point, after
      // all eight children were found.
      return new ItemVideoBinding((ConstraintLayout) rootView, description, descriptionBlock,
          duration, icon, more, poster, title, typeShortsIcon);
    }
    // Reached only through a break; id holds the ID of the lookup that returned null, shown in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
