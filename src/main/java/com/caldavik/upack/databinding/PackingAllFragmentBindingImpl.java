/*
 * Concrete binding for a fragment layout whose root RelativeLayout holds a RecyclerView with id
 * listAll; it finds both views and hands the RecyclerView to the superclass. There are no
 * variables or observed objects, so executeBindings only clears the dirty mask set by
 * invalidateAll.
 */
package com.caldavik.upack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;

public class PackingAllFragmentBindingImpl extends PackingAllFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listAll, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PackingAllFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0, found by its tag, and the RecyclerView at 1, from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PackingAllFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit so one binding pass is pending after construction.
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
            // Accepts any variable id, returning true without storing a value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = -1L;
}
