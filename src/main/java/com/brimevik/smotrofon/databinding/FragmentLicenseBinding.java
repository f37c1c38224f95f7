/*
 * Binds R.layout.fragment_license, exposing its ConstraintLayout root as container and a WebView
 * found by id as license. If the WebView is not found, bind throws with that id's resource name.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimevik.smotrofon.R;

public final class FragmentLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WebView license;

  private FragmentLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull WebView license) {
    this.rootView = rootView;
    this.container = container;
    this.license = license;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicenseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused, so no lookup is needed. id is assigned just before the only break,
      // which Java's definite-assignment rule requires for its use after the block.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.license;
      WebView license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      return new FragmentLicenseBinding((ConstraintLayout) rootView, container, license);
    }
    // Reached only when no view below the root has R.id.license.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
