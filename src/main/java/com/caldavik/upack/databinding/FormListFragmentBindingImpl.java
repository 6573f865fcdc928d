/*
 * Creates the FormListFragmentBinding for an inflated form_list_fragment tree. The public
 * constructor asks mapBindings for a 14-slot array using sViewsWithIds. The private one casts the
 * slots into the parent's field order and marks the binding dirty. Since the layout declares no
 * variables, each rebind only resets mDirtyFlags under the lock on this.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

/**
 * Binding for a layout with no variables: it only exposes the views it found by id. The root
 * itself is the field coordinatorLay.
 */
public class FormListFragmentBindingImpl extends FormListFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.linLayToolBarTitle, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.linLayImage, 5);
        sViewsWithIds.put(R.id.imageSearch, 6);
        sViewsWithIds.put(R.id.relativeLayout, 7);
        sViewsWithIds.put(R.id.relLayListName, 8);
        sViewsWithIds.put(R.id.tvListName, 9);
        sViewsWithIds.put(R.id.list, 10);
        sViewsWithIds.put(R.id.sidebar, 11);
        sViewsWithIds.put(R.id.floating_tv, 12);
        sViewsWithIds.put(R.id.frLayShadow, 13);
    }
    /* flag mapping
        0x1L: invalidate all
    */
    private long mDirtyFlags = -1L;

    public FormListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is root slot 0 plus slots 1 to 13 for the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FormListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters: slot 0, the root, becomes
        // coordinatorLay as the second argument, and slot 12 (floating_tv) comes third. Each cast
        // must match the view's class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.TextView) bindings[12]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (com.caldavik.upack.view.easysidebar.EasySidebar) bindings[11]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[4]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[9]
        );
        // The root already has a field, so no mboundView0 is kept; its tag is cleared through
        // coordinatorLay before setRootTag stores this binding on root.
        this.coordinatorLay.setTag(null);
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
     * Returns true for any id and stores nothing.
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
