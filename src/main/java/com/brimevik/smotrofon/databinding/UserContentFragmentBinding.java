/*
 * Wraps the user_content_fragment layout, a LinearLayout holding a TabLayout, a ViewPager2 and a
 * RecyclerView, in one object with typed fields. inflate builds the view tree and hands it to
 * bind. bind resolves tab_layout, pager and users_list_header in that order and builds the
 * instance only when all three are found.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import com.brimevik.smotrofon.R;

/**
 * Typed view references for user_content_fragment. They are built only through bind, so all fields
 * are non-null.
 */
public final class UserContentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView usersListHeader;

  private UserContentFragmentBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager, @NonNull RecyclerView usersListHeader) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.usersListHeader = usersListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.user_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserContentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so a break leaves it naming the first absent view. If
    // tab_layout and pager both exist but users_list_header does not, the exception names
    // users_list_header.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.users_list_header;
      RecyclerView usersListHeader = ViewBindings.findChildViewById(rootView, id);
      if (usersListHeader == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new UserContentFragmentBinding((LinearLayout) rootView, tabLayout, pager, usersListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
