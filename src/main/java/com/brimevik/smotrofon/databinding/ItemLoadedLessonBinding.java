/*
 * Holds typed references to the children of the loaded-lesson card layout, so callers can set text
 * and images without repeated lookups. Both inflate overloads end in bind, and callers with an
 * already inflated root can call bind directly. bind looks up seven required children in a fixed
 * order and builds the instance only if all of them are present. Otherwise it throws, naming the
 * first one that is absent. The private root and the public card field hold the same
 * MaterialCardView object.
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

public final class ItemLoadedLessonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind casts the root and passes it for both constructor
   * arguments.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView description;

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

  private ItemLoadedLessonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull TextView description,
      @NonNull LinearLayout descriptionBlock, @NonNull ImageView icon, @NonNull ImageView poster,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull LinearLayout userBlock) {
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
  public static ItemLoadedLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the layout's own layout_ attributes
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadedLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params suited to
    // parent's type. Attaching is done separately below, so bind always gets the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.item_loaded_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadedLessonBinding bind(@NonNull View rootView) {
    // The root doubles as card. A layout whose root is not a MaterialCardView fails here with
    // ClassCastException, before any child lookup.
    MaterialCardView card = (MaterialCardView) rootView;

    int id;
    // id always holds the last ID tried, so after a break it names the missing view. Lookups stop
    // at the first absent child: if both icon and title are missing, only icon is reported.
    missingId: {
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

      id = R.id.user_block;
      LinearLayout userBlock = ViewBindings.findChildViewById(rootView, id);
      if (userBlock == null) {
        break missingId;
      }

      return new ItemLoadedLessonBinding((MaterialCardView) rootView, card, description,
          descriptionBlock, icon, poster, subtitle, title, userBlock);
    }
    // Turns the numeric ID into its full resource name, for example package:id/poster, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
