/*
 * Wraps the views of the course_video_viewer layout, including an ExoPlayer PlayerView, as typed
 * fields. Both inflate methods inflate that layout without attaching it, optionally add it to the
 * given parent, and pass the result to bind. bind resolves each required child ID in a fixed order
 * and either builds the object through the private constructor or throws for the first ID it could
 * not find. The object holds only view references and does no work of its own.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brimevik.smotrofon.R;

/**
 * Field names follow the layout IDs in camelCase, and several IDs here are snake_case; for example
 * prepend_progress fills prependProgress and video_description fills videoDescription.
 */
public final class CourseVideoViewerBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCommentTextLabel;

  @NonNull
  public final ConstraintLayout commentsBlock;

  @NonNull
  public final ImageView commentsUserIcon;

  @NonNull
  public final ImageView iconArrowDown;

  /**
   * This class does not create a player or attach one to this view; whoever holds the binding has
   * to do that.
   */
  @NonNull
  public final PlayerView player;

  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final LinearProgressIndicator prependProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBlock;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final TextView userFullName;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final TextView userSubscribe;

  @NonNull
  public final NestedScrollView videoContent;

  @NonNull
  public final TextView videoDescription;

  /**
   * Called only from bind after every lookup has succeeded; the parameter order must match that
   * call, since several neighbours share a type and a swap would still compile.
   */
  private CourseVideoViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCommentTextLabel, @NonNull ConstraintLayout commentsBlock,
      @NonNull ImageView commentsUserIcon, @NonNull ImageView iconArrowDown,
      @NonNull PlayerView player, @NonNull ConstraintLayout playerContainer,
      @NonNull LinearProgressIndicator prependProgress, @NonNull RecyclerView recyclerView,
      @NonNull TextView title, @NonNull LinearLayout titleBlock, @NonNull LinearLayout userContainer,
      @NonNull TextView userFullName, @NonNull ImageView userIcon, @NonNull TextView userInfo,
      @NonNull TextView userSubscribe, @NonNull NestedScrollView videoContent,
      @NonNull TextView videoDescription) {
    this.rootView = rootView;
    this.addCommentTextLabel = addCommentTextLabel;
    this.commentsBlock = commentsBlock;
    this.commentsUserIcon = commentsUserIcon;
    this.iconArrowDown = iconArrowDown;
    this.player = player;
    this.playerContainer = playerContainer;
    this.prependProgress = prependProgress;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleBlock = titleBlock;
    this.userContainer = userContainer;
    this.userFullName = userFullName;
    this.userIcon = userIcon;
    this.userInfo = userInfo;
    this.userSubscribe = userSubscribe;
    this.videoContent = videoContent;
    this.videoDescription = videoDescription;
  }

  /**
   * Returns the top view, whose descendants are the public fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes in the XML have no LayoutParams to go into and
   * are ignored.
   */
  @NonNull
  public static CourseVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root that bind expects
    // and not parent.
    View root = inflater.inflate(R.layout.course_video_viewer, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a ClassCastException if rootView is not a ConstraintLayout, and a NullPointerException
   * if a required child is absent below it.
   */
  @NonNull
  public static CourseVideoViewerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the failing ID here for the message.
    int id;
    missingId: {
      id = R.id.addCommentTextLabel;
      TextView addCommentTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (addCommentTextLabel == null) {
        break missingId;
      }

      id = R.id.comments_block;
      ConstraintLayout commentsBlock = ViewBindings.findChildViewById(rootView, id);
      if (commentsBlock == null) {
        break missingId;
      }

      id = R.id.commentsUserIcon;
      ImageView commentsUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentsUserIcon == null) {
        break missingId;
      }

      id = R.id.icon_arrow_down;
      ImageView iconArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowDown == null) {
        break missingId;
      }

      id = R.id.player;
      // A view of another type under this ID fails with a ClassCastException at this assignment,
      // not with the missing-view message.
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_container;
      ConstraintLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.prepend_progress;
      LinearProgressIndicator prependProgress = ViewBindings.findChildViewById(rootView, id);
      if (prependProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_block;
      LinearLayout titleBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleBlock == null) {
        break missingId;
      }

      id = R.id.user_container;
      LinearLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.user_full_name;
      TextView userFullName = ViewBindings.findChildViewById(rootView, id);
      if (userFullName == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_subscribe;
      TextView userSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribe == null) {
        break missingId;
      }

      id = R.id.video_content;
      NestedScrollView videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      id = R.id.video_description;
      TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      // Reached only if no lookup broke out of the block, so each argument is non-null, as the
      // fields' @NonNull promises.
      return new CourseVideoViewerBinding((ConstraintLayout) rootView, addCommentTextLabel,
          commentsBlock, commentsUserIcon, iconArrowDown, player, playerContainer, prependProgress,
          recyclerView, title, titleBlock, userContainer, userFullName, userIcon, userInfo,
          userSubscribe, videoContent, videoDescription);
    }
    // Only the first missing ID in lookup order is named, for example "Missing required view with
    // ID: com.brimevik.smotrofon:id/player".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
