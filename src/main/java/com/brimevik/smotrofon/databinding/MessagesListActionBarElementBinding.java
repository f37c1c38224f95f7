/*
 * Wraps the root RelativeLayout of R.layout.messages_list_action_bar_element for typed access.
 * inflate builds the view and hands it to bind. bind only null-checks and casts the root, because
 * this binding exposes no child views and looks up no ids.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.smotrofon.R;

public final class MessagesListActionBarElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MessagesListActionBarElementBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesListActionBarElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesListActionBarElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the view. Attaching is
    // left to the next step, so the view is added to the parent at most once.
    View root = inflater.inflate(R.layout.messages_list_action_bar_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesListActionBarElementBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MessagesListActionBarElementBinding((RelativeLayout) rootView);
  }
}
