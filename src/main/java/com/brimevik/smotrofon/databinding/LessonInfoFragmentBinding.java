/*
 * Gives typed access to the ConstraintLayout root of lesson_info_fragment and to eleven named
 * children: buttons, two progress indicators, a scrolling description and a CounterFab. The
 * inflate overloads inflate the layout and pass it to bind, which callers may also use on a view
 * they inflated themselves. bind resolves the children in a fixed order and throws a
 * NullPointerException naming the first missing one. The root is cast only when the instance is
 * built, so every field of a returned instance is non-null and typed as the layout declares.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andremion.counterfab.CounterFab;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brimevik.smotrofon.R;

public final class LessonInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton begin;

  @NonNull
  public final LinearLayout controlButtons;

  @NonNull
  public final TextView description;

  @NonNull
  public final ScrollView descriptionContainer;

  @NonNull
  public final Button dislikeButton;

  @NonNull
  public final ImageView img;

  @NonNull
  public final Button likeButton;

  /**
   * Both loading and prependProgress are LinearProgressIndicator views, and only their resource
   * IDs, loading and prepend_progress, tell them apart during lookup.
   */
  @NonNull
  public final LinearProgressIndicator loading;

  @NonNull
  public final TextView loadingProgress;

  @NonNull
  public final LinearProgressIndicator prependProgress;

  @NonNull
  public final CounterFab youtube;

  /**
   * Private, so bind is the only caller, and bind calls it only once every lookup has succeeded.
   */
  private LessonInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton begin, @NonNull LinearLayout controlButtons,
      @NonNull TextView description, @NonNull ScrollView descriptionContainer,
      @NonNull Button dislikeButton, @NonNull ImageView img, @NonNull Button likeButton,
      @NonNull LinearProgressIndicator loading, @NonNull TextView loadingProgress,
      @NonNull LinearProgressIndicator prependProgress, @NonNull CounterFab youtube) {
    this.rootView = rootView;
    this.begin = begin;
    this.controlButtons = controlButtons;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.dislikeButton = dislikeButton;
    this.img = img;
    this.likeButton = likeButton;
    this.loading = loading;
    this.loadingProgress = loadingProgress;
    this.prependProgress = prependProgress;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no container, the root's layout attributes get
    // no params and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the inflater returns the layout's root rather
    // than parent and bind checks the right view.
    View root = inflater.inflate(R.layout.lesson_info_fragment, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonInfoFragmentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // Lookups search the root's descendants in this order; with both begin and youtube missing,
      // begin is the one reported, because its check breaks first.
      id = R.id.begin;
      ExtendedFloatingActionButton begin = ViewBindings.findChildViewById(rootView, id);
      if (begin == null) {
        break missingId;
      }

      // The resource IDs mix styles, as with control_buttons here and descriptionContainer below,
      // so failure messages use the ID spelling, not the field name.
      id = R.id.control_buttons;
      LinearLayout controlButtons = ViewBindings.findChildViewById(rootView, id);
      if (controlButtons == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      ScrollView descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.dislikeButton;
      Button dislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.likeButton;
      Button likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      TextView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // A view with the ID loading does not satisfy this check; the lookup matches only the
      // prepend_progress ID.
      id = R.id.prepend_progress;
      LinearProgressIndicator prependProgress = ViewBindings.findChildViewById(rootView, id);
      if (prependProgress == null) {
        break missingId;
      }

      id = R.id.youtube;
      CounterFab youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eleven lookups succeed, so a root of another
      // type throws ClassCastException last.
      return new LessonInfoFragmentBinding((ConstraintLayout) rootView, begin, controlButtons,
          description, descriptionContainer, dislikeButton, img, likeButton, loading,
          loadingProgress, prependProgress, youtube);
    }
    // Reached only through a break; id still holds the failed lookup's ID, and getResourceName
    // renders it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
