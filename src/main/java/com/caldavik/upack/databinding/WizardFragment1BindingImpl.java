/*
 * Builds a WizardFragment1Binding for the wizard_fragment_1 tree, with the RelativeLayout root
 * held privately and the nineteen-slot table shared entry for entry with
 * WizardFragment1BindingHdpiImpl. The public constructor lets mapBindings place the root at slot 0
 * and each view with an id at its listed slot, and the private constructor casts those slots into
 * the base fields. After that, one dirty flag under this object's lock drives the only rebind,
 * whose executeBindings touches no view and just clears it.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;

public class WizardFragment1BindingImpl extends WizardFragment1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Every number here is read back by one cast below, so renumbering a view without changing
        // its cast hands the wrong view to a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linLayListEdit, 1);
        sViewsWithIds.put(R.id.scrollView2, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.linLayNameList, 4);
        sViewsWithIds.put(R.id.autoCompleteTextView, 5);
        sViewsWithIds.put(R.id.linLayDates, 6);
        sViewsWithIds.put(R.id.LinLayDay, 7);
        sViewsWithIds.put(R.id.tvDay, 8);
        sViewsWithIds.put(R.id.imageSun, 9);
        sViewsWithIds.put(R.id.tvReady_2, 10);
        sViewsWithIds.put(R.id.linLayCalendar, 11);
        sViewsWithIds.put(R.id.linLayForecast, 12);
        sViewsWithIds.put(R.id.linLayMonth, 13);
        sViewsWithIds.put(R.id.tvMonth, 14);
        sViewsWithIds.put(R.id.linLayList, 15);
        sViewsWithIds.put(R.id.list, 16);
        sViewsWithIds.put(R.id.ForecastEmpty, 17);
        sViewsWithIds.put(R.id.tvMessage, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WizardFragment1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the highest index, 18 for tvMessage, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private WizardFragment1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. The casts are in base-field order, for example
        // autoCompleteTextView, the third parameter, comes from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (com.caldavik.upack.view.fonts.AutoCompleteRegular) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[8]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[18]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[14]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag that identified the root to mapBindings as slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookups of that view.
        setRootTag(root);
        // Sets the flag to bit 0, over the all-ones initial value, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending; bit 0 is the only bit this class sets.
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
            // The layout has no variables, so the id is ignored and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag so hasPendingBindings reports false; there are no expressions to
        // evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
