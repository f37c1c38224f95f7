/*
 * Gives typed, non-null references to the views of R.layout.messages_list. inflate creates the
 * view tree and always passes it to bind, which looks up each required child by id and either
 * builds the binding or throws. The fields are final and set only in the private constructor, so
 * any instance holds every view. container and getRoot() refer to the same root ConstraintLayout
 * object.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimevik.smotrofon.R;

public final class MessagesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator appendProgress;

  @NonNull
  public final ConstraintLayout composer;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final HorizontalScrollView imagesContainer;

  @NonNull
  public final LinearLayout imagesContainerLinearLayout;

  @NonNull
  public final LinearLayout newElements;

  @NonNull
  public final LinearProgressIndicator prependProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton send;

  @NonNull
  public final TextInputEditText sendMessage;

  @NonNull
  public final TextInputLayout sendMessageLayout;

  @NonNull
  public final LinearProgressIndicator sendMessageProgress;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which passes arguments in the order of these
   * parameters. Any reordering here must be matched in the call at the end of bind.
   */
  private MessagesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator appendProgress, @NonNull ConstraintLayout composer,
      @NonNull ConstraintLayout container, @NonNull TextView emptyView,
      @NonNull HorizontalScrollView imagesContainer,
      @NonNull LinearLayout imagesContainerLinearLayout, @NonNull LinearLayout newElements,
      @NonNull LinearProgressIndicator prependProgress, @NonNull RecyclerView recyclerView,
      @NonNull ImageButton send, @NonNull TextInputEditText sendMessage,
      @NonNull TextInputLayout sendMessageLayout,
      @NonNull LinearProgressIndicator sendMessageProgress,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appendProgress = appendProgress;
    this.composer = composer;
    this.container = container;
    this.emptyView = emptyView;
    this.imagesContainer = imagesContainer;
    this.imagesContainerLinearLayout = imagesContainerLinearLayout;
    this.newElements = newElements;
    this.prependProgress = prependProgress;
    this.recyclerView = recyclerView;
    this.send = send;
    this.sendMessage = sendMessage;
    this.sendMessageLayout = sendMessageLayout;
    this.sendMessageProgress = sendMessageProgress;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for. The parent still lets the inflater
    // derive layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.messages_list, parent, false);
    // If attachToParent is true while parent is null, the addView call throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the first missing view. Lookups stop at that first miss, with 13 searches
    // at most.
    missingId: {
      id = R.id.append_progress;
      LinearProgressIndicator appendProgress = ViewBindings.findChildViewById(rootView, id);
      if (appendProgress == null) {
        break missingId;
      }

      id = R.id.composer;
      ConstraintLayout composer = ViewBindings.findChildViewById(rootView, id);
      if (composer == null) {
        break missingId;
      }

      // The root itself is used, so no lookup or null check applies here. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imagesContainer;
      // Both imagesContainer and imagesContainerLinearLayout are found by searching beneath
      // rootView, not inside each other, so their nesting in the layout does not matter to bind.
      HorizontalScrollView imagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.imagesContainerLinearLayout;
      LinearLayout imagesContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.newElements;
      LinearLayout newElements = ViewBindings.findChildViewById(rootView, id);
      if (newElements == null) {
        break missingId;
      }

      id = R.id.prepend_progress;
      LinearProgressIndicator prependProgress = ViewBindings.findChildViewById(rootView, id);
      if (prependProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // If recyclerView is absent, the lookups before it have all passed and id is
      // R.id.recyclerView when the block exits. No later view is searched.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send;
      ImageButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      TextInputEditText sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.sendMessageLayout;
      TextInputLayout sendMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageLayout == null) {
        break missingId;
      }

      id = R.id.sendMessageProgress;
      LinearProgressIndicator sendMessageProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageProgress == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all 13 lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new MessagesListBinding((ConstraintLayout) rootView, appendProgress, composer,
          container, emptyView, imagesContainer, imagesContainerLinearLayout, newElements,
          prependProgress, recyclerView, send, sendMessage, sendMessageLayout,
          sendMessageProgress, swipeRefreshLayout);
    }
    // The message carries the full resource name of the first missing id, e.g.
    // "com.brimevik.smotrofon:id/send" when every view before send was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
