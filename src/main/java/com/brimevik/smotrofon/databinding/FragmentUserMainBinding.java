/*
 * Binds the fragment_user_main layout, whose only looked-up child is the goprofile button; the
 * root ConstraintLayout also serves as the container field. inflate passes the inflated root to
 * bind, which either returns a binding with both views set or throws a NullPointerException naming
 * the missing id.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimevik.smotrofon.R;

public final class FragmentUserMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button goprofile;

  private FragmentUserMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Button goprofile) {
    this.rootView = rootView;
    this.container = container;
    this.goprofile = goprofile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below, so bind sees the layout's root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException before the lookup if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.goprofile;
      // The search covers only the root's descendants, so the root's own id can never satisfy this
      // lookup.
      Button goprofile = ViewBindings.findChildViewById(rootView, id);
      if (goprofile == null) {
        break missingId;
      }

      return new FragmentUserMainBinding((ConstraintLayout) rootView, container, goprofile);
    }
    // Reached only through the single break above, so id is always R.id.goprofile here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
