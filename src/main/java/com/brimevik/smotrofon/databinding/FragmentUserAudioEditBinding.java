/*
 * Gives typed, final fields for the views of the fragment_user_audio_edit layout. It follows the
 * same path as the add-screen binding: inflate builds the tree, and bind resolves each view by id
 * in a fixed order and throws on the first one it cannot find. The root is exposed both through
 * getRoot and the container field, which are the same ConstraintLayout.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimevik.smotrofon.R;

public final class FragmentUserAudioEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator appendProgress;

  @NonNull
  public final ConstraintLayout c;

  /**
   * This is the root cast to ConstraintLayout, not a looked-up child, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ImageView poster;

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
   * Private and only stores views that bind has already null-checked, so every public field of a
   * returned binding is non-null.
   */
  private FragmentUserAudioEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator appendProgress, @NonNull ConstraintLayout c,
      @NonNull ConstraintLayout container, @NonNull Button editButton, @NonNull ImageView poster,
      @NonNull LinearProgressIndicator prependProgress, @NonNull Button save,
      @NonNull TextInputEditText text, @NonNull TextInputLayout textLayout,
      @NonNull TextInputEditText title, @NonNull TextInputLayout titleLayout) {
    this.rootView = rootView;
    this.appendProgress = appendProgress;
    this.c = c;
    this.container = container;
    this.editButton = editButton;
    this.poster = poster;
    this.prependProgress = prependProgress;
    this.save = save;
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
  public static FragmentUserAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_audio_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAudioEditBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks past the return with id still set to the missing view's id. If
    // poster is absent, for example, the lookups for prependProgress and later views never run.
    missingId: {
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

      // No lookup or null check here. A root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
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

      // Reached only after all lookups succeed. rootView and container receive the same cast root.
      return new FragmentUserAudioEditBinding((ConstraintLayout) rootView, appendProgress, c,
          container, editButton, poster, prependProgress, save, text, textLayout, title,
          titleLayout);
    }
    // Resolves the first missing id to its resource name so the thrown message names the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
