/*
 * Wraps the layout_premium_crown_icon view tree, a RelativeLayout root with one image, so that
 * layouts including it can reach the crown through a typed field. Both inflate paths end in bind,
 * which builds the binding only after it finds image_premium.
 */
package com.ralvavel.iscreentv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvavel.iscreentv.R;

/**
 * Binding for layout_premium_crown_icon, the crown badge included in item layouts.
 */
public final class LayoutPremiumCrownIconBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imagePremium;

    private LayoutPremiumCrownIconBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView imagePremium) {
        this.rootView = rootView;
        this.imagePremium = imagePremium;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPremiumCrownIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPremiumCrownIconBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens through the explicit addView, not through the inflater. Passing
        // attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.layout_premium_crown_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPremiumCrownIconBinding bind(@NonNull View rootView) {
        int id = R.id.image_premium;
        ImageView imagePremium = ViewBindings.findChildViewById(rootView, id);
        // A missing image_premium throws NullPointerException with the resource name. The root is
        // then cast to RelativeLayout, which throws ClassCastException for any other root type.
        if (imagePremium == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutPremiumCrownIconBinding((RelativeLayout) rootView, imagePremium);
    }
}
