/*
 * Holds the twenty views of the media list layout as typed fields, among them a search field with
 * a suggestions list, two recycler views, two extended floating action buttons, image and text
 * buttons, and loading and progress indicators. inflate produces the view and passes it to bind,
 * which checks nineteen children in a fixed order and takes the twentieth, container, from the
 * root itself. The first missing child stops the chain with a NullPointerException naming its ID.
 * Otherwise the private constructor stores every view in a final public field.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brimevik.smotrofon.R;

import java.util.Objects;

/**
 * Instances exist only through bind, so holding one means every listed view was found in the
 * layout.
 */
public final class MediaListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * addShorts and addVideo are both ExtendedFloatingActionButton, under IDs add_shorts and
     * add_video, first and second in bind's lookup order.
     */
    public final ExtendedFloatingActionButton addShorts;

    public final ExtendedFloatingActionButton addVideo;

    /**
     * appendProgress and prependProgress share the LinearProgressIndicator type and are told apart
     * only by ID.
     */
    public final LinearProgressIndicator appendProgress;

    public final TextView audioButton;

    /**
     * Filled with the root itself, not a looked-up child, so it is the same object that getRoot()
     * returns.
     */
    public final ConstraintLayout container;

    public final CoordinatorLayout dataContainer;

    public final TextView emptyView;

    public final ProgressBar loading;

    public final ProgressBar loadingSuggestions;

    public final ImageView logo;

    public final ImageView mediaTrendsButton;

    public final ConstraintLayout menuContainer;

    public final LinearProgressIndicator prependProgress;

    public final RecyclerView recommendedMediaList;

    /**
     * recyclerView and recommendedMediaList are both RecyclerView, found under different IDs, so
     * swapping their constructor arguments would still compile.
     */
    public final RecyclerView recyclerView;

    /**
     * This is the framework android.widget.SearchView, so code expecting the AndroidX SearchView
     * type will not accept it.
     */
    public final SearchView search;

    public final ImageView searchButton;

    public final ListView suggestions;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView videoButton;

    /**
     * Parameters run in the same order as the fields and as bind's call. Several share a type, so
     * the compiler cannot catch a misordered argument.
     */
    private MediaListBinding(ConstraintLayout rootView,ExtendedFloatingActionButton addShorts,ExtendedFloatingActionButton addVideo,LinearProgressIndicator appendProgress,TextView audioButton,ConstraintLayout container,CoordinatorLayout dataContainer,TextView emptyView,ProgressBar loading,ProgressBar loadingSuggestions,ImageView logo,ImageView mediaTrendsButton,ConstraintLayout menuContainer,LinearProgressIndicator prependProgress,RecyclerView recommendedMediaList,RecyclerView recyclerView,SearchView search,ImageView searchButton,ListView suggestions,SwipeRefreshLayout swipeRefreshLayout,TextView videoButton) {
        this.rootView = rootView;
        this.addShorts=addShorts;
        this.addVideo=addVideo;
        this.appendProgress=appendProgress;
        this.audioButton=audioButton;
        this.container=container;
        this.dataContainer=dataContainer;
        this.emptyView=emptyView;
        this.loading=loading;
        this.loadingSuggestions=loadingSuggestions;
        this.logo=logo;
        this.mediaTrendsButton=mediaTrendsButton;
        this.menuContainer=menuContainer;
        this.prependProgress=prependProgress;
        this.recommendedMediaList=recommendedMediaList;
        this.recyclerView=recyclerView;
        this.search=search;
        this.searchButton=searchButton;
        this.suggestions=suggestions;
        this.swipeRefreshLayout=swipeRefreshLayout;
        this.videoButton=videoButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object as the container field.
        return this.rootView;
    }

    /**
     * Uses no parent, so the inflated root gets no layout params from a parent and is never
     * attached.
     */
    public static MediaListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached so parent only shapes its layout params. addView then
     * attaches it when requested, which needs a non-null parent.
     */
    public static MediaListBinding inflate(LayoutInflater inflater, ViewGroup parent,boolean attachToParent) {
        View view=inflater.inflate(R.layout.media_list, parent,false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Every assignment to id precedes its lookup, so after any null result id names the view that
     * was missing, and the unwound nesting reaches the throw below.
     */
    public static MediaListBinding bind(@NonNull View rootView) {
        int id;
        // The chain starts with add_shorts. If several views are absent, only the earliest in this
        // order is reported.
        id=R.id.add_shorts;
        // findChildViewById is generic, so the assignment casts the result. A view of another
        // class under this ID throws ClassCastException instead of reaching the null check.
        ExtendedFloatingActionButton addShorts=ViewBindings.findChildViewById(rootView, id);
        if (Objects.nonNull(addShorts)) {
            id=R.id.add_video;
            ExtendedFloatingActionButton addVideo=ViewBindings.findChildViewById(rootView, id);
            if (Objects.nonNull(addVideo)) {
                id=R.id.append_progress;
                LinearProgressIndicator appendProgress=ViewBindings.findChildViewById(rootView, id);
                if (Objects.nonNull(appendProgress)) {
                    id=R.id.audio_button;
                    TextView audioButton=ViewBindings.findChildViewById(rootView, id);
                    if (Objects.nonNull(audioButton)) {
                        // The cast happens after four children are found, so a root that is not a
                        // ConstraintLayout throws ClassCastException only if add_shorts,
                        // add_video, append_progress and audio_button exist.
                        ConstraintLayout container=(ConstraintLayout)rootView;
                        id=R.id.dataContainer;
                        CoordinatorLayout dataContainer=ViewBindings.findChildViewById(rootView, id);
                        if (Objects.nonNull(dataContainer)) {
                            id=R.id.empty_view;
                            TextView emptyView=ViewBindings.findChildViewById(rootView, id);
                            if (Objects.nonNull(emptyView)) {
                                id=R.id.loading;
                                ProgressBar loading=ViewBindings.findChildViewById(rootView, id);
                                if (Objects.nonNull(loading)) {
                                    id=R.id.loading_suggestions;
                                    ProgressBar loadingSuggestions=ViewBindings.findChildViewById(rootView, id);
                                    if (Objects.nonNull(loadingSuggestions)) {
                                        id=R.id.logo;
                                        ImageView logo=ViewBindings.findChildViewById(rootView, id);
                                        if (Objects.nonNull(logo)) {
                                            id=R.id.media_trends_button;
                                            ImageView mediaTrendsButton=ViewBindings.findChildViewById(rootView, id);
                                            if (Objects.nonNull(mediaTrendsButton)) {
                                                id=R.id.menuContainer;
                                                // menuContainer is a ConstraintLayout found by ID,
                                                // unlike container, which is the root.
                                                ConstraintLayout menuContainer=ViewBindings.findChildViewById(rootView, id);
                                                if (Objects.nonNull(menuContainer)) {
                                                    id=R.id.prepend_progress;
                                                    LinearProgressIndicator prependProgress=ViewBindings.findChildViewById(rootView, id);
                                                    if (Objects.nonNull(prependProgress)) {
                                                        id=R.id.recommendedMediaList;
                                                        RecyclerView recommendedMediaList=ViewBindings.findChildViewById(rootView, id);
                                                        if (Objects.nonNull(recommendedMediaList)) {
                                                            id=R.id.recyclerView;
                                                            RecyclerView recyclerView=ViewBindings.findChildViewById(rootView, id);
                                                            if (Objects.nonNull(recyclerView)) {
                                                                id=R.id.search;
                                                                SearchView search=ViewBindings.findChildViewById(rootView, id);
                                                                if (Objects.nonNull(search)) {
                                                                    id=R.id.search_button;
                                                                    ImageView searchButton=ViewBindings.findChildViewById(rootView, id);
                                                                    if (Objects.nonNull(searchButton)) {
                                                                        id=R.id.suggestions;
                                                                        ListView suggestions=ViewBindings.findChildViewById(rootView, id);
                                                                        if (Objects.nonNull(suggestions)) {
                                                                            id=R.id.swipeRefreshLayout;
                                                                            SwipeRefreshLayout swipeRefreshLayout=ViewBindings.findChildViewById(rootView, id);
                                                                            // swipeRefreshLayout is found under its own ID, not
                                                                            // taken from the root, so the root stays a
                                                                            // ConstraintLayout.
                                                                            if (Objects.nonNull(swipeRefreshLayout)) {
                                                                                id=R.id.video_button;
                                                                                TextView videoButton=ViewBindings.findChildViewById(rootView, id);
                                                                                if (Objects.nonNull(videoButton)) {
                                                                                    // Reached only when all nineteen lookups returned a
                                                                                    // view, so no field of the new binding is null.
                                                                                    return new MediaListBinding((ConstraintLayout)rootView,addShorts,addVideo,appendProgress,audioButton,container,dataContainer,emptyView,loading,loadingSuggestions,logo,mediaTrendsButton,menuContainer,prependProgress,recommendedMediaList,recyclerView,search,searchButton,suggestions,swipeRefreshLayout,videoButton);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the failing ID, and getResourceName turns it into the package:type/entry
        // form, for example the name for R.id.video_button when that button is missing.
        String missingId=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
