/*
 * Gives typed access to the views of one item_comment layout: the user icon, full name and
 * date-added text, the comment text, a likes counter and five image buttons. inflate creates the
 * layout and calls bind. bind looks up the ten children under the LinearLayout root by id, in
 * field order, and throws with the first missing id's name if any lookup fails.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimevik.smotrofon.R;

/**
 * Typed view references for item_comment. They are built only through bind, so all fields
 * are non-null.
 */
public final class ItemCommentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userFullName;

  @NonNull
  public final TextView dateAdded;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView likesCounter;

  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final ImageButton dislikeButton;

  @NonNull
  public final ImageButton edit;

  @NonNull
  public final ImageButton remove;

  @NonNull
  public final ImageButton options;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView userIcon, @NonNull TextView userFullName, @NonNull TextView dateAdded, @NonNull TextView text, @NonNull TextView likesCounter, @NonNull ImageButton likeButton, @NonNull ImageButton dislikeButton, @NonNull ImageButton edit, @NonNull ImageButton remove, @NonNull ImageButton options) {
    this.rootView = rootView;
    this.userIcon = userIcon;
    this.userFullName = userFullName;
    this.dateAdded = dateAdded;
    this.text = text;
    this.likesCounter = likesCounter;
    this.likeButton = likeButton;
    this.dislikeButton = dislikeButton;
    this.edit = edit;
    this.remove = remove;
    this.options = options;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards lets parent supply layout params
    // without the inflater returning parent. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends at the first null lookup with id still set to that view's id. For
    // example, a layout lacking both like_button and options reports like_button, because the
    // lookups run from user_icon down to options.
    missingId: {
      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_full_name;
      TextView userFullName = ViewBindings.findChildViewById(rootView, id);
      if (userFullName == null) {
        break missingId;
      }

      id = R.id.date_added;
      TextView dateAdded = ViewBindings.findChildViewById(rootView, id);
      if (dateAdded == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.likes_counter;
      TextView likesCounter = ViewBindings.findChildViewById(rootView, id);
      if (likesCounter == null) {
        break missingId;
      }

      id = R.id.like_button;
      // findChildViewById is generic, so its result is cast to ImageButton at this assignment. A
      // view with this id but of another class throws ClassCastException rather than reaching the
      // missing-id path.
      ImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.dislike_button;
      ImageButton dislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageButton remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.options;
      ImageButton options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten children were found, so a wrong root
      // type shows up after the id checks have passed.
      return new ItemCommentBinding((LinearLayout) rootView, userIcon, userFullName, dateAdded, text, likesCounter, likeButton, dislikeButton, edit, remove, options);
    }
    // The exception names the resource, such as the entry for like_button, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
