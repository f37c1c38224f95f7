/*
 * Gives typed access to the views of R.layout.fragment_edit_video: an ExoPlayer PlayerView, five
 * effect image views, tool buttons, a progress indicator and toolbar text. inflate builds the
 * layout and passes the root to bind. bind looks up each id in order and reuses the root itself as
 * container. It builds the instance only when every lookup succeeds; otherwise it throws with the
 * name of the first missing id.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brimevik.smotrofon.R;

/**
 * All fields are final and set once in the private constructor, so a new tree needs a new binding
 * from bind.
 */
public final class FragmentEditVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton close;

  /**
   * Same object as rootView, since bind casts the root for this field instead of searching.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageButton done;

  @NonNull
  public final ImageView effect0;

  @NonNull
  public final ImageView effect1;

  @NonNull
  public final ImageView effect2;

  @NonNull
  public final ImageView effect3;

  /**
   * There is no field for index 4, so code iterating the effect views must not assume consecutive
   * numbering.
   */
  @NonNull
  public final ImageView effect5;

  @NonNull
  public final ImageButton effects;

  @NonNull
  public final HorizontalScrollView effectsContainer;

  @NonNull
  public final LinearLayout effectsContainerLinearLayout;

  @NonNull
  public final ImageButton music;

  @NonNull
  public final TextView nameToolbar;

  /**
   * Only the view reference is held; nothing in this class creates, attaches or releases a player.
   */
  @NonNull
  public final PlayerView player;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView statusPercents;

  @NonNull
  public final ImageButton stickers;

  @NonNull
  public final ConstraintLayout tools;

  @NonNull
  public final ConstraintLayout videoViewerContainer;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private FragmentEditVideoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout appBar,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton close,
      @NonNull ConstraintLayout container, @NonNull ImageButton done, @NonNull ImageView effect0,
      @NonNull ImageView effect1, @NonNull ImageView effect2, @NonNull ImageView effect3,
      @NonNull ImageView effect5, @NonNull ImageButton effects,
      @NonNull HorizontalScrollView effectsContainer,
      @NonNull LinearLayout effectsContainerLinearLayout, @NonNull ImageButton music,
      @NonNull TextView nameToolbar, @NonNull PlayerView player,
      @NonNull LinearProgressIndicator progress, @NonNull TextView statusPercents,
      @NonNull ImageButton stickers, @NonNull ConstraintLayout tools,
      @NonNull ConstraintLayout videoViewerContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.close = close;
    this.container = container;
    this.done = done;
    this.effect0 = effect0;
    this.effect1 = effect1;
    this.effect2 = effect2;
    this.effect3 = effect3;
    this.effect5 = effect5;
    this.effects = effects;
    this.effectsContainer = effectsContainer;
    this.effectsContainerLinearLayout = effectsContainerLinearLayout;
    this.music = music;
    this.nameToolbar = nameToolbar;
    this.player = player;
    this.progress = progress;
    this.statusPercents = statusPercents;
    this.stickers = stickers;
    this.tools = tools;
    this.videoViewerContainer = videoViewerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root. Attaching happens afterwards with
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each id with ViewBindings.findChildViewById, writing the id into
   * id before each lookup. On the first null it breaks out of the labelled block, and id then
   * identifies the missing view. rootView must be a ConstraintLayout, because it is cast for both
   * container and the root field.
   */
  @NonNull
  public static FragmentEditVideoBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the constructor and falls through to the throw, so the return is reached
    // only after all lookups succeed.
    missingId: {
      id = R.id.appBar;
      LinearLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // No lookup, so id still holds R.id.close here. A root of another type raises
      // ClassCastException rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.done;
      ImageButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.effect_0;
      ImageView effect0 = ViewBindings.findChildViewById(rootView, id);
      if (effect0 == null) {
        break missingId;
      }

      id = R.id.effect_1;
      ImageView effect1 = ViewBindings.findChildViewById(rootView, id);
      if (effect1 == null) {
        break missingId;
      }

      id = R.id.effect_2;
      ImageView effect2 = ViewBindings.findChildViewById(rootView, id);
      if (effect2 == null) {
        break missingId;
      }

      id = R.id.effect_3;
      ImageView effect3 = ViewBindings.findChildViewById(rootView, id);
      if (effect3 == null) {
        break missingId;
      }

      // The lookups jump from effect_3 to effect_5. No effect_4 id is checked, so whether the
      // layout has one does not affect binding.
      id = R.id.effect_5;
      ImageView effect5 = ViewBindings.findChildViewById(rootView, id);
      if (effect5 == null) {
        break missingId;
      }

      id = R.id.effects;
      ImageButton effects = ViewBindings.findChildViewById(rootView, id);
      if (effects == null) {
        break missingId;
      }

      id = R.id.effects_container;
      HorizontalScrollView effectsContainer = ViewBindings.findChildViewById(rootView, id);
      if (effectsContainer == null) {
        break missingId;
      }

      id = R.id.effects_container_linear_layout;
      LinearLayout effectsContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectsContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.music;
      ImageButton music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.nameToolbar;
      TextView nameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nameToolbar == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.status_percents;
      TextView statusPercents = ViewBindings.findChildViewById(rootView, id);
      if (statusPercents == null) {
        break missingId;
      }

      id = R.id.stickers;
      ImageButton stickers = ViewBindings.findChildViewById(rootView, id);
      if (stickers == null) {
        break missingId;
      }

      id = R.id.tools;
      ConstraintLayout tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.video_viewer_container;
      ConstraintLayout videoViewerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewerContainer == null) {
        break missingId;
      }

      // Every argument has been checked non-null above, which keeps the @NonNull promise on each
      // field.
      return new FragmentEditVideoBinding((ConstraintLayout) rootView, appBar, appBarLayout, close,
          container, done, effect0, effect1, effect2, effect3, effect5, effects, effectsContainer,
          effectsContainerLinearLayout, music, nameToolbar, player, progress, statusPercents,
          stickers, tools, videoViewerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With lookups in order, only the first absent id is reported. For example, if both player and
    // tools are missing, the message names player.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
