/*
 * Gives typed access to the views of R.layout.fragment_downloads_list. inflate builds the tree and
 * delegates to bind. bind checks ten child ids in order and constructs the object only if all are
 * found; otherwise it throws, naming the first id that is missing. Once built, the instance's
 * fields never change.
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

public final class FragmentDownloadsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other layouts here that reuse their root as container, this one is a separate view
   * that bind finds by R.id.container below the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button download;

  @NonNull
  public final TextView downloadStatus;

  @NonNull
  public final TextView permissionsNeededText;

  @NonNull
  public final ShapeableImageView poster;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextInputEditText url;

  @NonNull
  public final TextInputLayout urlLayout;

  @NonNull
  public final MaterialCardView videoCard;

  @NonNull
  public final ConstraintLayout videoContainer;

  /**
   * Private, so the only way to get an instance is through bind after all ten lookups succeed.
   */
  private FragmentDownloadsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Button download,
      @NonNull TextView downloadStatus, @NonNull TextView permissionsNeededText,
      @NonNull ShapeableImageView poster, @NonNull LinearProgressIndicator progress,
      @NonNull TextInputEditText url, @NonNull TextInputLayout urlLayout,
      @NonNull MaterialCardView videoCard, @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.container = container;
    this.download = download;
    this.downloadStatus = downloadStatus;
    this.permissionsNeededText = permissionsNeededText;
    this.poster = poster;
    this.progress = progress;
    this.url = url;
    this.urlLayout = urlLayout;
    this.videoCard = videoCard;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attachToRoot so that inflate returns the layout root itself.
    // Attaching, when requested, is done with addView.
    View root = inflater.inflate(R.layout.fragment_downloads_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is looked up as a descendant here, so a root that itself carries R.id.container
      // would not satisfy this lookup.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.download;
      Button download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download_status;
      TextView downloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.permissions_needed_text;
      TextView permissionsNeededText = ViewBindings.findChildViewById(rootView, id);
      if (permissionsNeededText == null) {
        break missingId;
      }

      id = R.id.poster;
      ShapeableImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.url;
      TextInputEditText url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      id = R.id.urlLayout;
      TextInputLayout urlLayout = ViewBindings.findChildViewById(rootView, id);
      if (urlLayout == null) {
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

      // rootView is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentDownloadsListBinding((ConstraintLayout) rootView, container, download,
          downloadStatus, permissionsNeededText, poster, progress, url, urlLayout, videoCard,
          videoContainer);
    }
    // getResourceName turns the numeric id of the failed lookup into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
