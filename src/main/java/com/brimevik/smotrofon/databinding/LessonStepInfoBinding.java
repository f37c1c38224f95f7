/*
 * Gives typed access to the description text, step image, name and tips views of the lesson step
 * info layout. Both inflate overloads inflate that layout and pass the result to bind, which can
 * also be called on a view inflated elsewhere. bind checks each required child in turn and builds
 * the binding through the private constructor only when all four exist.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimevik.smotrofon.R;

import java.util.Objects;

public final class LessonStepInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView description;

    public final ImageView lessonStepImage;
    public final TextView name;

    public final TextView tips;

    /**
     * Reached only from bind after every lookup succeeded, so none of the public fields is null.
     */
    private LessonStepInfoBinding(LinearLayout rootView,TextView description,ImageView lessonStepImage,TextView name,TextView tips) {
        this.rootView = rootView;

        this.description=description;
        this.lessonStepImage=lessonStepImage;
        this.name=name;
        this.tips=tips;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LessonStepInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater itself never attaches the view, so parent only supplies layout params. The view
     * is added afterwards when attachToParent is true, which then requires a non-null parent.
     */
    public static LessonStepInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,boolean attachToParent) {
        View view=inflater.inflate(R.layout.lesson_step_info, parent,false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * id tracks the lookup in progress, so the first null result leaves it pointing at the missing
     * view. If tips is absent, for example, the message names the resource of R.id.tips.
     */
    public static LessonStepInfoBinding bind(@NonNull View rootView) {
        int id;
        id=R.id.description;
        TextView description=ViewBindings.findChildViewById(rootView, id);
        if (Objects.nonNull(description)) {
            id=R.id.lesson_step_image;
            ImageView lessonStepImage=ViewBindings.findChildViewById(rootView, id);
            if (Objects.nonNull(lessonStepImage)) {
                id=R.id.name;
                TextView name=ViewBindings.findChildViewById(rootView, id);
                if (Objects.nonNull(name)) {
                    id=R.id.tips;
                    TextView tips=ViewBindings.findChildViewById(rootView, id);
                    if (Objects.nonNull(tips)) {
                        return new LessonStepInfoBinding((LinearLayout)rootView,description,lessonStepImage,name,tips);
                    }
                }
            }
        }
        String missingId=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
