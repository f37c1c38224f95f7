/*
 * Binds the views of the short-video add layout (poster image and card, progress indicators,
 * status texts, title input and a save button) to typed fields. The inflate overloads inflate that
 * layout and hand its root to bind. bind uses the root itself as container, then looks up each
 * remaining view by id and constructs the binding only once every one is found. The first missing
 * view ends binding with a NullPointerException that names its resource, so a returned binding
 * never holds a null field.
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

/**
 * Instances exist only through bind; each field is final and set once in the private constructor.
 */
public final class FragmentShortVideoAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, cast from the root in bind rather than found by lookup.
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
  public final LinearProgressIndicator progress;

  @NonNull
  public final Button save;

  @NonNull
  public final ConstraintLayout secondBlock;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final TextView titleInfo;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextView videoLoadingStatus;

  /**
   * Arguments arrive from bind in exactly this order, with rootView and container given the same
   * view.
   */
  private FragmentShortVideoAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView poster,
      @NonNull MaterialCardView posterCard, @NonNull ConstraintLayout posterContainer,
      @NonNull TextView posterLoadingStatus, @NonNull LinearProgressIndicator posterProgress,
      @NonNull LinearProgressIndicator progress, @NonNull Button save,
      @NonNull ConstraintLayout secondBlock, @NonNull TextInputEditText title,
      @NonNull TextView titleInfo, @NonNull TextInputLayout titleLayout,
      @NonNull TextView videoLoadingStatus) {
    this.rootView = rootView;
    this.container = container;
    this.poster = poster;
    this.posterCard = posterCard;
    this.posterContainer = posterContainer;
    this.posterLoadingStatus = posterLoadingStatus;
    this.posterProgress = posterProgress;
    this.progress = progress;
    this.save = save;
    this.secondBlock = secondBlock;
    this.title = title;
    this.titleInfo = titleInfo;
    this.titleLayout = titleLayout;
    this.videoLoadingStatus = videoLoadingStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortVideoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortVideoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root that bind needs, not the parent. A
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_short_video_add, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortVideoAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below. A successful
    // pass returns from inside the block.
    missingId: {
      // The root is used directly because the lookups below only search views under rootView. No
      // null check is needed, but the cast throws ClassCastException if the layout root is another
      // type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is set before each lookup so it names the failing view after a break. For example, if
      // poster is found but posterCard is not, id still holds R.id.posterCard.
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

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.title;
      TextInputEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleInfo;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.video_loading_status;
      TextView videoLoadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingStatus == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. rootView is cast again here, giving the
      // same object as container.
      return new FragmentShortVideoAddBinding((ConstraintLayout) rootView, container, poster,
          posterCard, posterContainer, posterLoadingStatus, posterProgress, progress, save,
          secondBlock, title, titleInfo, titleLayout, videoLoadingStatus);
    }
    // getResourceName gives the package:type/entry form, e.g. com.brimevik.smotrofon:id/save when
    // the save button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
