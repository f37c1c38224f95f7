/*
 * Gives typed, ready access to the views of the fragment_profile layout, so callers can reach them
 * without repeated id lookups. Control enters through one of the two inflate overloads, which
 * inflate the layout and hand its root to bind, or straight through bind when a tree is already
 * inflated. bind looks up twenty-five required ids in a fixed order and builds an instance only if
 * every one is found; otherwise it throws, naming the first absent id. Instances never change
 * after construction: every field is final and set once in the private constructor, and getRoot
 * returns the root CoordinatorLayout.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brimevik.smotrofon.R;

/**
 * The constructor is private, so only bind can create an instance, and any instance in hand has
 * passed all of bind's lookups.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The view the layout was inflated into or passed to bind; it is private and exposed only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The NonNull marks on this and the other public fields hold because bind checks each lookup for
   * null before it calls the constructor.
   */
  @NonNull
  public final MaterialCardView accountSettings;

  @NonNull
  public final LinearLayout audiolist;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final TextView coinsCount;

  @NonNull
  public final MaterialCardView courses;

  @NonNull
  public final LinearLayout coursesList;

  @NonNull
  public final Button logout;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final LinearLayout subscribed;

  @NonNull
  public final MaterialCardView subscribedContainer;

  @NonNull
  public final LinearLayout subscribers;

  @NonNull
  public final MaterialCardView subscribersContainer;

  @NonNull
  public final TextView subscribersCount;

  @NonNull
  public final TextView titleAudios;

  @NonNull
  public final TextView titleCourses;

  @NonNull
  public final TextView titleSettings;

  @NonNull
  public final TextView titleSubscribed;

  @NonNull
  public final TextView titleSubscribers;

  @NonNull
  public final TextView titleUserDisciplines;

  @NonNull
  public final TextView titleVideos;

  @NonNull
  public final LinearLayout userDisciplinesList;

  @NonNull
  public final TextView username;

  @NonNull
  public final LinearLayout videolist;

  /**
   * Stores each argument unchanged and checks nothing itself; only bind can call it, which is what
   * keeps the non-null guarantee.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView accountSettings, @NonNull LinearLayout audiolist,
      @NonNull ImageView avatar, @NonNull MaterialCardView card2, @NonNull ImageView coin,
      @NonNull TextView coinsCount, @NonNull MaterialCardView courses,
      @NonNull LinearLayout coursesList, @NonNull Button logout, @NonNull LinearLayout settings,
      @NonNull LinearLayout subscribed, @NonNull MaterialCardView subscribedContainer,
      @NonNull LinearLayout subscribers, @NonNull MaterialCardView subscribersContainer,
      @NonNull TextView subscribersCount, @NonNull TextView titleAudios,
      @NonNull TextView titleCourses, @NonNull TextView titleSettings,
      @NonNull TextView titleSubscribed, @NonNull TextView titleSubscribers,
      @NonNull TextView titleUserDisciplines, @NonNull TextView titleVideos,
      @NonNull LinearLayout userDisciplinesList, @NonNull TextView username,
      @NonNull LinearLayout videolist) {
    this.rootView = rootView;
    this.accountSettings = accountSettings;
    this.audiolist = audiolist;
    this.avatar = avatar;
    this.card2 = card2;
    this.coin = coin;
    this.coinsCount = coinsCount;
    this.courses = courses;
    this.coursesList = coursesList;
    this.logout = logout;
    this.settings = settings;
    this.subscribed = subscribed;
    this.subscribedContainer = subscribedContainer;
    this.subscribers = subscribers;
    this.subscribersContainer = subscribersContainer;
    this.subscribersCount = subscribersCount;
    this.titleAudios = titleAudios;
    this.titleCourses = titleCourses;
    this.titleSettings = titleSettings;
    this.titleSubscribed = titleSubscribed;
    this.titleSubscribers = titleSubscribers;
    this.titleUserDisciplines = titleUserDisciplines;
    this.titleVideos = titleVideos;
    this.userDisciplinesList = userDisciplinesList;
    this.username = username;
    this.videolist = videolist;
  }

  /**
   * Returns the same CoordinatorLayout on every call, the top of the tree that every other bound
   * view was found under.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the inflated root is returned
   * detached.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it
   * directly; when it is false, parent may be null and the returned root stays detached.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater use parent for the root's layout
    // parameters but return the inflated root itself. Passing true would make it return parent,
    // and bind would then receive parent instead of the layout's root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a CoordinatorLayout and that holds all twenty-five ids. The
   * lookups run in the order the fields are declared, so when several views are absent the error
   * names the earliest one. A root of another type fails with ClassCastException at the
   * constructor call, after every lookup has passed.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to the error below, with its id kept.
    int id;
    missingId: {
      id = R.id.accountSettings;
      // findChildViewById is generic, so the result is cast to the local's declared type on
      // assignment; a view with this id but of another class fails with ClassCastException rather
      // than the missing-view error.
      MaterialCardView accountSettings = ViewBindings.findChildViewById(rootView, id);
      if (accountSettings == null) {
        break missingId;
      }

      id = R.id.audiolist;
      LinearLayout audiolist = ViewBindings.findChildViewById(rootView, id);
      if (audiolist == null) {
        break missingId;
      }

      // Example: if accountSettings and audiolist are found but avatar is not, id still holds
      // R.id.avatar when the break runs, so the error below reports that id.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.coin;
      ImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coins_count;
      TextView coinsCount = ViewBindings.findChildViewById(rootView, id);
      if (coinsCount == null) {
        break missingId;
      }

      id = R.id.courses;
      MaterialCardView courses = ViewBindings.findChildViewById(rootView, id);
      if (courses == null) {
        break missingId;
      }

      id = R.id.coursesList;
      LinearLayout coursesList = ViewBindings.findChildViewById(rootView, id);
      if (coursesList == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.subscribed;
      LinearLayout subscribed = ViewBindings.findChildViewById(rootView, id);
      if (subscribed == null) {
        break missingId;
      }

      id = R.id.subscribedContainer;
      MaterialCardView subscribedContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribedContainer == null) {
        break missingId;
      }

      id = R.id.subscribers;
      LinearLayout subscribers = ViewBindings.findChildViewById(rootView, id);
      if (subscribers == null) {
        break missingId;
      }

      id = R.id.subscribersContainer;
      MaterialCardView subscribersContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribersContainer == null) {
        break missingId;
      }

      id = R.id.subscribers_count;
      TextView subscribersCount = ViewBindings.findChildViewById(rootView, id);
      if (subscribersCount == null) {
        break missingId;
      }

      id = R.id.title_audios;
      TextView titleAudios = ViewBindings.findChildViewById(rootView, id);
      if (titleAudios == null) {
        break missingId;
      }

      id = R.id.title_courses;
      TextView titleCourses = ViewBindings.findChildViewById(rootView, id);
      if (titleCourses == null) {
        break missingId;
      }

      id = R.id.title_settings;
      TextView titleSettings = ViewBindings.findChildViewById(rootView, id);
      if (titleSettings == null) {
        break missingId;
      }

      id = R.id.title_subscribed;
      TextView titleSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (titleSubscribed == null) {
        break missingId;
      }

      id = R.id.title_subscribers;
      TextView titleSubscribers = ViewBindings.findChildViewById(rootView, id);
      if (titleSubscribers == null) {
        break missingId;
      }

      id = R.id.title_userDisciplines;
      TextView titleUserDisciplines = ViewBindings.findChildViewById(rootView, id);
      if (titleUserDisciplines == null) {
        break missingId;
      }

      id = R.id.title_videos;
      TextView titleVideos = ViewBindings.findChildViewById(rootView, id);
      if (titleVideos == null) {
        break missingId;
      }

      id = R.id.userDisciplinesList;
      LinearLayout userDisciplinesList = ViewBindings.findChildViewById(rootView, id);
      if (userDisciplinesList == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.videolist;
      LinearLayout videolist = ViewBindings.findChildViewById(rootView, id);
      if (videolist == null) {
        break missingId;
      }

      // Reached only when all twenty-five locals are non-null; this cast is the only check that
      // the root is a CoordinatorLayout.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, accountSettings, audiolist,
          avatar, card2, coin, coinsCount, courses, coursesList, logout, settings, subscribed,
          subscribedContainer, subscribers, subscribersContainer, subscribersCount, titleAudios,
          titleCourses, titleSettings, titleSubscribed, titleSubscribers, titleUserDisciplines,
          titleVideos, userDisciplinesList, username, videolist);
    }
    // getResourceName turns the numeric id held from the failed lookup into its full resource
    // name, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package-qualified name, for example one ending in id/avatar in the
    // case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
