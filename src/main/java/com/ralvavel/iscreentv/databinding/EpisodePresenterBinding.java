/*
 * Wraps the episode_presenter layout, exposing an episode container and name text alongside a
 * video frame and its thumbnail image. inflate creates the view, optionally adds it to a parent,
 * and hands it to bind. bind finds the four children by id in a fixed order and throws a
 * NullPointerException naming the first missing id, or returns an instance whose fields never
 * change.
 */
package com.ralvavel.iscreentv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvavel.iscreentv.R;

public final class EpisodePresenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A RelativeLayout, so bind fails with a ClassCastException rather than a missing-id error if
     * a view with this id has another type.
     */
    @NonNull
    public final RelativeLayout episodeLayout;

    @NonNull
    public final TextView episodeName;

    @NonNull
    public final FrameLayout videoLayout;

    @NonNull
    public final ImageView videoThumbImage;

    private EpisodePresenterBinding(@NonNull ConstraintLayout rootView,
        @NonNull RelativeLayout episodeLayout, @NonNull TextView episodeName,
        @NonNull FrameLayout videoLayout, @NonNull ImageView videoThumbImage) {
        this.rootView = rootView;
        this.episodeLayout = episodeLayout;
        this.episodeName = episodeName;
        this.videoLayout = videoLayout;
        this.videoThumbImage = videoThumbImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EpisodePresenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpisodePresenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root; with attachToParent true the
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.episode_presenter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpisodePresenterBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id holding that view's id. For example, if
        // video_layout is missing, the two episode lookups have already succeeded and the message
        // names video_layout.
        missingId: {
            id = R.id.episode_layout;
            RelativeLayout episodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (episodeLayout == null) {
                break missingId;
            }

            id = R.id.episode_name;
            TextView episodeName = ViewBindings.findChildViewById(rootView, id);
            if (episodeName == null) {
                break missingId;
            }

            id = R.id.video_layout;
            FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            // The last required child; reaching the return below means all four views were found.
            id = R.id.video_thumb_image;
            ImageView videoThumbImage = ViewBindings.findChildViewById(rootView, id);
            if (videoThumbImage == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a different root type throws
            // ClassCastException.
            return new EpisodePresenterBinding((ConstraintLayout) rootView, episodeLayout,
                episodeName, videoLayout, videoThumbImage);
        }
        // getResourceName gives the package:type/name string that identifies the missing view in
        // the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
