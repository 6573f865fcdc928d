/*
 * Binds one row of the language list: a LinearLayout root holding two border views, a name label
 * and a radio button. The constructor casts the five views found by mapBindings into the parent's
 * fields, with the root serving as linLayLang, and then calls invalidateAll. With no variables,
 * the long dirty flag is the only state; invalidateAll sets it and executeBindings clears it.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

public class LangItemBindingImpl extends LangItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.border1, 1);
        sViewsWithIds.put(R.id.tvLangName, 2);
        sViewsWithIds.put(R.id.rbLang, 3);
        sViewsWithIds.put(R.id.border2, 4);
    }
    /**
     * Starts with every bit set (-1). Only zero means nothing is pending, so a fresh binding
     * counts as pending.
     */
    private long mDirtyFlags = -1L;

    public LangItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LangItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RadioButton) bindings[3]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[2]
        );
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view.
        this.linLayLang.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
}
