/*
 * Wraps the fragment_settings view tree, whose root is a LinearLayout, and exposes its three text
 * rows as final fields. inflate builds the tree and passes it to bind, which checks each row by id
 * in order and constructs the binding only when all three are found.
 */
package com.ralvavel.iscreentv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvavel.iscreentv.R;

/**
 * Binding for fragment_settings: the user, subscription and logout rows.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textLogout;

    @NonNull
    public final TextView textSubscription;

    @NonNull
    public final TextView textUser;

    private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView textLogout,
        @NonNull TextView textSubscription, @NonNull TextView textUser) {
        this.rootView = rootView;
        this.textLogout = textLogout;
        this.textSubscription = textSubscription;
        this.textUser = textUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params. attachToParent true needs a non-null
        // parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it at the first missing row. If
        // text_logout exists but text_subscription does not, the error names text_subscription and
        // text_user is never searched.
        missingId: {
            id = R.id.text_logout;
            TextView textLogout = ViewBindings.findChildViewById(rootView, id);
            if (textLogout == null) {
                break missingId;
            }

            id = R.id.text_subscription;
            TextView textSubscription = ViewBindings.findChildViewById(rootView, id);
            if (textSubscription == null) {
                break missingId;
            }

            id = R.id.text_user;
            TextView textUser = ViewBindings.findChildViewById(rootView, id);
            if (textUser == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new FragmentSettingsBinding((LinearLayout) rootView, textLogout,
                textSubscription, textUser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
