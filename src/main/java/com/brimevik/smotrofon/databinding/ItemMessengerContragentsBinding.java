/*
 * Binds a conversation-list item layout: a ConstraintLayout root that doubles as card, with a
 * CircularTextView, a date-time text, an image and two text lines. inflate hands the new root to
 * bind. bind looks up five children in a fixed order and builds the instance only if all are
 * present; otherwise it throws with the name of the first one missing.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimevik.smotrofon.R;
import com.brimevik.smotrofon.util.CircularTextView;

public final class ItemMessengerContragentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  /**
   * bind casts the lookup result to CircularTextView, so a different view class under this ID
   * throws ClassCastException there.
   */
  @NonNull
  public final CircularTextView circularTextView;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView secondLine;

  private ItemMessengerContragentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull CircularTextView circularTextView,
      @NonNull TextView datetime, @NonNull TextView firstLine, @NonNull ImageView image,
      @NonNull TextView secondLine) {
    this.rootView = rootView;
    this.card = card;
    this.circularTextView = circularTextView;
    this.datetime = datetime;
    this.firstLine = firstLine;
    this.image = image;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessengerContragentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no container, so the root's XML layout_ attributes go unused until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessengerContragentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout params. Attaching happens via addView below, keeping
    // the inflated root as the value bound.
    View root = inflater.inflate(R.layout.item_messenger_contragents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessengerContragentsBinding bind(@NonNull View rootView) {
    // Cast before any lookup: a root that is not a ConstraintLayout fails at once, whatever
    // children exist.
    ConstraintLayout card = (ConstraintLayout) rootView;

    int id;
    // On the first null lookup control leaves the block with id set to that child's ID. For
    // example, a layout lacking image breaks after datetime and first_line succeed, and the error
    // names image.
    missingId: {
      id = R.id.circularTextView;
      CircularTextView circularTextView = ViewBindings.findChildViewById(rootView, id);
      if (circularTextView == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.first_line;
      TextView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.second_line;
      TextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ItemMessengerContragentsBinding((ConstraintLayout) rootView, card, circularTextView,
          datetime, firstLine, image, secondLine);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
