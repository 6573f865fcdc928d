/*
 * Concrete binding for wizard_fragment_2 that finds its six id-bearing views in one pass and hands
 * them to WizardFragment2Binding. A static table maps each view id to a slot in the array that
 * mapBindings fills, and the private constructor reads the slots back by those numbers.
 * mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

/**
 * Binding for a layout with no variables: it only exposes the views it found by id.
 */
public class WizardFragment2BindingImpl extends WizardFragment2Binding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds.put(R.id.tvWhoGoes, 1);
        sViewsWithIds.put(R.id.circleMan, 2);
        sViewsWithIds.put(R.id.circleWoman, 3);
        sViewsWithIds.put(R.id.circleKids, 4);
        sViewsWithIds.put(R.id.tvPurposeVisit, 5);
        sViewsWithIds.put(R.id.list, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /* flag mapping
        0x1L: invalidate all
    */
    private long mDirtyFlags = -1L;

    public WizardFragment2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is root slot 0 plus slots 1 to 6 for the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Slot numbers must match sViewsWithIds: circleKids was put at 4, so bindings[4] is cast to
     * CircularWizard; a mismatch wires the wrong view or throws ClassCastException.
     */
    private WizardFragment2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.caldavik.upack.view.CircularWizard) bindings[4]
                , (com.caldavik.upack.view.CircularWizard) bindings[2]
                , (com.caldavik.upack.view.CircularWizard) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[5]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup on that view returns
        // it.
        setRootTag(root);
        // Runs last, once every field is set, so the rebind it requests sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; clearing the flags ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
