/*
 * Wraps the fragment_course_videolesson_add layout: inflate builds the view tree and passes its
 * root to bind, which looks up twenty-five child views by id, fails on the first one absent, and
 * otherwise stores each in a public final field alongside the root. The root must be a
 * ConstraintLayout and is exposed both by getRoot and by container. Callers reach views through
 * these fields, and the set of views is fixed once the binding is built.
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

public final class FragmentCourseVideolessonAddBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; container refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of three Button fields, with addVideoButton and save; because they share a type, swapping
   * them still compiles, so check the R.id each one is bound from in bind.
   */
  @NonNull
  public final Button addPosterButton;

  @NonNull
  public final Button addVideoButton;

  /**
   * Four fields share the LinearProgressIndicator type (appendProgress, posterProgress,
   * prependProgress, videoProgress), so the compiler cannot catch one being used in place of
   * another.
   */
  @NonNull
  public final LinearProgressIndicator appendProgress;

  /**
   * Set from the cast root in bind, not from an id lookup, so it is the same view as rootView;
   * posterContainer, secondBlock and videoContainer are separate ConstraintLayouts found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialSwitch isActive;

  @NonNull
  public final TextView isActiveLabel;

  /**
   * poster and video share the ShapeableImageView type, as posterCard and videoCard share
   * MaterialCardView.
   */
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
  public final HorizontalScrollView sortOrderBlock;

  @NonNull
  public final TextView sortOrderLabel;

  @NonNull
  public final LinearLayout sortOrderList;

  /**
   * text and title are both TextInputEditText, each with a TextInputLayout field of matching name;
   * which layout holds which edit text is set by the layout resource, not by this class.
   */
  @NonNull
  public final TextInputEditText text;

  @NonNull
  public final TextInputLayout textLayout;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final ShapeableImageView video;

  @NonNull
  public final MaterialCardView videoCard;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final TextView videoLoadingStatus;

  @NonNull
  public final LinearProgressIndicator videoProgress;

  /**
   * Private: instances come only from bind, which passes a non-null view for every parameter in
   * declaration order.
   */
  private FragmentCourseVideolessonAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addPosterButton, @NonNull Button addVideoButton,
      @NonNull LinearProgressIndicator appendProgress, @NonNull ConstraintLayout container,
      @NonNull MaterialSwitch isActive, @NonNull TextView isActiveLabel,
      @NonNull ShapeableImageView poster, @NonNull MaterialCardView posterCard,
      @NonNull ConstraintLayout posterContainer, @NonNull TextView posterLoadingStatus,
      @NonNull LinearProgressIndicator posterProgress,
      @NonNull LinearProgressIndicator prependProgress, @NonNull Button save,
      @NonNull ConstraintLayout secondBlock, @NonNull HorizontalScrollView sortOrderBlock,
      @NonNull TextView sortOrderLabel, @NonNull LinearLayout sortOrderList,
      @NonNull TextInputEditText text, @NonNull TextInputLayout textLayout,
      @NonNull TextInputEditText title, @NonNull TextInputLayout titleLayout,
      @NonNull ShapeableImageView video, @NonNull MaterialCardView videoCard,
      @NonNull ConstraintLayout videoContainer, @NonNull TextView videoLoadingStatus,
      @NonNull LinearProgressIndicator videoProgress) {
    this.rootView = rootView;
    this.addPosterButton = addPosterButton;
    this.addVideoButton = addVideoButton;
    this.appendProgress = appendProgress;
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
    this.secondBlock = secondBlock;
    this.sortOrderBlock = sortOrderBlock;
    this.sortOrderLabel = sortOrderLabel;
    this.sortOrderList = sortOrderList;
    this.text = text;
    this.textLayout = textLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.video = video;
    this.videoCard = videoCard;
    this.videoContainer = videoContainer;
    this.videoLoadingStatus = videoLoadingStatus;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseVideolessonAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to no parent and no attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseVideolessonAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than the
    // parent; a given parent only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_course_videolesson_add, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants in the written order and casts the result to the
   * local's type, so a view of another class under an id ends in ClassCastException rather than
   * the missing-view error. Order also decides the report: if both save and videoCard are absent,
   * the message names save, because its check comes first.
   */
  @NonNull
  public static FragmentCourseVideolessonAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids mix camelCase, as here, and snake_case, as in append_progress, while field names are
      // camelCase throughout, so rename or search by the R.id constant rather than the field name.
      id = R.id.addPosterButton;
      Button addPosterButton = ViewBindings.findChildViewById(rootView, id);
      if (addPosterButton == null) {
        break missingId;
      }

      id = R.id.addVideoButton;
      Button addVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (addVideoButton == null) {
        break missingId;
      }

      id = R.id.append_progress;
      LinearProgressIndicator appendProgress = ViewBindings.findChildViewById(rootView, id);
      if (appendProgress == null) {
        break missingId;
      }

      // Cast between lookups: if addPosterButton, addVideoButton or append_progress is missing,
      // the NullPointerException is thrown before a root of another class could fail this cast
      // with ClassCastException.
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

      id = R.id.secondBlock;
      ConstraintLayout secondBlock = ViewBindings.findChildViewById(rootView, id);
      if (secondBlock == null) {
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

      id = R.id.video;
      ShapeableImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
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

      id = R.id.video_loading_status;
      TextView videoLoadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingStatus == null) {
        break missingId;
      }

      id = R.id.video_progress;
      LinearProgressIndicator videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      // Reached only once all twenty-five lookups returned a view; the root is cast again here for
      // the rootView parameter.
      return new FragmentCourseVideolessonAddBinding((ConstraintLayout) rootView, addPosterButton,
          addVideoButton, appendProgress, container, isActive, isActiveLabel, poster, posterCard,
          posterContainer, posterLoadingStatus, posterProgress, prependProgress, save, secondBlock,
          sortOrderBlock, sortOrderLabel, sortOrderList, text, textLayout, title, titleLayout, video,
          videoCard, videoContainer, videoLoadingStatus, videoProgress);
    }
    // id still holds the constant set just before the failed lookup, and getResourceName turns it
    // into its full resource name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing null was dereferenced, so a
    // caller handling this failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
