/*
 * Wraps R.layout.fragment_edit_video2, whose FrameLayout root is the only view held, with no child
 * lookups.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.smotrofon.R;

public final class FragmentEditVideo2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentEditVideo2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_video2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditVideo2Binding bind(@NonNull View rootView) {
    // Needed because no lookup would fail on a null root. Casting null succeeds, so without this
    // check bind would return a binding whose @NonNull root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout raises ClassCastException.
    return new FragmentEditVideo2Binding((FrameLayout) rootView);
  }
}
