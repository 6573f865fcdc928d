/*
 * Binds a layout whose RelativeLayout root contains one RecyclerView with id listAll. It maps both
 * views, passes the RecyclerView to ShoppingAllFragmentBinding and keeps the root privately. It
 * holds no variables, so each pass merely clears mDirtyFlags.
 */
package com.caldavik.upack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;

public class ShoppingAllFragmentBindingImpl extends ShoppingAllFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only listAll is found by id, at index 1; index 0 is the tagged root.
        sViewsWithIds.put(R.id.listAll, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ShoppingAllFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: one for the root and one for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ShoppingAllFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The layout root must be a RelativeLayout for this cast to succeed.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Reports success for any id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view changes here; after this, hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
