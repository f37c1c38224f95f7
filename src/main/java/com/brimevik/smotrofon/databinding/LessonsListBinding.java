/*
 * Exposes the lessons list layout as typed fields: a swipe-refresh layout, a recycler view, an
 * empty-state text, a loading ProgressBar and two linear progress indicators, appendProgress and
 * prependProgress. Inflation routes through bind, which checks the required children in a fixed
 * order and throws on the first one missing. On success the private constructor stores each view
 * once in a final field.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brimevik.smotrofon.R;

import java.util.Objects;

public final class LessonsListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearProgressIndicator appendProgress;

    /**
     * Not a separate child: bind fills it with the root itself, so it and getRoot() return the
     * same ConstraintLayout.
     */
    public final ConstraintLayout container;

    public final TextView emptyView;

    public final ProgressBar loading;

    public final LinearProgressIndicator prependProgress;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    private LessonsListBinding(ConstraintLayout rootView,LinearProgressIndicator appendProgress,ConstraintLayout container,TextView emptyView,ProgressBar loading,LinearProgressIndicator prependProgress,RecyclerView recyclerView,SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.appendProgress=appendProgress;
        this.container=container;
        this.emptyView=emptyView;
        this.loading=loading;
        this.prependProgress=prependProgress;
        this.recyclerView=recyclerView;
        this.swipeRefreshLayout=swipeRefreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LessonsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachment off so the parent only provides layout params, then adds the view
     * by hand when asked. Passing true needs a non-null parent.
     */
    public static LessonsListBinding inflate(LayoutInflater inflater, ViewGroup parent,boolean attachToParent) {
        View view=inflater.inflate(R.layout.lessons_list, parent,false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Lookups run in the order append_progress, empty_view, loading, prepend_progress,
     * recyclerView, swipeRefreshLayout. Once one is missing, no later view is searched.
     */
    public static LessonsListBinding bind(@NonNull View rootView) {
        int id;
        id=R.id.append_progress;
        LinearProgressIndicator appendProgress=ViewBindings.findChildViewById(rootView, id);
        if (Objects.nonNull(appendProgress)) {
            // The root is cast here, after the first lookup, so a root of another type throws
            // ClassCastException only when append_progress is present.
            ConstraintLayout container=(ConstraintLayout)rootView;
            id=R.id.empty_view;
            TextView emptyView=ViewBindings.findChildViewById(rootView, id);
            if (Objects.nonNull(emptyView)) {
                id=R.id.loading;
                ProgressBar loading=ViewBindings.findChildViewById(rootView, id);
                if (Objects.nonNull(loading)) {
                    id=R.id.prepend_progress;
                    LinearProgressIndicator prependProgress=ViewBindings.findChildViewById(rootView, id);
                    if (Objects.nonNull(prependProgress)) {
                        id=R.id.recyclerView;
                        RecyclerView recyclerView=ViewBindings.findChildViewById(rootView, id);
                        if (Objects.nonNull(recyclerView)) {
                            id=R.id.swipeRefreshLayout;
                            SwipeRefreshLayout swipeRefreshLayout=ViewBindings.findChildViewById(rootView, id);
                            if (Objects.nonNull(swipeRefreshLayout)) {
                                return new LessonsListBinding((ConstraintLayout)rootView,appendProgress,container,emptyView,loading,prependProgress,recyclerView,swipeRefreshLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup. id still holds that view's ID, so the message names it,
        // for example the resource of R.id.loading when that ProgressBar is absent.
        String missingId=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
