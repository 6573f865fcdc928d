/*
 * Builds a SyncFragmentBinding for the sync_fragment view tree, whose CoordinatorLayout root is
 * kept in a private field instead of being exposed. A static table gives each view with an id a
 * slot from 1 to 23. The public constructor has mapBindings fill a 24-slot array, and the private
 * constructor casts each slot into the inherited fields in declaration order. Nothing observable
 * or variable is bound, so the dirty flag only records the one initial rebind, which
 * executeBindings clears.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;

public class SyncFragmentBindingImpl extends SyncFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The constructor reads each view back by these exact slot numbers, so changing a number
        // here means changing its cast as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.linLayToolBarTitle, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.relativeLayout, 5);
        sViewsWithIds.put(R.id.border0, 6);
        sViewsWithIds.put(R.id.linLayNotSync, 7);
        sViewsWithIds.put(R.id.linLayThemeText, 8);
        sViewsWithIds.put(R.id.tvThemeTitle, 9);
        sViewsWithIds.put(R.id.rbNotSync, 10);
        sViewsWithIds.put(R.id.border1, 11);
        sViewsWithIds.put(R.id.linLayGoogle, 12);
        sViewsWithIds.put(R.id.linLayGoogleDrive, 13);
        sViewsWithIds.put(R.id.tvGoogleTitle, 14);
        sViewsWithIds.put(R.id.tvGoogleSummary, 15);
        sViewsWithIds.put(R.id.rbGoogle, 16);
        sViewsWithIds.put(R.id.border2, 17);
        sViewsWithIds.put(R.id.linLayDrop, 18);
        sViewsWithIds.put(R.id.linLayDropBox, 19);
        sViewsWithIds.put(R.id.tvDropTitle, 20);
        sViewsWithIds.put(R.id.tvDropSummary, 21);
        sViewsWithIds.put(R.id.rbDrop, 22);
        sViewsWithIds.put(R.id.border3, 23);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public SyncFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the highest slot, 23 for border3, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SyncFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing observable is bound. Each cast picks the slot for the
        // next base-class parameter; for example, the second parameter, border0, takes
        // bindings[6].
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[4]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[21]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[20]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[15]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[14]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root as slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups on that view return it.
        setRootTag(root);
        // Replaces the all-bits value left by the field initializer with bit 0 and schedules the
        // first pass.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock pairs with hasPendingBindings, which reads the flag under the
        // same lock; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
