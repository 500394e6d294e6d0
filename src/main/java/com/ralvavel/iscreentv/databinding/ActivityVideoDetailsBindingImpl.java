/*
 * Fills the abstract binding's view fields and runs data-binding change tracking for a layout that
 * declares no variables. A static table maps each view id to a slot, and mapBindings walks the
 * root to fill a sixteen-slot array that the private constructor unpacks into the superclass
 * fields. One dirty-flag word, guarded by synchronizing on this, records pending work: the
 * constructor marks it through invalidateAll, and executeBindings clears it without touching any
 * view.
 */
package com.ralvavel.iscreentv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralvavel.iscreentv.R;

public class ActivityVideoDetailsBindingImpl extends ActivityVideoDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 15 hold views found by id, and slot 0 is kept for the root ScrollView. For
        // example, R.id.add_favourite maps to 13, and the constructor passes bindings[13] as the
        // addFavourite argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 1);
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.imgBanner, 3);
        sViewsWithIds.put(R.id.horizontal_gradient, 4);
        sViewsWithIds.put(R.id.vertical_gradient, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.show_more, 9);
        sViewsWithIds.put(R.id.play, 10);
        sViewsWithIds.put(R.id.play_trailer, 11);
        sViewsWithIds.put(R.id.layout_favourite, 12);
        sViewsWithIds.put(R.id.add_favourite, 13);
        sViewsWithIds.put(R.id.remove_favourite, 14);
        sViewsWithIds.put(R.id.recommand_fragment, 15);
    }
    @NonNull
    private final ScrollView mboundView0;

    public ActivityVideoDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the fifteen id slots plus root slot 0, and sIncludes is null because the layout
        // has no included sub-bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked; each bindings index
        // below must match the slot in the static table and the superclass parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (View) bindings[4]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (FragmentContainerView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (View) bindings[5]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the root's tag and then calling setRootTag records this binding on the root, so
        // the root view can later be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable or field has its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields the switch has no cases, so a change notification never
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to views, so the pass only clears the pending
            // flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
