/*
 * Gives typed references to two Buttons, a ViewPager2 and a LinearLayout inside
 * R.layout.onboarding_layout. inflate builds the tree and always passes it to bind, which searches
 * for the four ids in a fixed order. bind either builds the binding through the private
 * constructor or throws NullPointerException naming the first id not found.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brimevik.smotrofon.R;

public final class OnboardingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button skip;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout viewPagerCountProgress;

  private OnboardingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull Button skip, @NonNull ViewPager2 viewPager,
      @NonNull LinearLayout viewPagerCountProgress) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.skip = skip;
    this.viewPager = viewPager;
    this.viewPagerCountProgress = viewPagerCountProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The view reaches the parent solely through
    // addView below, and that call throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as closeButton, skip, view_pager, viewPagerCountProgress. With closeButton
    // present and skip absent, the message ends in "com.brimevik.smotrofon:id/skip".
    missingId: {
      // id is written before every search, so on break it names the view that failed and later ids
      // are not searched.
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerCountProgress;
      LinearLayout viewPagerCountProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCountProgress == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null. The cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new OnboardingLayoutBinding((ConstraintLayout) rootView, closeButton, skip, viewPager,
          viewPagerCountProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a null field, so the fields
    // never hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
