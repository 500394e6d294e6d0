/*
 * View binding for activity_seemore. Its inflate overloads inflate without attaching and add the
 * root to the parent on request. bind does no child lookup: it casts the root and uses it both as
 * root and as container, so the two fields refer to the same view.
 */
package com.ralvavel.iscreentv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvavel.iscreentv.R;

/**
 * Binding for activity_seemore, whose FrameLayout root is itself the fragment container.
 */
public final class ActivitySeemoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    private ActivitySeemoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySeemoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeemoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_seemore, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySeemoreBinding bind(@NonNull View rootView) {
        // Null is rejected here; casting null would pass without error and leave both fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the container
        FrameLayout container = (FrameLayout) rootView;

        return new ActivitySeemoreBinding((FrameLayout) rootView, container);
    }
}
