/*
 * Fills SearchFragmentBinding from an inflated search layout. The public constructor maps eight
 * slots, and the private one casts them into the superclass fields, tags the root and marks the
 * binding dirty. Nothing is bound, so invalidateAll sets the single flag, hasPendingBindings
 * reports it and executeBindings clears it.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

/**
 * Binding for a layout with no variables: it only exposes the views it found by id.
 */
public class SearchFragmentBindingImpl extends SearchFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.linLayToolBarTitle, 3);
        // Id toolbar_title feeds the field toolbarTitle through slot 4.
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.etSearch, 5);
        sViewsWithIds.put(R.id.list, 6);
        // frLayShadow comes last in layout order, hence the highest slot.
        sViewsWithIds.put(R.id.frLayShadow, 7);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /* flag mapping
        0x1L: invalidate all
    */
    private long mDirtyFlags = -1L;

    public SearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is root slot 0 plus slots 1 to 7 for the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, which are alphabetical by field name: etSearch,
        // slot 5, is second and frLayShadow, slot 7, is third. Slots 1 to 7 each appear exactly
        // once.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.caldavik.upack.view.fonts.EditTextRegular) bindings[5]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[4]
        );
        // Slot 0 is the root CoordinatorLayout; a root of another type would fail this cast.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty until the first executeBindings, so hasPendingBindings is true
        // right after construction.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables.
        boolean variableSet = true;
        // Always true; the id and value are ignored.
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
            // Back to 0, so hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
