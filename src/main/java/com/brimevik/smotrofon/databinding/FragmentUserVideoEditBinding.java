/*
 * Gives typed access to the views of the video edit layout, so callers read fields instead of
 * searching the tree by id. Both inflate overloads build the view tree from the layout resource
 * and pass it to bind. bind looks up each required child in a fixed order and stops at the first
 * one that is absent. It then either builds the object or throws with that child's resource name.
 * All fields are set once in the private constructor, so an instance exists only when every view
 * was found.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimevik.smotrofon.R;

public final class FragmentUserVideoEditBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the object getRoot returns; container below holds this same
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addPosterButton;

  @NonNull
  public final LinearProgressIndicator appendProgress;

  /**
   * A ConstraintLayout found by id under the root, unlike container, which bind never looks up.
   */
  @NonNull
  public final ConstraintLayout c;

  /**
   * The root itself, kept under a second name: bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView poster;

  @NonNull
  public final MaterialCardView posterCard;

  @NonNull
  public final ConstraintLayout posterContainer;

  @NonNull
  public final TextView posterLoadingStatus;

  @NonNull
  public final LinearProgressIndicator posterProgress;

  @NonNull
  public final LinearProgressIndicator prependProgress;

  @NonNull
  public final Button save;

  @NonNull
  public final TextInputEditText text;

  @NonNull
  public final TextInputLayout textLayout;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final TextInputLayout titleLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references as given without checking them.
   */
  private FragmentUserVideoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addPosterButton, @NonNull LinearProgressIndicator appendProgress,
      @NonNull ConstraintLayout c, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView poster, @NonNull MaterialCardView posterCard,
      @NonNull ConstraintLayout posterContainer, @NonNull TextView posterLoadingStatus,
      @NonNull LinearProgressIndicator posterProgress,
      @NonNull LinearProgressIndicator prependProgress, @NonNull Button save,
      @NonNull TextInputEditText text, @NonNull TextInputLayout textLayout,
      @NonNull TextInputEditText title, @NonNull TextInputLayout titleLayout) {
    this.rootView = rootView;
    this.addPosterButton = addPosterButton;
    this.appendProgress = appendProgress;
    this.c = c;
    this.container = container;
    this.poster = poster;
    this.posterCard = posterCard;
    this.posterContainer = posterContainer;
    this.posterLoadingStatus = posterLoadingStatus;
    this.posterProgress = posterProgress;
    this.prependProgress = prependProgress;
    this.save = save;
    this.text = text;
    this.textLayout = textLayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent-derived layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static FragmentUserVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies layout params; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_user_video_edit, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, including one the framework already inflated, but that root must be a
   * ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static FragmentUserVideoEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported: if both poster and save are absent, the
    // message names poster because it is checked first.
    missingId: {
      id = R.id.addPosterButton;
      Button addPosterButton = ViewBindings.findChildViewById(rootView, id);
      if (addPosterButton == null) {
        break missingId;
      }

      id = R.id.append_progress;
      LinearProgressIndicator appendProgress = ViewBindings.findChildViewById(rootView, id);
      if (appendProgress == null) {
        break missingId;
      }

      id = R.id.c;
      ConstraintLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.c, and a missing-view error can never name
      // container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.poster;
      ShapeableImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.posterCard;
      MaterialCardView posterCard = ViewBindings.findChildViewById(rootView, id);
      if (posterCard == null) {
        break missingId;
      }

      id = R.id.posterContainer;
      ConstraintLayout posterContainer = ViewBindings.findChildViewById(rootView, id);
      if (posterContainer == null) {
        break missingId;
      }

      id = R.id.poster_loading_status;
      TextView posterLoadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (posterLoadingStatus == null) {
        break missingId;
      }

      id = R.id.poster_progress;
      LinearProgressIndicator posterProgress = ViewBindings.findChildViewById(rootView, id);
      if (posterProgress == null) {
        break missingId;
      }

      id = R.id.prepend_progress;
      LinearProgressIndicator prependProgress = ViewBindings.findChildViewById(rootView, id);
      if (prependProgress == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.text;
      TextInputEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textLayout;
      TextInputLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextInputEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new FragmentUserVideoEditBinding((ConstraintLayout) rootView, addPosterButton,
          appendProgress, c, container, poster, posterCard, posterContainer, posterLoadingStatus,
          posterProgress, prependProgress, save, text, textLayout, title, titleLayout);
    }
    // id still holds the value assigned just before the break, which is the absent view;
    // getResourceName turns it into the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout missing a required id breaks at bind time instead of at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
