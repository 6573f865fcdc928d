/*
 * Maps the calendar layout's views into CalendarBinding's fields and keeps only the pending-bind
 * bookkeeping, as there is nothing to bind. Its dirty bit is set by invalidateAll and cleared by
 * executeBindings, so hasPendingBindings stays true from construction until the first bind pass.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

public class CalendarBindingImpl extends CalendarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 come from these ids; slot 0 is the root cardView.
        sViewsWithIds.put(R.id.tvMessage, 1);
        sViewsWithIds.put(R.id.calendarHolderView, 2);
        sViewsWithIds.put(R.id.linLayButton, 3);
        sViewsWithIds.put(R.id.reset, 4);
        sViewsWithIds.put(R.id.ok, 5);
    }

    private long mDirtyFlags = -1L;

    public CalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length, covering slots 0 through 5 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2], (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.LinearLayout) bindings[3], (com.caldavik.upack.view.fonts.TextViewRegular) bindings[5]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[4], (com.caldavik.upack.view.fonts.TextViewRegular) bindings[1]
        );
        this.cardView.setTag(null);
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
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
