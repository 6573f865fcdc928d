/*
 * Fills the view fields of PackingListFragmentBinding for the packing_list_fragment layout by
 * mapping its 29 views once at construction. Nothing in the layout is bound to data, so no
 * variables are stored and no objects are observed. The dirty flag holds one bit: invalidateAll
 * sets it and requests a rebind, hasPendingBindings reports it, and executeBindings only clears
 * it.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

public class PackingListFragmentBindingImpl extends PackingListFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 through 28. The root CoordinatorLayout sits in slot 0 and is taken
        // from bindings[0] in the constructor.
        sViewsWithIds.put(R.id.frameOnboardingShop, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.linLayToolBarTitle, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.imageSearch, 6);
        sViewsWithIds.put(R.id.imageShop, 7);
        sViewsWithIds.put(R.id.relativeLayout, 8);
        sViewsWithIds.put(R.id.scroll, 9);
        sViewsWithIds.put(R.id.relLayAll, 10);
        sViewsWithIds.put(R.id.relLayListName, 11);
        sViewsWithIds.put(R.id.tvListName, 12);
        sViewsWithIds.put(R.id.imagePackingAll, 13);
        sViewsWithIds.put(R.id.relLayFilters, 14);
        sViewsWithIds.put(R.id.linLayButton, 15);
        sViewsWithIds.put(R.id.buttonAll, 16);
        sViewsWithIds.put(R.id.buttonNoPacking, 17);
        sViewsWithIds.put(R.id.linLayMarker, 18);
        sViewsWithIds.put(R.id.select, 19);
        sViewsWithIds.put(R.id.relLayList, 20);
        sViewsWithIds.put(R.id.pager, 21);
        sViewsWithIds.put(R.id.sidebar, 22);
        sViewsWithIds.put(R.id.floating_tv, 23);
        sViewsWithIds.put(R.id.frameLayInfoList, 24);
        sViewsWithIds.put(R.id.tvInfoList, 25);
        sViewsWithIds.put(R.id.frLayShadow, 26);
        sViewsWithIds.put(R.id.frameLayOnboarding, 27);
        sViewsWithIds.put(R.id.fabToPack, 28);
    }

    public PackingListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 29 slots, the root plus the 28 mapped ids. It is computed inline so it is
        // ready before the superclass constructor call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PackingListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of observed objects is 0. Every cast has to match the view class placed at
        // that slot, otherwise a ClassCastException ends construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[16]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.github.clans.fab.FloatingActionButton) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (com.caldavik.upack.view.PackingViewPager) bindings[21]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ScrollView) bindings[9]
            , (android.view.View) bindings[19]
            , (com.caldavik.upack.view.easysidebar.EasySidebar) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[5]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[25]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[12]
            );
        // The root's tag is set to null after the views are mapped, and setRootTag then associates
        // the root with this binding.
        this.coordLay.setTag(null);
        setRootTag(root);
        // Setting bit 0x1 makes hasPendingBindings return true until executeBindings runs once.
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
        // The layout has no variables, so no value is kept and the method returns true for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is observed here, so there are no cases and the method always reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so the pass only resets the flag to 0 under the lock that
        // invalidateAll also takes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
