/*
 * Wraps the fragment_nav_menu view tree in an object with one final field per menu button, label
 * and the openNavCL view. inflate creates the tree and hands it to bind. bind looks up all
 * thirteen child views in a fixed order and calls the private constructor only after every lookup
 * succeeds, so every field of a built binding is non-null. If any lookup fails, no binding is
 * built and a NullPointerException names the first missing id.
 */
package com.ralvavel.iscreentv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvavel.iscreentv.R;

/**
 * Binding for fragment_nav_menu: six menu buttons, their labels and the column that holds them.
 */
public final class FragmentNavMenuBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. bind casts the root to FrameLayout, so a layout whose
     * root is another type throws ClassCastException there.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton homeIB;

    @NonNull
    public final ImageButton movieIB;

    @NonNull
    public final TextView moviesTV;

    @NonNull
    public final ImageButton musicIB;

    @NonNull
    public final TextView musicTV;

    @NonNull
    public final ImageButton newsIB;

    @NonNull
    public final TextView newsTV;

    @NonNull
    public final LinearLayout openNavCL;

    @NonNull
    public final ImageButton podcastsIB;

    @NonNull
    public final TextView podcastsTV;

    @NonNull
    public final ImageButton settingsIB;

    @NonNull
    public final TextView settingsTV;

    @NonNull
    public final TextView showsTV;

    /**
     * Private, so instances come only from bind, after every argument has been checked against
     * null.
     */
    private FragmentNavMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageButton homeIB,
        @NonNull ImageButton movieIB, @NonNull TextView moviesTV, @NonNull ImageButton musicIB,
        @NonNull TextView musicTV, @NonNull ImageButton newsIB, @NonNull TextView newsTV,
        @NonNull LinearLayout openNavCL, @NonNull ImageButton podcastsIB,
        @NonNull TextView podcastsTV, @NonNull ImageButton settingsIB, @NonNull TextView settingsTV,
        @NonNull TextView showsTV) {
        this.rootView = rootView;
        this.homeIB = homeIB;
        this.movieIB = movieIB;
        this.moviesTV = moviesTV;
        this.musicIB = musicIB;
        this.musicTV = musicTV;
        this.newsIB = newsIB;
        this.newsTV = newsTV;
        this.openNavCL = openNavCL;
        this.podcastsIB = podcastsIB;
        this.podcastsTV = podcastsTV;
        this.settingsIB = settingsIB;
        this.settingsTV = settingsTV;
        this.showsTV = showsTV;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNavMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root's XML
        // layout params are not applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNavMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so that it only uses the parent to build layout params, and the
        // explicit addView below does the attaching. attachToParent true with a null parent throws
        // NullPointerException at that addView.
        View root = inflater.inflate(R.layout.fragment_nav_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNavMenuBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that it still holds the id of the failed lookup
        // after a break.
        int id;
        // Each step sets id before its lookup and breaks out on null, so lookups stop at the first
        // missing view. Example: if home_IB is found but movie_IB is not, the second check breaks
        // with id = R.id.movie_IB, and the later views are never looked up.
        missingId: {
            id = R.id.home_IB;
            ImageButton homeIB = ViewBindings.findChildViewById(rootView, id);
            if (homeIB == null) {
                break missingId;
            }

            id = R.id.movie_IB;
            ImageButton movieIB = ViewBindings.findChildViewById(rootView, id);
            if (movieIB == null) {
                break missingId;
            }

            id = R.id.movies_TV;
            TextView moviesTV = ViewBindings.findChildViewById(rootView, id);
            if (moviesTV == null) {
                break missingId;
            }

            id = R.id.music_IB;
            ImageButton musicIB = ViewBindings.findChildViewById(rootView, id);
            if (musicIB == null) {
                break missingId;
            }

            id = R.id.music_TV;
            TextView musicTV = ViewBindings.findChildViewById(rootView, id);
            if (musicTV == null) {
                break missingId;
            }

            id = R.id.news_IB;
            ImageButton newsIB = ViewBindings.findChildViewById(rootView, id);
            if (newsIB == null) {
                break missingId;
            }

            id = R.id.news_TV;
            TextView newsTV = ViewBindings.findChildViewById(rootView, id);
            if (newsTV == null) {
                break missingId;
            }

            id = R.id.open_nav_CL;
            LinearLayout openNavCL = ViewBindings.findChildViewById(rootView, id);
            if (openNavCL == null) {
                break missingId;
            }

            id = R.id.podcasts_IB;
            ImageButton podcastsIB = ViewBindings.findChildViewById(rootView, id);
            if (podcastsIB == null) {
                break missingId;
            }

            id = R.id.podcasts_TV;
            TextView podcastsTV = ViewBindings.findChildViewById(rootView, id);
            if (podcastsTV == null) {
                break missingId;
            }

            id = R.id.settings_IB;
            ImageButton settingsIB = ViewBindings.findChildViewById(rootView, id);
            if (settingsIB == null) {
                break missingId;
            }

            id = R.id.settings_TV;
            TextView settingsTV = ViewBindings.findChildViewById(rootView, id);
            if (settingsTV == null) {
                break missingId;
            }

            id = R.id.shows_TV;
            TextView showsTV = ViewBindings.findChildViewById(rootView, id);
            if (showsTV == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; returning here skips the throw
            // below.
            return new FragmentNavMenuBinding((FrameLayout) rootView, homeIB, movieIB, moviesTV,
                musicIB, musicTV, newsIB, newsTV, openNavCL, podcastsIB, podcastsTV, settingsIB,
                settingsTV, showsTV);
        }
        // getResourceName gives package:type/entry text, so the message reads like "Missing
        // required view with ID: com.ralvavel.iscreentv:id/movie_IB". Only the first missing id is
        // reported, even when several views are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
