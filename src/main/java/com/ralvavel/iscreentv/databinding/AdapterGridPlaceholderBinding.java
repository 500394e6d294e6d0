/*
 * Wraps the adapter_grid_placeholder layout, whose ConstraintLayout root must contain a
 * MaterialCardView with id itemCardView. inflate creates the view, optionally adds it to a parent,
 * and passes it to bind, which either returns the binding or throws a NullPointerException naming
 * the missing id.
 */
package com.ralvavel.iscreentv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralvavel.iscreentv.R;

public final class AdapterGridPlaceholderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView itemCardView;

    private AdapterGridPlaceholderBinding(@NonNull ConstraintLayout rootView,
        @NonNull MaterialCardView itemCardView) {
        this.rootView = rootView;
        this.itemCardView = itemCardView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterGridPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterGridPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the returned view is the layout root; with attachToParent true
        // the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.adapter_grid_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGridPlaceholderBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches the views beneath the root for this id.
        int id = R.id.itemCardView;
        MaterialCardView itemCardView = ViewBindings.findChildViewById(rootView, id);
        if (itemCardView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast fails with ClassCastException if the layout root is not a
        // ConstraintLayout.
        return new AdapterGridPlaceholderBinding((ConstraintLayout) rootView, itemCardView);
    }
}
