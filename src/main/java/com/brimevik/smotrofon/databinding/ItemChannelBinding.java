/*
 * Gives typed access to the views of one channel item, a layout whose root is a MaterialCardView.
 * The inflate overloads build the tree and send it to bind. bind finds six children by id in order
 * and takes card straight from the root. It returns a binding only if every child was found, and
 * otherwise throws, naming the first missing id.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.brimevik.smotrofon.R;

public final class ItemChannelBinding implements ViewBinding {
  /**
   * Outermost card of the item; card below refers to this same view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip audioElement;

  /**
   * The root itself under a second name; bind casts the root instead of looking it up.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final Chip videoElement;

  /**
   * Private, so bind is the only way in, and only after all lookups have succeeded.
   */
  private ItemChannelBinding(@NonNull MaterialCardView rootView, @NonNull Chip audioElement,
      @NonNull MaterialCardView card, @NonNull ImageView image, @NonNull ImageButton more,
      @NonNull TextView title, @NonNull TextView userInfo, @NonNull Chip videoElement) {
    this.rootView = rootView;
    this.audioElement = audioElement;
    this.card = card;
    this.image = image;
    this.more = more;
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
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; with attachToParent true a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because the checks run in this order, if both image and more are absent the message names
    // image.
    missingId: {
      id = R.id.audio_element;
      Chip audioElement = ViewBindings.findChildViewById(rootView, id);
      if (audioElement == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.audio_element; if the root is not a MaterialCardView this
      // cast throws ClassCastException before any later lookup.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more;
      ImageButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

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

      // Reached only when all six lookups returned non-null; the root is passed twice, as rootView
      // and as card.
      return new ItemChannelBinding((MaterialCardView) rootView, audioElement, card, image, more,
          title, userInfo, videoElement);
    }
    // id holds the value assigned just before the break, naming the missing child in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
