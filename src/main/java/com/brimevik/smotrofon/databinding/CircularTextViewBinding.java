/*
 * Wraps a circular_text_view layout whose only view is its root CircularTextView. inflate creates
 * it and passes the root to bind, which does no id lookup and so never throws the missing-view
 * exception the other bindings use.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimevik.smotrofon.R;
import com.brimevik.smotrofon.util.CircularTextView;
import java.util.Objects;

/**
 * Binding for R.layout.circular_text_view, written in the style of the generated bindings.
 */
public final class CircularTextViewBinding implements ViewBinding {
  @NonNull
  private final CircularTextView rootView;

  @NonNull
  public final CircularTextView sortOrder;

  private CircularTextViewBinding(@NonNull CircularTextView rootView, @NonNull CircularTextView sortOrder) {
    this.rootView = rootView;
    this.sortOrder = sortOrder;
  }

  @Override
  @NonNull
  public CircularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircularTextViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circular_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularTextViewBinding bind(@NonNull View rootView) {
    // The root is cast twice, so rootView and sortOrder are the same object. A root of any other
    // class throws ClassCastException here.
    return new CircularTextViewBinding((CircularTextView) rootView, (CircularTextView) rootView);
  }
}
