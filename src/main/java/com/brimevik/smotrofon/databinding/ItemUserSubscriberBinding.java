/*
 * Wraps the item_user_subscriber layout, whose root is a MaterialCardView, and exposes the root
 * and five named children, two of them Material Chip views. The inflate overloads inflate the
 * layout and hand it to bind. bind resolves the children in order and throws on the first missing
 * one, so each field of a returned instance is non-null.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.brimevik.smotrofon.R;

public final class ItemUserSubscriberBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip audioElement;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final Chip videoElement;

  private ItemUserSubscriberBinding(@NonNull MaterialCardView rootView,
      @NonNull Chip audioElement, @NonNull MaterialCardView card, @NonNull ImageView image,
      @NonNull TextView title, @NonNull TextView userInfo, @NonNull Chip videoElement) {
    this.rootView = rootView;
    this.audioElement = audioElement;
    this.card = card;
    this.image = image;
    this.title = title;
    this.userInfo = userInfo;
    this.videoElement = videoElement;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSubscriberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a container and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSubscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the inflated root rather than parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_user_subscriber, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSubscriberBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // This lookup runs before the root cast, so a layout missing audio_element reports that ID
      // even when the root is not a MaterialCardView.
      id = R.id.audio_element;
      Chip audioElement = ViewBindings.findChildViewById(rootView, id);
      if (audioElement == null) {
        break missingId;
      }

      // Throws ClassCastException for a root of another type, but only after audio_element was
      // found.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Resource IDs here use snake_case, such as user_info, while the fields use camelCase, so
      // error messages name user_info rather than userInfo.
      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.video_element;
      Chip videoElement = ViewBindings.findChildViewById(rootView, id);
      if (videoElement == null) {
        break missingId;
      }

      return new ItemUserSubscriberBinding((MaterialCardView) rootView, audioElement, card, image,
          title, userInfo, videoElement);
    }
    // Reached only through a break, with id still set to the failed lookup's ID, which is rendered
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
