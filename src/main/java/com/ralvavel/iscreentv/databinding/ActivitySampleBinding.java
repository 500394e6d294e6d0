/*
 * View binding for activity_sample. inflate always inflates without attaching and adds the root to
 * the parent itself when asked, and bind then looks up main_FL and nav_fragment under the root, in
 * that order. The labeled block lets each failed lookup jump straight to one error path, which
 * reports the resource name of the id that was missing, so the first absent view is the one named.
 */
package com.ralvavel.iscreentv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvavel.iscreentv.R;

/**
 * Binding for activity_sample: the content frame and the navigation menu frame.
 */
public final class ActivitySampleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout mainFL;

    @NonNull
    public final FrameLayout navFragment;

    private ActivitySampleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainFL,
        @NonNull FrameLayout navFragment) {
        this.rootView = rootView;
        this.mainFL = mainFL;
        this.navFragment = navFragment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sample, parent, false);
        if (attachToParent) {
            // parent is used without a check, so attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySampleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.main_FL;
            FrameLayout mainFL = ViewBindings.findChildViewById(rootView, id);
            if (mainFL == null) {
                break missingId;
            }

            id = R.id.nav_fragment;
            FrameLayout navFragment = ViewBindings.findChildViewById(rootView, id);
            if (navFragment == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so binding a view of another type throws
            // ClassCastException.
            return new ActivitySampleBinding((FrameLayout) rootView, mainFL, navFragment);
        }
        // id still holds the last id tried when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
