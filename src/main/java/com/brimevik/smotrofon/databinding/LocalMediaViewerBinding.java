/*
 * Wraps the local media viewer layout: an ExoPlayer PlayerView and a ConstraintLayout found under
 * player_container. Inflation hands the view to bind, which requires both children and throws
 * naming the first missing one.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.brimevik.smotrofon.R;

import java.util.Objects;

public final class LocalMediaViewerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final PlayerView player;

    /**
     * Found by ID lookup, unlike the root, which bind only casts.
     */
    public final ConstraintLayout playerContainer;

    private LocalMediaViewerBinding(ConstraintLayout rootView,PlayerView player,ConstraintLayout playerContainer) {
        this.rootView = rootView;
        this.player=player;
        this.playerContainer=playerContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LocalMediaViewerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done by addView after inflating detached, so attachToParent true requires a
     * non-null parent.
     */
    public static LocalMediaViewerBinding inflate(LayoutInflater inflater, ViewGroup parent,boolean attachToParent) {
        View view=inflater.inflate(R.layout.local_media_viewer, parent,false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * player is checked before player_container, so if both are missing the message names player.
     */
    public static LocalMediaViewerBinding bind(@NonNull View rootView) {
        int id;
        id=R.id.player;
        PlayerView player=ViewBindings.findChildViewById(rootView, id);
        if (Objects.nonNull(player)) {
            id=R.id.player_container;
            ConstraintLayout playerContainer=ViewBindings.findChildViewById(rootView, id);
            if (Objects.nonNull(playerContainer)) {
                // The root cast comes last, so a root that is not a ConstraintLayout fails only
                // after both children are found.
                return new LocalMediaViewerBinding((ConstraintLayout)rootView,player,playerContainer);
            }
        }
        String missingId=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
