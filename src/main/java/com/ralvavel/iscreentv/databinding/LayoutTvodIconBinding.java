/*
 * Wraps the layout_tvod_icon view tree, a RelativeLayout root holding one AppCompatTextView.
 * inflate creates the tree, and bind checks for button_tvod before the private constructor stores
 * it, so buttonTvod is never null on a built binding.
 */
package com.ralvavel.iscreentv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvavel.iscreentv.R;

/**
 * Binding for layout_tvod_icon, the price badge included in item layouts.
 */
public final class LayoutTvodIconBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view with id button_tvod must be an AppCompatTextView or a subclass, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView buttonTvod;

    private LayoutTvodIconBinding(@NonNull RelativeLayout rootView,
        @NonNull AppCompatTextView buttonTvod) {
        this.rootView = rootView;
        this.buttonTvod = buttonTvod;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTvodIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTvodIconBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies the root's layout params. Attaching is the separate addView
        // step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_tvod_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTvodIconBinding bind(@NonNull View rootView) {
        int id = R.id.button_tvod;
        AppCompatTextView buttonTvod = ViewBindings.findChildViewById(rootView, id);
        // A failed lookup throws NullPointerException naming the id, so no half-built binding is
        // returned.
        if (buttonTvod == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutTvodIconBinding((RelativeLayout) rootView, buttonTvod);
    }
}
