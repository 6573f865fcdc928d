/*
 * Binds the pack-list activity layout, whose DrawerLayout root and NavigationView are the only two
 * views resolved by mapBindings. There are no variables or fields to observe. So invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty flag under the
 * instance lock.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

public class PackListActivityBindingImpl extends PackListActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.navigation, 1);
    }
    private long mDirtyFlags = -1L;

    public PackListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the drawer root and 1 for the navigation view registered in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PackListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (com.google.android.material.navigation.NavigationView) bindings[1]
        );
        this.drawerLayout.setTag(null);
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
            // True from construction until executeBindings has run once, because the constructor's
            // invalidateAll sets the flag to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
