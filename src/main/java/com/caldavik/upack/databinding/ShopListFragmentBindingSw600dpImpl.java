/*
 * Second concrete binding for shop_list_fragment, with the same id-to-index table, casts and
 * argument order as ShopListFragmentBindingImpl, so either class fills the inherited fields
 * identically. It holds no variables and observes nothing. The constructor maps the views and
 * schedules a pass, and that pass only resets mDirtyFlags, which hasPendingBindings reads.
 */
package com.caldavik.upack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;

public class ShopListFragmentBindingSw600dpImpl extends ShopListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Same table as the other shop_list_fragment binding: ids map to 1 to 21, and the tagged
        // root takes 0. Any change here must be mirrored in the constructor's casts.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.relativeLayout, 4);
        sViewsWithIds.put(R.id.scroll, 5);
        sViewsWithIds.put(R.id.relLayAll, 6);
        sViewsWithIds.put(R.id.relLayListName, 7);
        sViewsWithIds.put(R.id.tvListName, 8);
        sViewsWithIds.put(R.id.relLayFilters, 9);
        sViewsWithIds.put(R.id.linLayButton, 10);
        sViewsWithIds.put(R.id.buttonAll, 11);
        sViewsWithIds.put(R.id.buttonNoShop, 12);
        sViewsWithIds.put(R.id.linLayMarker, 13);
        sViewsWithIds.put(R.id.select, 14);
        sViewsWithIds.put(R.id.relLayList, 15);
        sViewsWithIds.put(R.id.pager, 16);
        sViewsWithIds.put(R.id.sidebar, 17);
        sViewsWithIds.put(R.id.floating_tv, 18);
        sViewsWithIds.put(R.id.frameLayInfoList, 19);
        sViewsWithIds.put(R.id.tvInfoList, 20);
        sViewsWithIds.put(R.id.frLayShadow, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ShopListFragmentBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 22 covers index 0 plus the 21 id-mapped views; an index of 22 or more would
        // not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ShopListFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are needed. Arguments follow the superclass parameter order, not
        // index order: index 1, then 11 and 12, and so on.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[11]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (com.caldavik.upack.view.PackingViewPager) bindings[16]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (android.view.View) bindings[14]
            , (com.caldavik.upack.view.easysidebar.EasySidebar) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[3]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[20]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[8]
            );
        // Requires the root of this layout to be a CoordinatorLayout; any other root type fails
        // the cast when the binding is built.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit used here, marking a pass as pending.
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
        // Accepts any variable id, keeps nothing, and reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change report never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written; resetting the flags is all a pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
