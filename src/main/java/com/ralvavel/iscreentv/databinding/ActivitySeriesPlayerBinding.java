/*
 * View binding for activity_series_player. inflate inflates without attaching and adds the root to
 * the parent itself when asked. bind then looks up the next-episode and skip-intro texts, the logo
 * image, the loading bar and the ExoPlayer PlayerView under the root, in that order. The labeled
 * block sends the first failed lookup to one exit that throws with that id's resource name, so no
 * later view is checked once one is missing. The root is cast to FrameLayout only after every
 * lookup succeeds.
 */
package com.ralvavel.iscreentv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ralvavel.iscreentv.R;

/**
 * View binding for activity_series_player: the player, its overlays and the two episode buttons.
 */
public final class ActivitySeriesPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView buttonNextEpisode;

    @NonNull
    public final TextView buttonSkipIntro;

    @NonNull
    public final ImageView companyLogo;

    @NonNull
    public final ProgressBar loadingExoplayer;

    @NonNull
    public final PlayerView viewPlayer;

    private ActivitySeriesPlayerBinding(@NonNull FrameLayout rootView,
        @NonNull TextView buttonNextEpisode, @NonNull TextView buttonSkipIntro,
        @NonNull ImageView companyLogo, @NonNull ProgressBar loadingExoplayer,
        @NonNull PlayerView viewPlayer) {
        this.rootView = rootView;
        this.buttonNextEpisode = buttonNextEpisode;
        this.buttonSkipIntro = buttonSkipIntro;
        this.companyLogo = companyLogo;
        this.loadingExoplayer = loadingExoplayer;
        this.viewPlayer = viewPlayer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySeriesPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeriesPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_series_player, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because the parent is
            // not checked.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySeriesPlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_next_episode;
            // ViewBindings.findChildViewById searches the views below the root but not the root
            // itself, so each view may sit at any depth.
            TextView buttonNextEpisode = ViewBindings.findChildViewById(rootView, id);
            if (buttonNextEpisode == null) {
                break missingId;
            }

            id = R.id.button_skip_intro;
            TextView buttonSkipIntro = ViewBindings.findChildViewById(rootView, id);
            if (buttonSkipIntro == null) {
                break missingId;
            }

            id = R.id.company_logo;
            ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
            if (companyLogo == null) {
                break missingId;
            }

            id = R.id.loading_exoplayer;
            ProgressBar loadingExoplayer = ViewBindings.findChildViewById(rootView, id);
            if (loadingExoplayer == null) {
                break missingId;
            }

            id = R.id.view_player;
            // PlayerView comes from ExoPlayer's UI library; if a view of another type has this id,
            // the assignment from the generic lookup throws ClassCastException.
            PlayerView viewPlayer = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayer == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the FrameLayout cast throws if
            // the root is of another type.
            return new ActivitySeriesPlayerBinding((FrameLayout) rootView, buttonNextEpisode,
                buttonSkipIntro, companyLogo, loadingExoplayer, viewPlayer);
        }
        // id holds the id of the lookup that failed, for example R.id.company_logo when the first
        // two were found, and getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
