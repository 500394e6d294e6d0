/*
 * Gives typed access to the four named views of the activity_video_player layout, including the
 * ExoPlayer PlayerView. inflate creates the layout and optionally adds it to a parent, then hands
 * the root to bind, which looks up each required child by id in a fixed order. If any lookup
 * fails, bind throws a NullPointerException naming the first id that was not found, and otherwise
 * it returns an instance whose fields never change.
 */
package com.ralvavel.iscreentv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ralvavel.iscreentv.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the root, so the layout's root element
     * must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView companyLogo;

    @NonNull
    public final FrameLayout frameLayoutMain;

    @NonNull
    public final ProgressBar loadingExoplayer;

    @NonNull
    public final PlayerView viewPlayer;

    private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView companyLogo, @NonNull FrameLayout frameLayoutMain,
        @NonNull ProgressBar loadingExoplayer, @NonNull PlayerView viewPlayer) {
        this.rootView = rootView;
        this.companyLogo = companyLogo;
        this.frameLayoutMain = frameLayoutMain;
        this.loadingExoplayer = loadingExoplayer;
        this.viewPlayer = viewPlayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still applies the parent's layout parameters while returning
        // the layout root itself; the view is then added by hand. Passing true with a null parent
        // makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.activity_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // failed. For example, if frame_layout_main is absent, the lookup of company_logo has
        // already succeeded and the error names frame_layout_main.
        missingId: {
            id = R.id.company_logo;
            ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
            if (companyLogo == null) {
                break missingId;
            }

            id = R.id.frame_layout_main;
            FrameLayout frameLayoutMain = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutMain == null) {
                break missingId;
            }

            id = R.id.loading_exoplayer;
            ProgressBar loadingExoplayer = ViewBindings.findChildViewById(rootView, id);
            if (loadingExoplayer == null) {
                break missingId;
            }

            id = R.id.view_player;
            PlayerView viewPlayer = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayer == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, companyLogo,
                frameLayoutMain, loadingExoplayer, viewPlayer);
        }
        // getResourceName yields the full package:type/name string, which makes the error point at
        // the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
