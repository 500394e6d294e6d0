/*
 * Concrete data binding for the series details layout. The static table numbers the nine views
 * that have ids 1 through 9, and mapBindings fills a ten-slot array from the root. The private
 * constructor reorders those slots into the parent's alphabetical parameters, for example
 * description from slot 4 and episodeContainer from slot 9. invalidateAll sets bit 0 under the
 * lock and requests a rebind, and executeBindings only clears the flags.
 */
package com.ralvavel.iscreentv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavel.iscreentv.R;

/**
 * Concrete binding for activity_series_details, a layout with no variables. Slot 0 is the root
 * ScrollView; the id slots follow the layout order.
 */
public class ActivitySeriesDetailsBindingImpl extends ActivitySeriesDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBanner, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.play, 5);
        sViewsWithIds.put(R.id.play_trailer, 6);
        sViewsWithIds.put(R.id.text_continue_watch, 7);
        sViewsWithIds.put(R.id.season_recycleview, 8);
        sViewsWithIds.put(R.id.episode_container, 9);
    }
    @NonNull
    private final ScrollView mboundView0;

    public ActivitySeriesDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 counts slot 0 for the root plus the nine table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySeriesDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since the layout binds no variables.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled even though there is nothing to
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which invalidateAll and executeBindings also change while
        // holding it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
