/*
 * Abstract data binding that exposes the nine views of activity_series_details as public final
 * fields and offers static entry points for them. The protected constructor takes the views in
 * alphabetical field order, which differs from the slot order the concrete class assigns, so both
 * sides must be changed together. The inflate and bind overloads all end in inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_series_details, and they use DataBindingUtil's
 * default component when none is passed.
 */
package com.ralvavel.iscreentv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavel.iscreentv.R;

/**
 * Base binding for activity_series_details: series info, the play buttons, the season row and the
 * episode container.
 */
public abstract class ActivitySeriesDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;

    @NonNull
    public final FrameLayout episodeContainer;

    @NonNull
    public final ImageView imgBanner;

    @NonNull
    public final TextView play;

    @NonNull
    public final TextView playTrailer;

    @NonNull
    public final RecyclerView seasonRecycleview;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView textContinueWatch;

    @NonNull
    public final TextView title;

    protected ActivitySeriesDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView description, FrameLayout episodeContainer,
        ImageView imgBanner, TextView play, TextView playTrailer, RecyclerView seasonRecycleview,
        TextView subtitle, TextView textContinueWatch, TextView title) {
        // _localFieldCount is the number of observed fields and goes straight to ViewDataBinding;
        // the concrete class passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.episodeContainer = episodeContainer;
        this.imgBanner = imgBanner;
        this.play = play;
        this.playTrailer = playTrailer;
        this.seasonRecycleview = seasonRecycleview;
        this.subtitle = subtitle;
        this.textContinueWatch = textContinueWatch;
        this.title = title;
    }

    @NonNull
    public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the deprecated overload is the one that names the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySeriesDetailsBinding>inflateInternal(inflater, R.layout.activity_series_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root takes no layout params from a
        // parent.
        return ViewDataBinding.<ActivitySeriesDetailsBinding>inflateInternal(inflater, R.layout.activity_series_details, null, false, component);
    }

    @NonNull
    public static ActivitySeriesDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySeriesDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for this layout to the abstract type.
        return (ActivitySeriesDetailsBinding)bind(component, view, R.layout.activity_series_details);
    }
}
