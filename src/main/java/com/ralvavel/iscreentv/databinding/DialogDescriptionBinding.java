/*
 * Gives typed access to the dialog_description layout: title and subtitle texts, a description
 * inside a ScrollView, a close text and four guidelines that frame the content. inflate creates
 * the layout, optionally attaches it, and hands the root to bind. bind looks up all nine children
 * in a fixed order and throws a NullPointerException naming the first missing id, so the order of
 * the lookups decides which id a broken layout reports. The returned instance's fields never
 * change after construction.
 */
package com.ralvavel.iscreentv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvavel.iscreentv.R;

public final class DialogDescriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView closeBtn;

    @NonNull
    public final TextView description;

    /**
     * The four Guideline fields are exposed so callers can read or adjust the positions that bound
     * the dialog content.
     */
    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    /**
     * Exposed so callers can scroll the description area directly, for example to reset it to the
     * top.
     */
    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    private DialogDescriptionBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView closeBtn, @NonNull TextView description,
        @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
        @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
        @NonNull ScrollView scrollview, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.description = description;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.scrollview = scrollview;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDescriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root, and then addView attaches it by
        // hand; with attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDescriptionBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks here with id left at the failing id. For example, if both
        // tvSubTitle and tvTitle are missing, the lookup stops at tvSubTitle because it comes
        // first, so only that id is reported.
        missingId: {
            id = R.id.closeBtn;
            TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // The guidelines are looked up in bottom, end, start and top order; this order decides
            // which guideline id a layout missing several of them reports.
            id = R.id.guideline_bottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            // findChildViewById searches the views under the root, so the ScrollView may sit at
            // any depth as long as its id matches.
            id = R.id.scrollview;
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only after all nine lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException.
            return new DialogDescriptionBinding((ConstraintLayout) rootView, closeBtn, description,
                guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, scrollview, tvSubTitle,
                tvTitle);
        }
        // getResourceName converts the failing int id into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
