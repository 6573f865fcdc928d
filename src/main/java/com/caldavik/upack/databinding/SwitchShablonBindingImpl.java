/*
 * Binds a layout whose LinearLayout root holds one CheckBoxRegular and which has no variables or
 * observable fields. The public constructor lets mapBindings fill a slot array, and the private
 * constructor casts the slots into the inherited fields. A single dirty flag, guarded by this
 * object's lock, records whether a rebind is still owed.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;

public class SwitchShablonBindingImpl extends SwitchShablonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings stores the view with this id at index 1, because slot 0 is kept for the
        // tagged root.
        sViewsWithIds.put(R.id.cbShablon, 1);
    }

    public SwitchShablonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 is the highest mapped index, 1, plus one for the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SwitchShablonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caldavik.upack.view.fonts.CheckBoxRegular) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.linLayCbShablon.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit, so this narrows the flag to bit 0
        // and schedules the first rebind.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
