/*
 * Holds typed references to the views of the video_viewer layout, so screen code can reach the
 * player, title, description, user block, comment list and action buttons without repeated id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. Bind searches
 * that tree id by id and passes the results to the private constructor. If a required view cannot
 * be found, bind stops with a NullPointerException naming that id. The like, dislike, share and
 * download views and the divider may be absent and stay null. All references are final, so a
 * binding reflects the tree as it was when bind ran.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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

public final class VideoViewerBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same view given to bind, cast to ConstraintLayout there, and the
   * object getRoot returns so callers can attach or show the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCommentTextLabel;

  @Nullable
  public final LinearLayout blockDislike;

  @Nullable
  public final LinearLayout blockDownload;

  @Nullable
  public final LinearLayout blockLike;

  @Nullable
  public final LinearLayout blockShare;

  @NonNull
  public final ConstraintLayout commentsBlock;

  @NonNull
  public final ImageView commentsUserIcon;

  @NonNull
  public final LinearLayout controlButtons;

  @Nullable
  public final Button dislikeButton;

  /**
   * Kept as a plain View, so only View methods apply without a cast; like the other optional views
   * it can be null.
   */
  @Nullable
  public final View divider;

  @NonNull
  public final ImageView iconArrowDown;

  @Nullable
  public final ImageButton iconDislike;

  @Nullable
  public final ImageButton iconDownload;

  @Nullable
  public final ImageButton iconLike;

  @Nullable
  public final ImageButton iconShare;

  @Nullable
  public final Button likeButton;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final LinearProgressIndicator prependProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final Button shareButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBlock;

  @Nullable
  public final TextView titleIconDislike;

  @Nullable
  public final TextView titleIconDownload;

  @Nullable
  public final TextView titleIconLike;

  @Nullable
  public final TextView titleIconShare;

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
   * Called only from bind once every required view is found; it just stores the references it
   * receives, so adding a view means extending this parameter list, the field list and the call in
   * bind together.
   */
  private VideoViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCommentTextLabel, @Nullable LinearLayout blockDislike,
      @Nullable LinearLayout blockDownload, @Nullable LinearLayout blockLike,
      @Nullable LinearLayout blockShare, @NonNull ConstraintLayout commentsBlock,
      @NonNull ImageView commentsUserIcon, @NonNull LinearLayout controlButtons,
      @Nullable Button dislikeButton, @Nullable View divider, @NonNull ImageView iconArrowDown,
      @Nullable ImageButton iconDislike, @Nullable ImageButton iconDownload,
      @Nullable ImageButton iconLike, @Nullable ImageButton iconShare, @Nullable Button likeButton,
      @NonNull PlayerView player, @NonNull ConstraintLayout playerContainer,
      @NonNull LinearProgressIndicator prependProgress, @NonNull RecyclerView recyclerView,
      @Nullable Button shareButton, @NonNull TextView title, @NonNull LinearLayout titleBlock,
      @Nullable TextView titleIconDislike, @Nullable TextView titleIconDownload,
      @Nullable TextView titleIconLike, @Nullable TextView titleIconShare,
      @NonNull LinearLayout userContainer, @NonNull TextView userFullName,
      @NonNull ImageView userIcon, @NonNull TextView userInfo, @NonNull TextView userSubscribe,
      @NonNull NestedScrollView videoContent, @NonNull TextView videoDescription) {
    this.rootView = rootView;
    this.addCommentTextLabel = addCommentTextLabel;
    this.blockDislike = blockDislike;
    this.blockDownload = blockDownload;
    this.blockLike = blockLike;
    this.blockShare = blockShare;
    this.commentsBlock = commentsBlock;
    this.commentsUserIcon = commentsUserIcon;
    this.controlButtons = controlButtons;
    this.dislikeButton = dislikeButton;
    this.divider = divider;
    this.iconArrowDown = iconArrowDown;
    this.iconDislike = iconDislike;
    this.iconDownload = iconDownload;
    this.iconLike = iconLike;
    this.iconShare = iconShare;
    this.likeButton = likeButton;
    this.player = player;
    this.playerContainer = playerContainer;
    this.prependProgress = prependProgress;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
    this.title = title;
    this.titleBlock = titleBlock;
    this.titleIconDislike = titleIconDislike;
    this.titleIconDownload = titleIconDownload;
    this.titleIconLike = titleIconLike;
    this.titleIconShare = titleIconShare;
    this.userContainer = userContainer;
    this.userFullName = userFullName;
    this.userIcon = userIcon;
    this.userInfo = userInfo;
    this.userSubscribe = userSubscribe;
    this.videoContent = videoContent;
    this.videoDescription = videoDescription;
  }

  /**
   * Returns the root stored at construction, the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout root gets no parent-based layout
   * params; use the three-argument form when a container is known.
   */
  @NonNull
  public static VideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the call returns the layout root itself rather than
    // parent, which is what bind needs; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.video_viewer, parent, false);
    // Attaching happens here instead, so parent must be non-null whenever attachToParent is true,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return VideoViewerBinding.bind(root);
  }

  /**
   * Works on any view whose subtree holds the video_viewer ids, but the root itself must be a
   * ConstraintLayout because of the cast before construction.
   */
  @NonNull
  public static VideoViewerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below; optional views may stay null.
    int id;
    // The labeled block lets each failed required lookup jump straight past the return; id is
    // written before every lookup so that, on a jump, it still holds the id that failed.
    missingId: {
      id = R.id.addCommentTextLabel;
      // findChildViewById is generic, so a view that exists under this id but has another type
      // throws ClassCastException at this assignment rather than reaching the null check.
      TextView addCommentTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (addCommentTextLabel == null) {
        break missingId;
      }

      // No null check follows: an absent block_dislike simply leaves this local null, and
      // construction goes ahead.
      id = R.id.block_dislike;
      LinearLayout blockDislike = ViewBindings.findChildViewById(rootView, id);

      id = R.id.block_download;
      LinearLayout blockDownload = ViewBindings.findChildViewById(rootView, id);

      id = R.id.block_like;
      LinearLayout blockLike = ViewBindings.findChildViewById(rootView, id);

      id = R.id.block_share;
      LinearLayout blockShare = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.control_buttons;
      LinearLayout controlButtons = ViewBindings.findChildViewById(rootView, id);
      if (controlButtons == null) {
        break missingId;
      }

      id = R.id.dislikeButton;
      Button dislikeButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);

      id = R.id.icon_arrow_down;
      ImageView iconArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowDown == null) {
        break missingId;
      }

      id = R.id.icon_dislike;
      ImageButton iconDislike = ViewBindings.findChildViewById(rootView, id);

      id = R.id.icon_download;
      ImageButton iconDownload = ViewBindings.findChildViewById(rootView, id);

      id = R.id.icon_like;
      ImageButton iconLike = ViewBindings.findChildViewById(rootView, id);

      id = R.id.icon_share;
      ImageButton iconShare = ViewBindings.findChildViewById(rootView, id);

      id = R.id.likeButton;
      Button likeButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.player;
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

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);

      // Required views are checked in this order, so only the first missing one is reported; if
      // both title and user_info were absent, the message would name title, and user_info would
      // surface only after title is present.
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

      id = R.id.title_icon_dislike;
      TextView titleIconDislike = ViewBindings.findChildViewById(rootView, id);

      id = R.id.title_icon_download;
      TextView titleIconDownload = ViewBindings.findChildViewById(rootView, id);

      id = R.id.title_icon_like;
      TextView titleIconLike = ViewBindings.findChildViewById(rootView, id);

      id = R.id.title_icon_share;
      TextView titleIconShare = ViewBindings.findChildViewById(rootView, id);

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

      // Reached only when all required lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, even though every child was found.
      return new VideoViewerBinding((ConstraintLayout) rootView, addCommentTextLabel, blockDislike,
          blockDownload, blockLike, blockShare, commentsBlock, commentsUserIcon, controlButtons,
          dislikeButton, divider, iconArrowDown, iconDislike, iconDownload, iconLike, iconShare,
          likeButton, player, playerContainer, prependProgress, recyclerView, shareButton, title,
          titleBlock, titleIconDislike, titleIconDownload, titleIconLike, titleIconShare,
          userContainer, userFullName, userIcon, userInfo, userSubscribe, videoContent,
          videoDescription);
    }
    // Only reached through a break; getResourceName turns the failing numeric id back into its
    // full package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
