/*
 * Exposes the media trends layout as typed fields. Its root is a NestedScrollView, and it holds a
 * ConstraintLayout container, a linear progress indicator, and four title-and-list pairs for day,
 * week, month and year. inflate hands the inflated view to bind, which looks up all ten children
 * in a fixed order and throws on the first one missing. The private constructor then stores each
 * in a final public field.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brimevik.smotrofon.R;

import java.util.Objects;

public final class MediaTrendsListBinding implements ViewBinding {
    /**
     * The root type here is NestedScrollView, so getRoot() and the container field are different
     * views.
     */
    private final NestedScrollView rootView;

    /**
     * Found by ID below the scroll view, not taken from the root, so the layout must declare it.
     */
    public final ConstraintLayout container;
    /**
     * Each period has a RecyclerView and a TextView title. All four lists share one type, so
     * mixing up day, week, month and year arguments still compiles.
     */
    public final RecyclerView dayMediaTrendsList;

    public final RecyclerView monthMediaTrendsList;

    public final LinearProgressIndicator prependProgress;

    public final TextView trendsDayTitle;

    public final TextView trendsMonthTitle;

    public final TextView trendsWeekTitle;

    public final TextView trendsYearTitle;

    public final RecyclerView weekMediaTrendsList;

    public final RecyclerView yearMediaTrendsList;

    /**
     * Arguments follow alphabetical field order, not the day, week, month, year order of the
     * periods, and bind passes them in the same sequence.
     */
    private MediaTrendsListBinding(NestedScrollView rootView,ConstraintLayout container,RecyclerView dayMediaTrendsList,RecyclerView monthMediaTrendsList,LinearProgressIndicator prependProgress,TextView trendsDayTitle,TextView trendsMonthTitle,TextView trendsWeekTitle,TextView trendsYearTitle,RecyclerView weekMediaTrendsList,RecyclerView yearMediaTrendsList) {
        this.rootView = rootView;
        this.container=container;
        this.dayMediaTrendsList=dayMediaTrendsList;
        this.monthMediaTrendsList=monthMediaTrendsList;
        this.prependProgress=prependProgress;
        this.trendsDayTitle=trendsDayTitle;
        this.trendsMonthTitle=trendsMonthTitle;
        this.trendsWeekTitle=trendsWeekTitle;
        this.trendsYearTitle=trendsYearTitle;
        this.weekMediaTrendsList=weekMediaTrendsList;
        this.yearMediaTrendsList=yearMediaTrendsList;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static MediaTrendsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached and then added with addView when attachToParent is true,
     * which needs a non-null parent.
     */
    public static MediaTrendsListBinding inflate(LayoutInflater inflater, ViewGroup parent,boolean attachToParent) {
        View view=inflater.inflate(R.layout.media_trends_list, parent,false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Each id assignment precedes its lookup, so a null result leaves id on the missing view. If
     * container is absent, nothing else is searched and the message names container.
     */
    public static MediaTrendsListBinding bind(@NonNull View rootView) {
        int id;
        id=R.id.container;
        // The generic lookup casts on assignment, so a view under this ID that is not a
        // ConstraintLayout throws ClassCastException rather than reaching the null check.
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (Objects.nonNull(container)) {
            id = R.id.dayMediaTrendsList;
            RecyclerView dayMediaTrendsList = ViewBindings.findChildViewById(rootView, id);
            if (Objects.nonNull(dayMediaTrendsList)) {
                id = R.id.monthMediaTrendsList;
                RecyclerView monthMediaTrendsList = ViewBindings.findChildViewById(rootView, id);
                if (Objects.nonNull(monthMediaTrendsList)) {
                    id = R.id.prepend_progress;
                    LinearProgressIndicator prependProgress = ViewBindings.findChildViewById(rootView, id);
                    if (Objects.nonNull(prependProgress)) {
                        // Titles are checked in day, month, week, year order, so with both the
                        // week and month titles missing, the month one is reported.
                        id = R.id.trends_day_title;
                        TextView trendsDayTitle = ViewBindings.findChildViewById(rootView, id);
                        if (Objects.nonNull(trendsDayTitle)) {
                            id = R.id.trends_month_title;
                            TextView trendsMonthTitle = ViewBindings.findChildViewById(rootView, id);
                            if (Objects.nonNull(trendsMonthTitle)) {
                                id = R.id.trends_week_title;
                                TextView trendsWeekTitle = ViewBindings.findChildViewById(rootView, id);
                                if (Objects.nonNull(trendsWeekTitle)) {
                                    id = R.id.trends_year_title;
                                    TextView trendsYearTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (Objects.nonNull(trendsYearTitle)) {
                                        id = R.id.weekMediaTrendsList;
                                        RecyclerView weekMediaTrendsList = ViewBindings.findChildViewById(rootView, id);
                                        if (Objects.nonNull(weekMediaTrendsList)) {
                                            id = R.id.yearMediaTrendsList;
                                            RecyclerView yearMediaTrendsList = ViewBindings.findChildViewById(rootView, id);
                                            if (Objects.nonNull(yearMediaTrendsList)) {
                                                // The root cast runs last, so a root that is not a
                                                // NestedScrollView throws ClassCastException only
                                                // after all ten children are found.
                                                return new MediaTrendsListBinding((NestedScrollView) rootView, container, dayMediaTrendsList, monthMediaTrendsList,
                                                        prependProgress, trendsDayTitle, trendsMonthTitle, trendsWeekTitle,
                                                        trendsYearTitle, weekMediaTrendsList, yearMediaTrendsList);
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
        // id names the first missing view, for example the resource for R.id.yearMediaTrendsList
        // when only that list is absent.
        String missingId=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
