/*
 * Gives typed, final fields for the views of the fragment_user_audio_add layout, so callers do not
 * have to look them up again. The constructor is private, so the only way to get an instance is
 * through inflate or bind. inflate builds the view tree and passes its root to bind. bind finds
 * each field by id in a fixed order and throws an exception naming the first id it cannot find, so
 * any binding it returns has every field set. The root is reachable both through getRoot and the
 * container field, which hold the same ConstraintLayout.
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

public final class FragmentUserAudioAddBinding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot returns it, and bind also stores the same object in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addAudioButton;

  @NonNull
  public final Button addPosterButton;

  @NonNull
  public final LinearProgressIndicator appendProgress;

  @NonNull
  public final ShapeableImageView audio;

  @NonNull
  public final MaterialCardView audioCard;

  @NonNull
  public final ConstraintLayout audioContainer;

  @NonNull
  public final TextView audioLoadingStatus;

  @NonNull
  public final LinearProgressIndicator audioProgress;

  /**
   * This is the root cast to ConstraintLayout rather than a child looked up by id, so it is
   * identical to rootView.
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
  public final ConstraintLayout secondBlock;

  @NonNull
  public final TextInputEditText text;

  @NonNull
  public final TextInputLayout textLayout;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final TextInputLayout titleLayout;

  /**
   * Only stores views that bind has already found and null-checked. It does no lookups or checks
   * of its own, which is why it is private and reached only through bind.
   */
  private FragmentUserAudioAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addAudioButton, @NonNull Button addPosterButton,
      @NonNull LinearProgressIndicator appendProgress, @NonNull ShapeableImageView audio,
      @NonNull MaterialCardView audioCard, @NonNull ConstraintLayout audioContainer,
      @NonNull TextView audioLoadingStatus, @NonNull LinearProgressIndicator audioProgress,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView poster,
      @NonNull MaterialCardView posterCard, @NonNull ConstraintLayout posterContainer,
      @NonNull TextView posterLoadingStatus, @NonNull LinearProgressIndicator posterProgress,
      @NonNull LinearProgressIndicator prependProgress, @NonNull Button save,
      @NonNull ConstraintLayout secondBlock, @NonNull TextInputEditText text,
      @NonNull TextInputLayout textLayout, @NonNull TextInputEditText title,
      @NonNull TextInputLayout titleLayout) {
    this.rootView = rootView;
    this.addAudioButton = addAudioButton;
    this.addPosterButton = addPosterButton;
    this.appendProgress = appendProgress;
    this.audio = audio;
    this.audioCard = audioCard;
    this.audioContainer = audioContainer;
    this.audioLoadingStatus = audioLoadingStatus;
    this.audioProgress = audioProgress;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAudioAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAudioAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_audio_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAudioAddBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched. After a failed lookup it still names the missing
    // view, and the code after the labeled block uses it for the error message.
    int id;
    // Each failed lookup breaks out of this block past the return, so leaving the block always
    // means a view is missing. Lookups stop at the first miss: if audioCard is absent, id is left
    // as R.id.audioCard and the views after it are never searched.
    missingId: {
      id = R.id.addAudioButton;
      Button addAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (addAudioButton == null) {
        break missingId;
      }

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

      id = R.id.audio;
      ShapeableImageView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.audioCard;
      MaterialCardView audioCard = ViewBindings.findChildViewById(rootView, id);
      if (audioCard == null) {
        break missingId;
      }

      id = R.id.audioContainer;
      ConstraintLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.audio_loading_status;
      TextView audioLoadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (audioLoadingStatus == null) {
        break missingId;
      }

      id = R.id.audio_progress;
      LinearProgressIndicator audioProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioProgress == null) {
        break missingId;
      }

      // The root itself, with no id lookup and no null check. A root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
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

      // Reached only when every lookup succeeded. The root is cast again for rootView, so rootView
      // and container refer to the same object.
      return new FragmentUserAudioAddBinding((ConstraintLayout) rootView, addAudioButton,
          addPosterButton, appendProgress, audio, audioCard, audioContainer, audioLoadingStatus,
          audioProgress, container, poster, posterCard, posterContainer, posterLoadingStatus,
          posterProgress, prependProgress, save, secondBlock, text, textLayout, title, titleLayout);
    }
    // Turns the numeric id of the first missing view into its resource name for the message, so
    // the error points at a layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
