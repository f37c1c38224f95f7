/*
 * Binds the views of the fragment_user_course_edit layout to typed final fields. The set matches
 * the add-course binding, plus formContainer, a ConstraintLayout nested inside the root. Callers
 * obtain an instance through inflate, which inflates the layout and passes the root on to bind, or
 * call bind themselves on an existing tree. bind resolves each child by id in a fixed alphabetical
 * order and constructs the object only if none are missing. Otherwise it throws, naming the first
 * id it could not find. After construction the fields never change.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so the static factories below are the only way to obtain an instance.
 */
public final class FragmentUserCourseEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, and the same object as the public container field, since bind
   * passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addPosterButton;

  @NonNull
  public final LinearProgressIndicator appendProgress;

  @NonNull
  public final TextInputEditText audience;

  @NonNull
  public final TextInputLayout audienceLayout;

  /**
   * The root itself, cast rather than looked up, so it is the same view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout coursesList;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final TextInputLayout descriptionLayout;

  /**
   * Unlike container, this is a separate ConstraintLayout inside the tree, so bind must find it by
   * id. Its lookup sits between descriptionLayout and isActive to keep the alphabetical order.
   */
  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final MaterialSwitch isActive;

  @NonNull
  public final TextView isActiveLabel;

  @NonNull
  public final MaterialSwitch isPaid;

  @NonNull
  public final TextView isPaidLabel;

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
  public final TextInputEditText price;

  @NonNull
  public final TextInputLayout priceLayout;

  @NonNull
  public final TextInputEditText requirements;

  @NonNull
  public final TextInputLayout requirementsLayout;

  @NonNull
  public final Button save;

  @NonNull
  public final MaterialCardView selectGroup;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final TextView titleCourses;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextInputEditText whatToLearn;

  @NonNull
  public final TextInputLayout whatToLearnLayout;

  /**
   * Called only from bind, after every lookup has produced a non-null view. Parameters are
   * positional, and several share a type, such as the ConstraintLayouts rootView, container,
   * formContainer and posterContainer. Passing two of them in the wrong order would compile, yet
   * bind the wrong views. Change this list and the call in bind together.
   */
  private FragmentUserCourseEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addPosterButton, @NonNull LinearProgressIndicator appendProgress,
      @NonNull TextInputEditText audience, @NonNull TextInputLayout audienceLayout,
      @NonNull ConstraintLayout container, @NonNull LinearLayout coursesList,
      @NonNull TextInputEditText description, @NonNull TextInputLayout descriptionLayout,
      @NonNull ConstraintLayout formContainer, @NonNull MaterialSwitch isActive,
      @NonNull TextView isActiveLabel, @NonNull MaterialSwitch isPaid,
      @NonNull TextView isPaidLabel, @NonNull ShapeableImageView poster,
      @NonNull MaterialCardView posterCard, @NonNull ConstraintLayout posterContainer,
      @NonNull TextView posterLoadingStatus, @NonNull LinearProgressIndicator posterProgress,
      @NonNull LinearProgressIndicator prependProgress, @NonNull TextInputEditText price,
      @NonNull TextInputLayout priceLayout, @NonNull TextInputEditText requirements,
      @NonNull TextInputLayout requirementsLayout, @NonNull Button save,
      @NonNull MaterialCardView selectGroup, @NonNull TextInputEditText title,
      @NonNull TextView titleCourses, @NonNull TextInputLayout titleLayout,
      @NonNull TextInputEditText whatToLearn, @NonNull TextInputLayout whatToLearnLayout) {
    this.rootView = rootView;
    this.addPosterButton = addPosterButton;
    this.appendProgress = appendProgress;
    this.audience = audience;
    this.audienceLayout = audienceLayout;
    this.container = container;
    this.coursesList = coursesList;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.formContainer = formContainer;
    this.isActive = isActive;
    this.isActiveLabel = isActiveLabel;
    this.isPaid = isPaid;
    this.isPaidLabel = isPaidLabel;
    this.poster = poster;
    this.posterCard = posterCard;
    this.posterContainer = posterContainer;
    this.posterLoadingStatus = posterLoadingStatus;
    this.posterProgress = posterProgress;
    this.prependProgress = prependProgress;
    this.price = price;
    this.priceLayout = priceLayout;
    this.requirements = requirements;
    this.requirementsLayout = requirementsLayout;
    this.save = save;
    this.selectGroup = selectGroup;
    this.title = title;
    this.titleCourses = titleCourses;
    this.titleLayout = titleLayout;
    this.whatToLearn = whatToLearn;
    this.whatToLearnLayout = whatToLearnLayout;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root gets no parent-derived layout params and stays detached
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentUserCourseEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false. With true, parent.addView is
   * called on it and a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentUserCourseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching happens in
    // the next step when requested, and bind then runs on the root in both cases.
    View root = inflater.inflate(R.layout.fragment_user_course_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an existing tree, for example the view a fragment has already inflated. The root has
   * to be a ConstraintLayout, or the container cast throws ClassCastException, provided none of
   * the four earlier lookups failed first.
   */
  @NonNull
  public static FragmentUserCourseEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: a missing view breaks out to the throw below, with id still set to the id
    // that failed. Because lookups follow field-name order, a tree lacking both formContainer and
    // save is reported as missing formContainer.
    missingId: {
      id = R.id.addPosterButton;
      // Returns null if no descendant has this id, which is the case the null checks cover. A view
      // with the right id but an unrelated class would fail with ClassCastException at the
      // assignment.
      Button addPosterButton = ViewBindings.findChildViewById(rootView, id);
      if (addPosterButton == null) {
        break missingId;
      }

      id = R.id.append_progress;
      LinearProgressIndicator appendProgress = ViewBindings.findChildViewById(rootView, id);
      if (appendProgress == null) {
        break missingId;
      }

      id = R.id.audience;
      TextInputEditText audience = ViewBindings.findChildViewById(rootView, id);
      if (audience == null) {
        break missingId;
      }

      id = R.id.audienceLayout;
      TextInputLayout audienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (audienceLayout == null) {
        break missingId;
      }

      // The root is reused here without a lookup, so id keeps its last value and a later failure
      // still reports its own id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.coursesList;
      LinearLayout coursesList = ViewBindings.findChildViewById(rootView, id);
      if (coursesList == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      TextInputLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.formContainer;
      // Found by id as a child of the root, so this is a different object from container even
      // though both are ConstraintLayouts.
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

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

      id = R.id.isPaid;
      MaterialSwitch isPaid = ViewBindings.findChildViewById(rootView, id);
      if (isPaid == null) {
        break missingId;
      }

      id = R.id.isPaidLabel;
      TextView isPaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (isPaidLabel == null) {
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
      // Another nested ConstraintLayout, looked up by id like formContainer.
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

      id = R.id.price;
      TextInputEditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      TextInputLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.requirements;
      TextInputEditText requirements = ViewBindings.findChildViewById(rootView, id);
      if (requirements == null) {
        break missingId;
      }

      id = R.id.requirementsLayout;
      TextInputLayout requirementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (requirementsLayout == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.selectGroup;
      MaterialCardView selectGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextInputEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_courses;
      TextView titleCourses = ViewBindings.findChildViewById(rootView, id);
      if (titleCourses == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.whatToLearn;
      TextInputEditText whatToLearn = ViewBindings.findChildViewById(rootView, id);
      if (whatToLearn == null) {
        break missingId;
      }

      id = R.id.whatToLearnLayout;
      TextInputLayout whatToLearnLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatToLearnLayout == null) {
        break missingId;
      }

      // Only reached when all lookups succeeded. The root is supplied as both rootView and
      // container, while formContainer is the child found above.
      return new FragmentUserCourseEditBinding((ConstraintLayout) rootView, addPosterButton,
          appendProgress, audience, audienceLayout, container, coursesList, description,
          descriptionLayout, formContainer, isActive, isActiveLabel, isPaid, isPaidLabel, poster,
          posterCard, posterContainer, posterLoadingStatus, posterProgress, prependProgress, price,
          priceLayout, requirements, requirementsLayout, save, selectGroup, title, titleCourses,
          titleLayout, whatToLearn, whatToLearnLayout);
    }
    // getResourceName returns the full package:type/entry name, giving a readable id in the
    // message instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partial is returned on failure. A caller that must survive a layout that lacks a
    // view has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
