/*
 * Holds typed references to the views of the activity_video_details layout for the data-binding
 * runtime. The inflate and bind factories all pass R.layout.activity_video_details to
 * ViewDataBinding, which builds the concrete binding, and the non-deprecated overloads fill in
 * DataBindingUtil's default component. Callers read the public final view fields, which the
 * constructor sets once and never reassigns. The abstract class declares no variables, so the
 * binding only gives view access.
 */
package com.ralvavel.iscreentv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralvavel.iscreentv.R;

/**
 * Abstract, so instances come only from the factories below; a concrete subclass supplies the
 * views through the protected constructor.
 */
public abstract class ActivityVideoDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView addFavourite;

    @NonNull
    public final TextView description;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final View horizontalGradient;

    @NonNull
    public final ImageView imgBanner;

    @NonNull
    public final ConstraintLayout layoutFavourite;

    @NonNull
    public final TextView play;

    @NonNull
    public final TextView playTrailer;

    @NonNull
    public final FragmentContainerView recommandFragment;

    @NonNull
    public final TextView removeFavourite;

    @NonNull
    public final TextView showMore;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final View verticalGradient;

    /**
     * The fifteen view parameters are stored in the order they arrive, so any subclass must pass
     * its looked-up views in exactly this order or fields end up pointing at the wrong views of
     * the same type. For example, swapping the two Guideline arguments would silently exchange
     * guidelineStart and guidelineTop.
     */
    protected ActivityVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView addFavourite, TextView description, Guideline guidelineStart,
        Guideline guidelineTop, View horizontalGradient, ImageView imgBanner,
        ConstraintLayout layoutFavourite, TextView play, TextView playTrailer,
        FragmentContainerView recommandFragment, TextView removeFavourite, TextView showMore,
        TextView subtitle, TextView title, View verticalGradient) {
        // The base class keeps the binding component, the root view and the count of observable
        // local fields, which it uses when scheduling rebinds.
        super(_bindingComponent, _root, _localFieldCount);
        this.addFavourite = addFavourite;
        this.description = description;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.horizontalGradient = horizontalGradient;
        this.imgBanner = imgBanner;
        this.layoutFavourite = layoutFavourite;
        this.play = play;
        this.playTrailer = playTrailer;
        this.recommandFragment = recommandFragment;
        this.removeFavourite = removeFavourite;
        this.showMore = showMore;
        this.subtitle = subtitle;
        this.title = title;
        this.verticalGradient = verticalGradient;
    }

    @NonNull
    public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was registered with
        // DataBindingUtil.setDefaultComponent, and it may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root and returns the binding resolved for that
        // layout id. With attachToRoot false, root only supplies layout parameters and the caller
        // must add the returned root view itself.
        return ViewDataBinding.<ActivityVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_video_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent and false means the inflated view is detached and its root layout
        // parameters are not resolved against any container.
        return ViewDataBinding.<ActivityVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_video_details, null, false, component);
    }

    @NonNull
    public static ActivityVideoDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_video_details; a view from another
        // layout yields a different binding or none, and the cast then fails.
        return (ActivityVideoDetailsBinding)bind(component, view, R.layout.activity_video_details);
    }
}
