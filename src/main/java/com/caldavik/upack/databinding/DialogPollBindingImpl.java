/*
 * Builds a DialogPollBinding over an inflated dialog_poll tree: mapBindings puts the root in slot
 * 0 and the five views with ids in slots 1 to 5, and the private constructor casts each slot to
 * its field type. With no variables, executeBindings has nothing to push to the views and only
 * clears mDirtyFlags, which invalidateAll sets and hasPendingBindings reads under the same lock.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

/**
 * Binding for a layout with no variables: it only exposes the views it found by id.
 */
public class DialogPollBindingImpl extends DialogPollBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds.put(R.id.imageClose, 1);
        sViewsWithIds.put(R.id.tvButton1, 2);
        sViewsWithIds.put(R.id.tvButton2, 3);
        sViewsWithIds.put(R.id.tvButton3, 4);
        sViewsWithIds.put(R.id.tvDetailUrl, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /* flag mapping
        0x1L: invalidate all
    */
    private long mDirtyFlags = -1L;

    public DialogPollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is root slot 0 plus slots 1 to 5 for the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogPollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the parent's parameter order, so bindings[1] to bindings[5] pass
        // through in sequence; a cast throws if a view in the layout has another type.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[2]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[3]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[4]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which then clears the flag set just above.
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
