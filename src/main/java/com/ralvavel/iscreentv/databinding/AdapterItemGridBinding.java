/*
 * Binds the adapter_item_grid layout, exposing an image, a frame and two included sub-layouts
 * wrapped in their own binding classes. bind finds each child by id in order, binding the included
 * views through LayoutTvodIconBinding.bind and LayoutPremiumCrownIconBinding.bind, and treats the
 * root itself as mainLayout. The first id it cannot find ends the lookup with a
 * NullPointerException naming it, and any failure inside a nested bind propagates out unchanged.
 */
package com.ralvavel.iscreentv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvavel.iscreentv.R;

public final class AdapterItemGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageCategory;

    /**
     * Holds a nested binding, not a View; its own getRoot returns the included view found under
     * layout_tvod.
     */
    @NonNull
    public final LayoutTvodIconBinding layoutTvod;

    /**
     * Refers to the same object as rootView, so changes made through either reference affect one
     * view.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final LayoutPremiumCrownIconBinding premiumLayout;

    @NonNull
    public final FrameLayout thumbFramlayout;

    private AdapterItemGridBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView imageCategory, @NonNull LayoutTvodIconBinding layoutTvod,
        @NonNull ConstraintLayout mainLayout, @NonNull LayoutPremiumCrownIconBinding premiumLayout,
        @NonNull FrameLayout thumbFramlayout) {
        this.rootView = rootView;
        this.imageCategory = imageCategory;
        this.layoutTvod = layoutTvod;
        this.mainLayout = mainLayout;
        this.premiumLayout = premiumLayout;
        this.thumbFramlayout = thumbFramlayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemGridBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemGridBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_category;
            ImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
            if (imageCategory == null) {
                break missingId;
            }

            id = R.id.layout_tvod;
            View layoutTvod = ViewBindings.findChildViewById(rootView, id);
            if (layoutTvod == null) {
                break missingId;
            }
            // If the included layout lacks one of its own required children, the nested bind
            // throws, and the message names that inner id rather than layout_tvod.
            LayoutTvodIconBinding binding_layoutTvod = LayoutTvodIconBinding.bind(layoutTvod);

            // The root view itself is the main layout
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.premium_layout;
            View premiumLayout = ViewBindings.findChildViewById(rootView, id);
            if (premiumLayout == null) {
                break missingId;
            }
            // Bound only after premium_layout has been found, so a null view never reaches the
            // nested bind.
            LayoutPremiumCrownIconBinding binding_premiumLayout = LayoutPremiumCrownIconBinding.bind(premiumLayout);

            // The last lookup; reaching the return means every required child exists.
            id = R.id.thumb_framlayout;
            FrameLayout thumbFramlayout = ViewBindings.findChildViewById(rootView, id);
            if (thumbFramlayout == null) {
                break missingId;
            }

            // rootView is cast again here and for mainLayout, so a non-ConstraintLayout root fails
            // with ClassCastException.
            return new AdapterItemGridBinding((ConstraintLayout) rootView, imageCategory,
                binding_layoutTvod, mainLayout, binding_premiumLayout, thumbFramlayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
