/*
 * Inflates or wraps the activity_splash view tree and exposes its root and logo image as fields.
 * Both inflate overloads end in bind, which looks the logo up by id and fails if it is absent, so
 * a built binding always holds a non-null logo.
 */
package com.ralvavel.iscreentv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvavel.iscreentv.R;

/**
 * Binding for activity_splash: a FrameLayout root holding the logo image.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView rockerzsLogo;

    private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView rockerzsLogo) {
        this.rootView = rootView;
        this.rockerzsLogo = rockerzsLogo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching is the separate addView step,
        // so attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id = R.id.rockerzs_logo;
        ImageView rockerzsLogo = ViewBindings.findChildViewById(rootView, id);
        // A missing logo throws NullPointerException naming the id, for example "Missing required
        // view with ID: com.ralvavel.iscreentv:id/rockerzs_logo".
        if (rockerzsLogo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the root is not a FrameLayout.
        return new ActivitySplashBinding((FrameLayout) rootView, rockerzsLogo);
    }
}
