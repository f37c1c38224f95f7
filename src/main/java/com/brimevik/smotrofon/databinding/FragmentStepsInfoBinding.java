/*
 * Binds the views of the steps info layout to typed fields: a description in a scroll container,
 * an image, three floating action buttons and a step counter. inflate inflates the layout and
 * passes its root to bind. bind looks up each child by id, uses the root itself as layout, and
 * constructs the binding only when nothing is missing. Otherwise it throws a NullPointerException
 * naming the first absent view.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brimevik.smotrofon.R;

/**
 * Created only by bind; all references are final and non-null once construction completes.
 */
public final class FragmentStepsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ScrollView descriptionContainer;

  @NonNull
  public final ImageView img;

  /**
   * The root view itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FloatingActionButton next;

  @NonNull
  public final FloatingActionButton preview;

  @NonNull
  public final FloatingActionButton replay;

  @NonNull
  public final TextView stepsCounter;

  private FragmentStepsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ScrollView descriptionContainer,
      @NonNull ImageView img, @NonNull ConstraintLayout layout, @NonNull FloatingActionButton next,
      @NonNull FloatingActionButton preview, @NonNull FloatingActionButton replay,
      @NonNull TextView stepsCounter) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.img = img;
    this.layout = layout;
    this.next = next;
    this.preview = preview;
    this.replay = replay;
    this.stepsCounter = stepsCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root, which bind requires, rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_steps_info, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepsInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup so it names the failure after a break. If description is
      // found but descriptionContainer is not, id holds R.id.descriptionContainer.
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

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check, in field order between img and next. The
      // cast throws ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.next;
      FloatingActionButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.preview;
      FloatingActionButton preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.replay;
      FloatingActionButton replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.steps_counter;
      TextView stepsCounter = ViewBindings.findChildViewById(rootView, id);
      if (stepsCounter == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; layout and rootView are the same view.
      return new FragmentStepsInfoBinding((ConstraintLayout) rootView, description,
          descriptionContainer, img, layout, next, preview, replay, stepsCounter);
    }
    // The message ends with the package:type/entry name, e.g. com.brimevik.smotrofon:id/replay
    // when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
