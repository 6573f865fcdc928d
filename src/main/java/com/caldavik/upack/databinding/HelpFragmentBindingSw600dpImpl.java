/*
 * Builds the help-screen binding for a layout whose root is a CoordinatorLayout holding an app
 * bar, a toolbar, a title row and 45 help text views. mapBindings uses the static id table to
 * collect these views into a 50-slot array, which the private constructor unpacks into
 * HelpFragmentBinding's fields. After that, the object only tracks whether a rebind is pending. No
 * variable, observable or view property is ever written during a rebind pass.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

public class HelpFragmentBindingSw600dpImpl extends HelpFragmentBinding  {

    /**
     * Stays null; this layout pulls in no included binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Tells mapBindings, for each view id it meets while walking the tree, which array slot
     * receives that view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 49. Slot 0 is reserved for the root, which mapBindings finds without
        // an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.linLayToolBarTitle, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        // tvHelp01 starts at slot 5 and each later help view takes the next slot, so tvHelp20 is
        // at slot 24.
        sViewsWithIds.put(R.id.tvHelp01, 5);
        sViewsWithIds.put(R.id.tvHelp02, 6);
        sViewsWithIds.put(R.id.tvHelp03, 7);
        sViewsWithIds.put(R.id.tvHelp04, 8);
        sViewsWithIds.put(R.id.tvHelp05, 9);
        sViewsWithIds.put(R.id.tvHelp06, 10);
        sViewsWithIds.put(R.id.tvHelp07, 11);
        sViewsWithIds.put(R.id.tvHelp08, 12);
        sViewsWithIds.put(R.id.tvHelp09, 13);
        sViewsWithIds.put(R.id.tvHelp10, 14);
        sViewsWithIds.put(R.id.tvHelp11, 15);
        sViewsWithIds.put(R.id.tvHelp12, 16);
        sViewsWithIds.put(R.id.tvHelp13, 17);
        sViewsWithIds.put(R.id.tvHelp14, 18);
        sViewsWithIds.put(R.id.tvHelp15, 19);
        sViewsWithIds.put(R.id.tvHelp16, 20);
        sViewsWithIds.put(R.id.tvHelp17, 21);
        sViewsWithIds.put(R.id.tvHelp18, 22);
        sViewsWithIds.put(R.id.tvHelp19, 23);
        sViewsWithIds.put(R.id.tvHelp20, 24);
        sViewsWithIds.put(R.id.tvHelp21, 25);
        sViewsWithIds.put(R.id.tvHelp22, 26);
        sViewsWithIds.put(R.id.tvHelp23, 27);
        sViewsWithIds.put(R.id.tvHelp24, 28);
        sViewsWithIds.put(R.id.tvHelp25, 29);
        sViewsWithIds.put(R.id.tvHelp26, 30);
        sViewsWithIds.put(R.id.tvHelp27, 31);
        sViewsWithIds.put(R.id.tvHelp28, 32);
        sViewsWithIds.put(R.id.tvHelp29, 33);
        sViewsWithIds.put(R.id.tvHelp30, 34);
        sViewsWithIds.put(R.id.tvHelp31, 35);
        sViewsWithIds.put(R.id.tvHelp32, 36);
        sViewsWithIds.put(R.id.tvHelp33, 37);
        sViewsWithIds.put(R.id.tvHelp34, 38);
        sViewsWithIds.put(R.id.tvHelp35, 39);
        sViewsWithIds.put(R.id.tvHelp36, 40);
        sViewsWithIds.put(R.id.tvHelp37, 41);
        sViewsWithIds.put(R.id.tvHelp38, 42);
        sViewsWithIds.put(R.id.tvHelp39, 43);
        sViewsWithIds.put(R.id.tvHelp40, 44);
        sViewsWithIds.put(R.id.tvHelp41, 45);
        sViewsWithIds.put(R.id.tvHelp42, 46);
        sViewsWithIds.put(R.id.tvHelp43, 47);
        sViewsWithIds.put(R.id.tvHelp44, 48);
        sViewsWithIds.put(R.id.tvHelp45, 49);
    }
    /**
     * The CoordinatorLayout root, the only slot the superclass constructor is not handed.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public HelpFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 50 is one root slot plus the 49 id slots; mapBindings allocates an array of exactly this
        // length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private HelpFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the superclass's parameter order, so slot 3 (linLayToolBarTitle) comes
        // before slot 2 (toolbar). A mismatch between a slot's real view type and its cast throws
        // ClassCastException here at construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[4]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[5]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[6]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[7]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[8]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[9]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[10]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[11]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[12]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[13]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[14]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[15]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[16]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[17]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[18]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[19]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[20]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[21]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[22]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[23]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[24]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[25]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[26]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[27]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[28]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[29]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[30]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[31]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[32]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[33]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[34]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[35]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[36]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[37]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[38]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[39]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[40]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[41]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[42]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[43]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[44]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[45]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[46]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[47]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[48]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[49]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Removes the root's tag so setRootTag can attach this binding to the root next.
        this.mboundView0.setTag(null);
        // Lets code that holds only the root view find this binding object again.
        setRootTag(root);
        // Leaves hasPendingBindings true until the first rebind pass finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the sole dirty bit and means "rebind everything"; assigning it
                // discards the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass that ends in executeBindings, which clears the bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so the all-ones value held before invalidateAll
            // also reads as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the superclass was given zero local fields to
        // watch.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written during the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
