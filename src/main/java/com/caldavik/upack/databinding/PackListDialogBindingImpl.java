/*
 * Concrete binding for the pack-list dialog. It resolves the layout's seventeen views with
 * mapBindings and hands sixteen of them to PackListDialogBinding's constructor. The LinearLayout
 * root goes into a private field of its own. The layout declares no variables, so the only state
 * is a dirty flag that invalidateAll sets, hasPendingBindings reads and executeBindings clears,
 * each under the instance lock.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

public class PackListDialogBindingImpl extends PackListDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id maps to a slot of the bindings array. The constructor reads the slots in the
        // parent's parameter order, not slot order: the first argument, border, is slot 4, and the
        // last, tvTitle, is slot 2.
        sViewsWithIds.put(R.id.linLayTitle, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvCount, 3);
        sViewsWithIds.put(R.id.border, 4);
        sViewsWithIds.put(R.id.linLayDetail, 5);
        sViewsWithIds.put(R.id.tvEdit, 6);
        sViewsWithIds.put(R.id.linLayReminder, 7);
        sViewsWithIds.put(R.id.tvReminder, 8);
        sViewsWithIds.put(R.id.linLayExport, 9);
        sViewsWithIds.put(R.id.tvExport, 10);
        sViewsWithIds.put(R.id.linLaySend, 11);
        sViewsWithIds.put(R.id.tvText, 12);
        sViewsWithIds.put(R.id.linLaySortAlpha, 13);
        sViewsWithIds.put(R.id.tvSortAlpha, 14);
        sViewsWithIds.put(R.id.linLayDelete, 15);
        sViewsWithIds.put(R.id.tvDelete, 16);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public PackListDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 covers the root at slot 0 plus the sixteen registered ids at slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PackListDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[1]
                , (com.caldavik.upack.view.fonts.TextViewOpenSans) bindings[3]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[16]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[6]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[10]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[8]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[14]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[12]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[2]
        );
        // Slot 0 is the root; the parent has no field for it, so it is kept here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; until executeBindings runs, hasPendingBindings returns
        // true.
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
        // The dialog layout defines no variables, so any id is reported as set and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed is 0), so no field change can
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
