/*
 * Binds the group-add item layout: it finds six views, keeps the click listener given to
 * setClicker and, on the next executeBindings pass, installs it on the inner row at slot 1. No
 * observable object is registered, so only setClicker and invalidateAll trigger work. They are
 * tracked as bits 0x1 and 0x2 in mDirtyFlags.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

public class FormItemGroupAddBindingImpl extends FormItemGroupAddBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shopBorder1, 2);
        sViewsWithIds.put(R.id.circleView, 3);
        sViewsWithIds.put(R.id.textViewCategoryName, 4);
        sViewsWithIds.put(R.id.shopBorder2, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    public FormItemGroupAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FormItemGroupAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit. With the clicker bit 0x1 it makes up the 0x3 mask in
                // executeBindings, so either bit reinstalls the listener.
                mDirtyFlags = 0x2L;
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
            // Only variable id 7 is accepted, and any other id returns false.
            if (7 == variableId) {
                setClicker((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setClicker(@Nullable android.view.View.OnClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setClicker call during
            // this pass sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clicker = mClicker;

        if ((dirtyFlags & 0x3L) != 0) {
            // The listener goes on mboundView1, the row at slot 1, not on mboundView0 at slot 0. A
            // null clicker is passed on as it is.
            this.mboundView1.setOnClickListener(clicker);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clicker
        flag 1 (0x2L): null
    flag mapping end*/
}
