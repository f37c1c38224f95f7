/*
 * Wraps the fragment_capture layout: inflate builds the view tree and hands its root to bind,
 * which finds each required child by id, stops on the first one absent, and otherwise keeps every
 * view in a public final field. The root must be a ConstraintLayout and is exposed both by getRoot
 * and by the container field. All fields are final, so a binding stays tied to the one view tree
 * it was built from.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimevik.smotrofon.R;

public final class FragmentCaptureBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns it and container holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox audioSelection;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final TextView captureStatus;

  @NonNull
  public final TextView captureStatusSeconds;

  @NonNull
  public final TextView captureStatusTitle;

  /**
   * Not looked up by id: bind assigns the cast root view here, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RecyclerView qualitySelection;

  @NonNull
  public final ImageButton stopButton;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Private so instances come only from bind, after every view has been checked non-null.
   */
  private FragmentCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox audioSelection, @NonNull ImageButton cameraButton,
      @NonNull ImageButton captureButton, @NonNull TextView captureStatus,
      @NonNull TextView captureStatusSeconds, @NonNull TextView captureStatusTitle,
      @NonNull ConstraintLayout container, @NonNull Guideline horizontalGuideline,
      @NonNull PreviewView previewView, @NonNull RecyclerView qualitySelection,
      @NonNull ImageButton stopButton, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.audioSelection = audioSelection;
    this.cameraButton = cameraButton;
    this.captureButton = captureButton;
    this.captureStatus = captureStatus;
    this.captureStatusSeconds = captureStatusSeconds;
    this.captureStatusTitle = captureStatusTitle;
    this.container = container;
    this.horizontalGuideline = horizontalGuideline;
    this.previewView = previewView;
    this.qualitySelection = qualitySelection;
    this.stopButton = stopButton;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the root stays detached and the caller must add it
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than the
    // parent; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_capture, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the root's descendants in the written order, so if both capture_button and
   * stop_button were absent the error would name capture_button. Each result is cast to the
   * local's type, so a view of another class under an id ends in ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static FragmentCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.audio_selection;
      CheckBox audioSelection = ViewBindings.findChildViewById(rootView, id);
      if (audioSelection == null) {
        break missingId;
      }

      id = R.id.camera_button;
      ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.capture_button;
      ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.capture_status;
      TextView captureStatus = ViewBindings.findChildViewById(rootView, id);
      if (captureStatus == null) {
        break missingId;
      }

      id = R.id.capture_status_seconds;
      TextView captureStatusSeconds = ViewBindings.findChildViewById(rootView, id);
      if (captureStatusSeconds == null) {
        break missingId;
      }

      id = R.id.capture_status_title;
      TextView captureStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (captureStatusTitle == null) {
        break missingId;
      }

      // Cast rather than looked up, because the lookup only searches below the root; a root of
      // another class fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      // This id is camelCase while the others are snake_case, so field names do not always match
      // their id names; search by the R.id constant when renaming.
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.quality_selection;
      RecyclerView qualitySelection = ViewBindings.findChildViewById(rootView, id);
      if (qualitySelection == null) {
        break missingId;
      }

      id = R.id.stop_button;
      ImageButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new FragmentCaptureBinding((ConstraintLayout) rootView, audioSelection, cameraButton,
          captureButton, captureStatus, captureStatusSeconds, captureStatusTitle, container,
          horizontalGuideline, previewView, qualitySelection, stopButton, verticalGuideline);
    }
    // id still holds the constant set just before the failed lookup, and getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
