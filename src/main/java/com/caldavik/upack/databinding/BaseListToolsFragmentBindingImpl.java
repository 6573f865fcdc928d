/*
 * Concrete binding for base_list_tools_fragment. It maps the inflated view tree into a 22-slot
 * array and passes the typed views to BaseListToolsFragmentBinding. Slot 0 is the root
 * CoordinatorLayout, kept privately, and slots 1 to 21 come from the ids in sViewsWithIds. There
 * are no variables or observable fields, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear one pending bit.
 */
package com.caldavik.upack.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.TextViewRegular;

public class BaseListToolsFragmentBindingImpl extends BaseListToolsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // From slot 6 on, the entries repeat in threes: border, row container, then title (border0
        // 6, linLayEdit 7, tvEditTitle 8). The list ends with border5 at 21. The casts in the
        // private constructor must read these same numbers.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.linLayToolBarTitle, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.linLay, 5);
        sViewsWithIds.put(R.id.border0, 6);
        sViewsWithIds.put(R.id.linLayEdit, 7);
        sViewsWithIds.put(R.id.tvEditTitle, 8);
        sViewsWithIds.put(R.id.border1, 9);
        sViewsWithIds.put(R.id.linLayRestoreAll, 10);
        sViewsWithIds.put(R.id.tvRestoreAllTitle, 11);
        sViewsWithIds.put(R.id.border2, 12);
        sViewsWithIds.put(R.id.linLayRestoreAlphabet, 13);
        sViewsWithIds.put(R.id.tvRestoreAlphabetTitle, 14);
        sViewsWithIds.put(R.id.border3, 15);
        sViewsWithIds.put(R.id.linLayImport, 16);
        sViewsWithIds.put(R.id.tvImportTitle, 17);
        sViewsWithIds.put(R.id.border4, 18);
        sViewsWithIds.put(R.id.linLayExport, 19);
        sViewsWithIds.put(R.id.tvExportTitle, 20);
        sViewsWithIds.put(R.id.border5, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * -1 sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * stores 0x1.
     */
    private long mDirtyFlags = -1L;

    public BaseListToolsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is root slot 0 plus 21 mapped views; it must exceed the largest slot number in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private BaseListToolsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list, not slot order. For example,
        // linLayExport reads slot 19 before linLayImport reads slot 16.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (View) bindings[6]
                , (View) bindings[9]
                , (View) bindings[12]
                , (View) bindings[15]
                , (View) bindings[18]
                , (View) bindings[21]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (TextViewRegular) bindings[4]
                , (TextViewRegular) bindings[8]
                , (TextViewRegular) bindings[20]
                , (TextViewRegular) bindings[17]
                , (TextViewRegular) bindings[11]
                , (TextViewRegular) bindings[14]);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices because no expression depends on any finer-grained change.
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
        // Reports success for every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no notification ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing bindings only resets the pending state.
            mDirtyFlags = 0;
        }
    }
}
