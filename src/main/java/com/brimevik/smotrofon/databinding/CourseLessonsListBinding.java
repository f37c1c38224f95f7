/*
 * Wraps the views of the course_lessons_list layout so callers reach them as typed fields. Callers
 * either inflate the layout through one of the inflate methods, which both end in bind, or pass an
 * already inflated view straight to bind. bind looks up each required child by resource ID in a
 * fixed order, stops at the first one that is absent and throws, and otherwise passes every view
 * to the private constructor. The resulting object only holds view references; it keeps no other
 * state and does no work after construction.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brimevik.smotrofon.R;

/**
 * Field names follow the layout IDs in camelCase, as bind shows: the ID comments_block fills
 * commentsBlock, and user_full_name and user_icon_url fill userFullName and userIconUrl.
 */
public final class CourseLessonsListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same View object that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCommentTextLabel;

  @NonNull
  public final MaterialCardView audienceBlock;

  @NonNull
  public final TextView audienceDescription;

  @NonNull
  public final TextView audienceTitle;

  @NonNull
  public final TextView authorTitle;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final ConstraintLayout commentsBlock;

  @NonNull
  public final ImageView commentsButton;

  @NonNull
  public final TextView commentsCounter;

  @NonNull
  public final ImageView commentsUserIcon;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialCardView descriptionBlock;

  @NonNull
  public final ShapeableImageView poster;

  @NonNull
  public final ConstraintLayout posterBlok;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialCardView requirementsBlock;

  @NonNull
  public final TextView requirementsDescription;

  @NonNull
  public final TextView requirementsTitle;

  @NonNull
  public final Button showCourseButton;

  @NonNull
  public final MaterialCardView statistic;

  @NonNull
  public final LinearLayout statisticList;

  @NonNull
  public final ImageView studentsButton;

  @NonNull
  public final TextView studentsCounter;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialCardView userBlock;

  @NonNull
  public final TextView userFullName;

  /**
   * Holds an ImageView, not a string, found under the ID user_icon_url.
   */
  @NonNull
  public final ImageView userIconUrl;

  @NonNull
  public final MaterialCardView whatToLearnBlock;

  @NonNull
  public final TextView whatToLearnDescription;

  @NonNull
  public final TextView whatToLearnTitle;

  /**
   * Only bind calls this, so each instance is built from views that were all found. Many
   * parameters share the type TextView or MaterialCardView, so swapping two arguments in bind
   * would still compile and silently point fields at the wrong views; keep the parameter order and
   * the call in bind in step.
   */
  private CourseLessonsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCommentTextLabel, @NonNull MaterialCardView audienceBlock,
      @NonNull TextView audienceDescription, @NonNull TextView audienceTitle,
      @NonNull TextView authorTitle, @NonNull Button buyButton,
      @NonNull ConstraintLayout commentsBlock, @NonNull ImageView commentsButton,
      @NonNull TextView commentsCounter, @NonNull ImageView commentsUserIcon,
      @NonNull NestedScrollView content, @NonNull TextView description,
      @NonNull MaterialCardView descriptionBlock, @NonNull ShapeableImageView poster,
      @NonNull ConstraintLayout posterBlok, @NonNull LinearProgressIndicator progress,
      @NonNull RecyclerView recyclerView, @NonNull MaterialCardView requirementsBlock,
      @NonNull TextView requirementsDescription, @NonNull TextView requirementsTitle,
      @NonNull Button showCourseButton, @NonNull MaterialCardView statistic,
      @NonNull LinearLayout statisticList, @NonNull ImageView studentsButton,
      @NonNull TextView studentsCounter, @NonNull TextView title,
      @NonNull MaterialCardView userBlock, @NonNull TextView userFullName,
      @NonNull ImageView userIconUrl, @NonNull MaterialCardView whatToLearnBlock,
      @NonNull TextView whatToLearnDescription, @NonNull TextView whatToLearnTitle) {
    this.rootView = rootView;
    this.addCommentTextLabel = addCommentTextLabel;
    this.audienceBlock = audienceBlock;
    this.audienceDescription = audienceDescription;
    this.audienceTitle = audienceTitle;
    this.authorTitle = authorTitle;
    this.buyButton = buyButton;
    this.commentsBlock = commentsBlock;
    this.commentsButton = commentsButton;
    this.commentsCounter = commentsCounter;
    this.commentsUserIcon = commentsUserIcon;
    this.content = content;
    this.description = description;
    this.descriptionBlock = descriptionBlock;
    this.poster = poster;
    this.posterBlok = posterBlok;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.requirementsBlock = requirementsBlock;
    this.requirementsDescription = requirementsDescription;
    this.requirementsTitle = requirementsTitle;
    this.showCourseButton = showCourseButton;
    this.statistic = statistic;
    this.statisticList = statisticList;
    this.studentsButton = studentsButton;
    this.studentsCounter = studentsCounter;
    this.title = title;
    this.userBlock = userBlock;
    this.userFullName = userFullName;
    this.userIconUrl = userIconUrl;
    this.whatToLearnBlock = whatToLearnBlock;
    this.whatToLearnDescription = whatToLearnDescription;
    this.whatToLearnTitle = whatToLearnTitle;
  }

  /**
   * Satisfies ViewBinding by returning the top view, whose descendants are the public fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
   * attributes in the XML are dropped; use the three-argument form when a parent is known.
   */
  @NonNull
  public static CourseLessonsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater create LayoutParams that suit that parent even though the
   * view is not attached during inflation.
   */
  @NonNull
  public static CourseLessonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root; with true
    // it would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.course_lessons_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly;
    // the view is attached only after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a ConstraintLayout with each
   * required ID below it; a wrong root type ends in a ClassCastException at the constructor call,
   * and a missing ID ends in the NullPointerException below.
   */
  @NonNull
  public static CourseLessonsListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID that failed and can
    // be named in the exception.
    int id;
    // Success leaves through the return at the end of this block, so code after the block runs
    // only after a break.
    missingId: {
      // Lookups run in a fixed order and only the first missing ID is reported; if poster and
      // title were both absent, the message would name poster, since it is checked earlier.
      id = R.id.addCommentTextLabel;
      TextView addCommentTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (addCommentTextLabel == null) {
        break missingId;
      }

      id = R.id.audienceBlock;
      MaterialCardView audienceBlock = ViewBindings.findChildViewById(rootView, id);
      if (audienceBlock == null) {
        break missingId;
      }

      id = R.id.audienceDescription;
      TextView audienceDescription = ViewBindings.findChildViewById(rootView, id);
      if (audienceDescription == null) {
        break missingId;
      }

      id = R.id.audienceTitle;
      TextView audienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (audienceTitle == null) {
        break missingId;
      }

      id = R.id.authorTitle;
      TextView authorTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorTitle == null) {
        break missingId;
      }

      id = R.id.buyButton;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      // The ID here is snake_case while the field is camelCase; a search for the field name in the
      // layout XML will not find it.
      id = R.id.comments_block;
      ConstraintLayout commentsBlock = ViewBindings.findChildViewById(rootView, id);
      if (commentsBlock == null) {
        break missingId;
      }

      id = R.id.commentsButton;
      ImageView commentsButton = ViewBindings.findChildViewById(rootView, id);
      if (commentsButton == null) {
        break missingId;
      }

      id = R.id.commentsCounter;
      TextView commentsCounter = ViewBindings.findChildViewById(rootView, id);
      if (commentsCounter == null) {
        break missingId;
      }

      id = R.id.commentsUserIcon;
      ImageView commentsUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentsUserIcon == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionBlock;
      MaterialCardView descriptionBlock = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBlock == null) {
        break missingId;
      }

      id = R.id.poster;
      ShapeableImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.posterBlok;
      ConstraintLayout posterBlok = ViewBindings.findChildViewById(rootView, id);
      if (posterBlok == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Assigning the lookup to a RecyclerView variable means a view of another type under this ID
      // fails with a ClassCastException here rather than with the missing-view message.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.requirementsBlock;
      MaterialCardView requirementsBlock = ViewBindings.findChildViewById(rootView, id);
      if (requirementsBlock == null) {
        break missingId;
      }

      id = R.id.requirementsDescription;
      TextView requirementsDescription = ViewBindings.findChildViewById(rootView, id);
      if (requirementsDescription == null) {
        break missingId;
      }

      id = R.id.requirementsTitle;
      TextView requirementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (requirementsTitle == null) {
        break missingId;
      }

      id = R.id.showCourseButton;
      Button showCourseButton = ViewBindings.findChildViewById(rootView, id);
      if (showCourseButton == null) {
        break missingId;
      }

      id = R.id.statistic;
      MaterialCardView statistic = ViewBindings.findChildViewById(rootView, id);
      if (statistic == null) {
        break missingId;
      }

      id = R.id.statisticList;
      LinearLayout statisticList = ViewBindings.findChildViewById(rootView, id);
      if (statisticList == null) {
        break missingId;
      }

      id = R.id.studentsButton;
      ImageView studentsButton = ViewBindings.findChildViewById(rootView, id);
      if (studentsButton == null) {
        break missingId;
      }

      id = R.id.studentsCounter;
      TextView studentsCounter = ViewBindings.findChildViewById(rootView, id);
      if (studentsCounter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userBlock;
      MaterialCardView userBlock = ViewBindings.findChildViewById(rootView, id);
      if (userBlock == null) {
        break missingId;
      }

      // Same snake_case ID to camelCase field mapping as comments_block, also used for
      // user_icon_url below.
      id = R.id.user_full_name;
      TextView userFullName = ViewBindings.findChildViewById(rootView, id);
      if (userFullName == null) {
        break missingId;
      }

      id = R.id.user_icon_url;
      ImageView userIconUrl = ViewBindings.findChildViewById(rootView, id);
      if (userIconUrl == null) {
        break missingId;
      }

      id = R.id.whatToLearnBlock;
      MaterialCardView whatToLearnBlock = ViewBindings.findChildViewById(rootView, id);
      if (whatToLearnBlock == null) {
        break missingId;
      }

      id = R.id.whatToLearnDescription;
      TextView whatToLearnDescription = ViewBindings.findChildViewById(rootView, id);
      if (whatToLearnDescription == null) {
        break missingId;
      }

      id = R.id.whatToLearnTitle;
      TextView whatToLearnTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatToLearnTitle == null) {
        break missingId;
      }

      // Reached only when each lookup returned non-null, which is what lets every field be
      // declared @NonNull.
      return new CourseLessonsListBinding((ConstraintLayout) rootView, addCommentTextLabel,
          audienceBlock, audienceDescription, audienceTitle, authorTitle, buyButton, commentsBlock,
          commentsButton, commentsCounter, commentsUserIcon, content, description, descriptionBlock,
          poster, posterBlok, progress, recyclerView, requirementsBlock, requirementsDescription,
          requirementsTitle, showCourseButton, statistic, statisticList, studentsButton,
          studentsCounter, title, userBlock, userFullName, userIconUrl, whatToLearnBlock,
          whatToLearnDescription, whatToLearnTitle);
    }
    // Turns the numeric ID into a readable "package:type/entry" name for the message, for example
    // com.brimevik.smotrofon:id/poster.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound object;
    // the message carries the resource name built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
