/*
 * Binds the fragment_user_video_add layout to typed final fields, including separate image, card,
 * container, status text and progress views for poster and for video. Both inflate overloads end
 * in bind, which looks up 20 children by id in field order and uses the root itself as container.
 * The private constructor is reached only from bind, once every lookup is non-null. A missing
 * child makes bind throw a NullPointerException carrying that id's resource name, so no partly
 * filled binding is ever returned.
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

public final class FragmentUserVideoAddBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addPosterButton;

  @NonNull
  public final Button addVideoButton;

  @NonNull
  public final LinearProgressIndicator appendProgress;

  /**
   * Filled with the root itself, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView poster;

  @NonNull
  public final MaterialCardView posterCard;

  /**
   * Unlike container, this ConstraintLayout is a descendant found by id; secondBlock and
   * videoContainer are found the same way.
   */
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
  public final ConstraintLayout secondBlock;

  @NonNull
  public final TextInputEditText text;

  @NonNull
  public final TextInputLayout textLayout;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final ShapeableImageView video;

  @NonNull
  public final MaterialCardView videoCard;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final TextView videoLoadingStatus;

  @NonNull
  public final LinearProgressIndicator videoProgress;

  /**
   * Private, so instances come only from bind, with views already checked for null; the argument
   * order matches the field order.
   */
  private FragmentUserVideoAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addPosterButton, @NonNull Button addVideoButton,
      @NonNull LinearProgressIndicator appendProgress, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView poster, @NonNull MaterialCardView posterCard,
      @NonNull ConstraintLayout posterContainer, @NonNull TextView posterLoadingStatus,
      @NonNull LinearProgressIndicator posterProgress,
      @NonNull LinearProgressIndicator prependProgress, @NonNull Button save,
      @NonNull ConstraintLayout secondBlock, @NonNull TextInputEditText text,
      @NonNull TextInputLayout textLayout, @NonNull TextInputEditText title,
      @NonNull TextInputLayout titleLayout, @NonNull ShapeableImageView video,
      @NonNull MaterialCardView videoCard, @NonNull ConstraintLayout videoContainer,
      @NonNull TextView videoLoadingStatus, @NonNull LinearProgressIndicator videoProgress) {
    this.rootView = rootView;
    this.addPosterButton = addPosterButton;
    this.addVideoButton = addVideoButton;
    this.appendProgress = appendProgress;
    this.container = container;
    this.poster = poster;
    this.posterCard = posterCard;
    this.posterContainer = posterContainer;
    this.posterLoadingStatus = posterLoadingStatus;
    this.posterProgress = posterProgress;
    this.prependProgress = prependProgress;
    this.save = save;
    this.secondBlock = secondBlock;
    this.text = text;
    this.textLayout = textLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.video = video;
    this.videoCard = videoCard;
    this.videoContainer = videoContainer;
    this.videoLoadingStatus = videoLoadingStatus;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserVideoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached, so the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserVideoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, not the parent, which is
    // what bind expects; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_user_video_add, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserVideoAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control reaches the throw
    // with id holding the missing view's id.
    missingId: {
      // Lookups stop at the first miss, so only one missing view is reported per call. A root that
      // is not a ViewGroup makes every lookup null, so it fails here.
      id = R.id.addPosterButton;
      Button addPosterButton = ViewBindings.findChildViewById(rootView, id);
      if (addPosterButton == null) {
        break missingId;
      }

      id = R.id.addVideoButton;
      Button addVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (addVideoButton == null) {
        break missingId;
      }

      id = R.id.append_progress;
      LinearProgressIndicator appendProgress = ViewBindings.findChildViewById(rootView, id);
      if (appendProgress == null) {
        break missingId;
      }

      // The cast runs only after the three lookups above succeed. A non-ConstraintLayout root with
      // those children present fails here with ClassCastException.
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

      id = R.id.secondBlock;
      ConstraintLayout secondBlock = ViewBindings.findChildViewById(rootView, id);
      if (secondBlock == null) {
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

      // The result is assigned as a ShapeableImageView. A view with this id but of another class
      // fails with ClassCastException at this assignment, not with the missing-view message.
      id = R.id.video;
      ShapeableImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoCard;
      MaterialCardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_loading_status;
      TextView videoLoadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingStatus == null) {
        break missingId;
      }

      id = R.id.video_progress;
      LinearProgressIndicator videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      // The root is cast again, so rootView and container hold the same object.
      return new FragmentUserVideoAddBinding((ConstraintLayout) rootView, addPosterButton,
          addVideoButton, appendProgress, container, poster, posterCard, posterContainer,
          posterLoadingStatus, posterProgress, prependProgress, save, secondBlock, text, textLayout,
          title, titleLayout, video, videoCard, videoContainer, videoLoadingStatus, videoProgress);
    }
    // For example, a layout with every view except video_progress passes the first 19 lookups and
    // then produces a message ending in ":id/video_progress".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so callers never hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
