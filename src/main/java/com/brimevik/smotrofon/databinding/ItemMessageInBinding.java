/*
 * Binds the incoming-message item layout: a ConstraintLayout root that also serves as card,
 * holding two text lines. inflate passes the new root to bind. bind finds first_line and then
 * second_line, and throws naming whichever is missing first.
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

public final class ItemMessageInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root once and passes it twice.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final TextView secondLine;

  private ItemMessageInBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card,
      @NonNull TextView firstLine, @NonNull TextView secondLine) {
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
  public static ItemMessageInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; the view is attached, if at all, by the addView below.
    View root = inflater.inflate(R.layout.item_message_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageInBinding bind(@NonNull View rootView) {
    ConstraintLayout card = (ConstraintLayout) rootView;

    int id;
    // id tracks the lookup in progress, so a break leaves it pointing at the absent line. If both
    // lines are missing, only first_line is named.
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

      return new ItemMessageInBinding((ConstraintLayout) rootView, card, firstLine, secondLine);
    }
    // Gives the missing ID's resource name to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
