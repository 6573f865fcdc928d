/*
 * Wraps an inflated cell_weather view tree: the public constructor asks mapBindings for the root
 * and the four texts with ids, the private one hands the texts to the parent and marks everything
 * dirty. With no variables, a rebind only clears mDirtyFlags, so hasPendingBindings is true from
 * construction until the first executeBindings and again after each invalidateAll.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

/**
 * Binding for a layout with no variables; the four texts with ids are in slots 1 to 4.
 */
public class CellWeatherBindingImpl extends CellWeatherBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 4 must match the casts in the constructor. Slot 0 is the root.
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.tvTempDay, 2);
        sViewsWithIds.put(R.id.tvTempNight, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /* flag mapping
        0x1L: invalidate all
    */
    private long mDirtyFlags = -1L;

    public CellWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CellWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The texts go in the parent constructor's parameter order, not slot order: slot 4
        // (tvDescription) comes second, ahead of slots 2 and 3.
        super(bindingComponent, root, 0
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[1]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[4]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[2]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and returns true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
