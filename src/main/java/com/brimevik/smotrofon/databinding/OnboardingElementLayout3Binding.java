/*
 * Gives typed references to three views of R.layout.onboarding_element_layout_3: two TextViews and
 * an ImageView, under the same ids as the other onboarding element bindings. inflate builds the
 * tree and hands it to bind, which checks the ids in order and either constructs the binding or
 * throws naming the first absent one.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimevik.smotrofon.R;

public final class OnboardingElementLayout3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView onboardElementDescription;

  @NonNull
  public final TextView onboardElementHeader;

  @NonNull
  public final ImageView onboardElementImage;

  private OnboardingElementLayout3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView onboardElementDescription, @NonNull TextView onboardElementHeader,
      @NonNull ImageView onboardElementImage) {
    this.rootView = rootView;
    this.onboardElementDescription = onboardElementDescription;
    this.onboardElementHeader = onboardElementHeader;
    this.onboardElementImage = onboardElementImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingElementLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated view has no container-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingElementLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The addView below is the only attaching step, and it
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_element_layout_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingElementLayout3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a break leaves the id that failed. If the
    // description itself is missing, the message names onboard_element_description and neither
    // other view is searched.
    missingId: {
      id = R.id.onboard_element_description;
      TextView onboardElementDescription = ViewBindings.findChildViewById(rootView, id);
      if (onboardElementDescription == null) {
        break missingId;
      }

      id = R.id.onboard_element_header;
      TextView onboardElementHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardElementHeader == null) {
        break missingId;
      }

      id = R.id.onboard_element_image;
      ImageView onboardElementImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardElementImage == null) {
        break missingId;
      }

      // Runs only after all three views were found. The cast fails with ClassCastException for a
      // root that is not a ConstraintLayout.
      return new OnboardingElementLayout3Binding((ConstraintLayout) rootView,
          onboardElementDescription, onboardElementHeader, onboardElementImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
