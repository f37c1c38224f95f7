/*
 * Binds the menu item list layout, an image and a text view inside a ConstraintLayout root, to
 * typed fields. inflate passes the inflated view to bind, which requires both children.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimevik.smotrofon.R;

import java.util.Objects;

public final class MenuItemListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    /**
     * bind fills this with the root itself, so it is the same object getRoot() returns.
     */
    public final ConstraintLayout relativeLayout;

    public final TextView textView;

    private MenuItemListBinding(ConstraintLayout rootView,ImageView imageView,ConstraintLayout relativeLayout,TextView textView) {
        this.rootView = rootView;
        this.imageView=imageView;
        this.relativeLayout=relativeLayout;
        this.textView=textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MenuItemListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, then adds the view to parent only when attachToParent is true, which
     * needs a non-null parent.
     */
    public static MenuItemListBinding inflate(LayoutInflater inflater, ViewGroup parent,boolean attachToParent) {
        View view=inflater.inflate(R.layout.menu_item_list, parent,false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * imageView is checked first and textView second. The root is cast between them, so a root
     * that is not a ConstraintLayout throws ClassCastException only if imageView exists.
     */
    public static MenuItemListBinding bind(@NonNull View rootView) {
        int id;
        id=R.id.imageView;
        ImageView imageView=ViewBindings.findChildViewById(rootView, id);
        if (Objects.nonNull(imageView)) {
            ConstraintLayout relativeLayout=(ConstraintLayout)rootView;
            id=R.id.textView;
            TextView textView=ViewBindings.findChildViewById(rootView, id);
            if (Objects.nonNull(textView)) {
                return new MenuItemListBinding((ConstraintLayout)rootView,imageView,relativeLayout,textView);
            }
        }
        // id holds the failing lookup, so the message carries R.id.textView's resource name when
        // the text view is missing.
        String missingId=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
