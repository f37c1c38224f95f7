/*
 * Gives typed access to the views of R.layout.fragment_course_videolesson_edit, so callers use
 * fields instead of repeated id lookups. inflate builds the layout from its resource and hands the
 * new tree to bind. bind can also be called directly on a tree that is already inflated. bind
 * searches the root for each required id in a fixed order and returns an instance only when every
 * lookup succeeds. Otherwise it throws, naming the first id that was not found.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimevik.smotrofon.R;

/**
 * Every field is final and assigned once in the private constructor, so an instance always
 * reflects the tree it was bound to. A different tree needs a new instance from bind.
 */
public final class FragmentCourseVideolessonEditBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and returned through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addPosterButton;

  @NonNull
  public final LinearProgressIndicator appendProgress;

  @NonNull
  public final ConstraintLayout c;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialSwitch isActive;

  @NonNull
  public final TextView isActiveLabel;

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
  public final HorizontalScrollView sortOrderBlock;

  @NonNull
  public final TextView sortOrderLabel;

  @NonNull
  public final LinearLayout sortOrderList;

  @NonNull
  public final TextInputEditText text;

  @NonNull
  public final TextInputLayout textLayout;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final TextInputLayout titleLayout;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling it.
   */
  private FragmentCourseVideolessonEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addPosterButton, @NonNull LinearProgressIndicator appendProgress,
      @NonNull ConstraintLayout c, @NonNull ConstraintLayout container,
      @NonNull MaterialSwitch isActive, @NonNull TextView isActiveLabel,
      @NonNull ShapeableImageView poster, @NonNull MaterialCardView posterCard,
      @NonNull ConstraintLayout posterContainer, @NonNull TextView posterLoadingStatus,
      @NonNull LinearProgressIndicator posterProgress,
      @NonNull LinearProgressIndicator prependProgress, @NonNull Button save,
      @NonNull HorizontalScrollView sortOrderBlock, @NonNull TextView sortOrderLabel,
      @NonNull LinearLayout sortOrderList, @NonNull TextInputEditText text,
      @NonNull TextInputLayout textLayout, @NonNull TextInputEditText title,
      @NonNull TextInputLayout titleLayout) {
    this.rootView = rootView;
    this.addPosterButton = addPosterButton;
    this.appendProgress = appendProgress;
    this.c = c;
    this.container = container;
    this.isActive = isActive;
    this.isActiveLabel = isActiveLabel;
    this.poster = poster;
    this.posterCard = posterCard;
    this.posterContainer = posterContainer;
    this.posterLoadingStatus = posterLoadingStatus;
    this.posterProgress = posterProgress;
    this.prependProgress = prependProgress;
    this.save = save;
    this.sortOrderBlock = sortOrderBlock;
    this.sortOrderLabel = sortOrderLabel;
    this.sortOrderList = sortOrderList;
    this.text = text;
    this.textLayout = textLayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the exact view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not resolved against any container
   * and the view is left unattached.
   */
  @NonNull
  public static FragmentCourseVideolessonEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater so the root's layout_ attributes are resolved against it, but
   * always passes false for attaching. Attaching is done separately with addView, so the returned
   * binding wraps the layout root and not the parent.
   */
  @NonNull
  public static FragmentCourseVideolessonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_videolesson_edit, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with ViewBindings.findChildViewById, which searches below rootView by id,
   * and breaks out of the labelled block on the first miss. Each lookup first stores its id in id,
   * so after a break id names exactly the view that was missing. rootView must be a
   * ConstraintLayout, since it is cast for both container and the root field.
   */
  @NonNull
  public static FragmentCourseVideolessonEditBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any break skips the constructor call and falls through to the error path.
    // Reaching the return therefore means every lookup succeeded.
    missingId: {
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

      id = R.id.c;
      ConstraintLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // No lookup here, so id keeps its previous value. A root of another type raises
      // ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.isActive;
      MaterialSwitch isActive = ViewBindings.findChildViewById(rootView, id);
      if (isActive == null) {
        break missingId;
      }

      id = R.id.isActiveLabel;
      TextView isActiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (isActiveLabel == null) {
        break missingId;
      }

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

      id = R.id.sortOrderBlock;
      HorizontalScrollView sortOrderBlock = ViewBindings.findChildViewById(rootView, id);
      if (sortOrderBlock == null) {
        break missingId;
      }

      id = R.id.sortOrderLabel;
      TextView sortOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (sortOrderLabel == null) {
        break missingId;
      }

      id = R.id.sortOrderList;
      LinearLayout sortOrderList = ViewBindings.findChildViewById(rootView, id);
      if (sortOrderList == null) {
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

      // Reached only when every lookup above returned non-null, which keeps the @NonNull promise
      // on each field.
      return new FragmentCourseVideolessonEditBinding((ConstraintLayout) rootView, addPosterButton,
          appendProgress, c, container, isActive, isActiveLabel, poster, posterCard,
          posterContainer, posterLoadingStatus, posterProgress, prependProgress, save,
          sortOrderBlock, sortOrderLabel, sortOrderList, text, textLayout, title, titleLayout);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // "com.brimevik.smotrofon:id/save".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in order, so when several ids are absent only the first is reported. For
    // example, if both save and title are missing, the message names save.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
