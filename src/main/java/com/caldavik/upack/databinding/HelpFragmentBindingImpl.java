/*
 * Connects an inflated help screen to the view fields declared by HelpFragmentBinding. A static
 * table maps 49 view ids to slots 1 to 49 of a 50-entry array, and mapBindings fills that array
 * from the root view. The private constructor then casts each slot to its view type and passes it
 * to the superclass. Slot 0 holds the CoordinatorLayout root. Nothing in the layout is bound to a
 * variable, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

public class HelpFragmentBindingImpl extends HelpFragmentBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keyed by view id, valued by the slot in the bindings array; mapBindings looks up each view's
     * id here to decide where to store it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not in this table because mapBindings places the root there itself, so id
        // slots start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.linLayToolBarTitle, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        // The help text views follow in order from slot 5, so tvHelpNN lands at slot NN + 4:
        // tvHelp10 at 14, and tvHelp45 at 49, the last slot.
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
     * The root from slot 0, the one view the superclass does not receive.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public HelpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 50 must exceed the highest slot in sViewsWithIds (49) by one; a smaller
        // size would leave no room for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private HelpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange never tracking anything. bindings[3] is passed
        // before bindings[2], so the arguments follow the superclass's parameter order, not slot
        // order; reordering them would cast the wrong view into a field.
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
        // Clears the root's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a lookup from that view, such as
        // DataBindingUtil.getBinding, returns this object.
        setRootTag(root);
        // Marks the binding pending right away, so one rebind pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x1 is the layout's only flag and stands for
                // a full rebind; it also replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the field starts as all
            // ones and invalidateAll leaves it at 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId, including ids nothing here uses.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Never requests a rebind, which fits the zero local fields given to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. No view property is written, so a rebind leaves every view as
            // inflated or as other code set it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
