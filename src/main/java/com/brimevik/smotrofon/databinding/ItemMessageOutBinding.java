/*
 * Binds the outgoing-message item layout: a ConstraintLayout root used as card, with first and
 * second text lines. It uses the same child IDs as the incoming-message layout, so code filling
 * firstLine and secondLine reads alike for both. They are still separate classes whose only shared
 * type is ViewBinding.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimevik.smotrofon.R;

public final class ItemMessageOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, because bind assigns the cast root to both card and rootView.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final TextView secondLine;

  private ItemMessageOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull TextView firstLine, @NonNull TextView secondLine) {
    this.rootView = rootView;
    this.card = card;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only. Attaching is left to the addView call so
    // bind receives this layout's root.
    View root = inflater.inflate(R.layout.item_message_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageOutBinding bind(@NonNull View rootView) {
    ConstraintLayout card = (ConstraintLayout) rootView;

    int id;
    // Lookups go in order, and a break leaves id on the first child not found, which the throw
    // below reports.
    missingId: {
      id = R.id.first_line;
      TextView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.second_line;
      TextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      return new ItemMessageOutBinding((ConstraintLayout) rootView, card, firstLine, secondLine);
    }
    // Converts the failing ID to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
