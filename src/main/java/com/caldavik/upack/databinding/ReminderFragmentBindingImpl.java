/*
 * Fills ReminderFragmentBinding from an inflated reminder layout. The public constructor maps
 * fourteen views into slots, and the private one casts each slot to its field type, passes it up,
 * then tags the root and marks the binding dirty. No values are bound, so the flag methods only
 * track whether a rebind is pending, and executeBindings just clears them.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

/**
 * Binding for a layout with no variables: it only exposes the views it found by id.
 */
public class ReminderFragmentBindingImpl extends ReminderFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.linLayToolBarTitle, 3);
        // The id is toolbar_title while the field is toolbarTitle; slot 4 is the only link between
        // them.
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.bell, 5);
        sViewsWithIds.put(R.id.titleReminder, 6);
        sViewsWithIds.put(R.id.linLayDate, 7);
        sViewsWithIds.put(R.id.selectDate, 8);
        sViewsWithIds.put(R.id.linLayTime, 9);
        sViewsWithIds.put(R.id.selectTime, 10);
        sViewsWithIds.put(R.id.linLayReminder, 11);
        sViewsWithIds.put(R.id.tvReminder, 12);
        sViewsWithIds.put(R.id.tvSaveDelete, 13);
    }
    /**
     * Root of the layout in slot 0; its tag is cleared once in the constructor.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /* flag mapping
        0x1L: invalidate all
    */
    private long mDirtyFlags = -1L;

    public ReminderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is root slot 0 plus slots 1 to 13 for the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ReminderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the superclass parameter order, which is alphabetical by field name,
        // so the slots appear out of order: bell is slot 5 but the second argument, and
        // linLayReminder is slot 11 but the fourth. Changing a slot number here without changing
        // sViewsWithIds breaks the cast or swaps fields of the same type.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[3]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[8]
                , (com.caldavik.upack.view.fonts.EditTextRegular) bindings[10]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[4]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[12]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[13]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag on the root; setRootTag then stores this binding there.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables.
        boolean variableSet = true;
        // Returns true for any id and value, though none is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so this never requests a rebind.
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
