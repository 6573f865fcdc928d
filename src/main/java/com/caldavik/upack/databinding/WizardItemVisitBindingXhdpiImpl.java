/*
 * Binds one visit item view: the model's name fills a text view and a click listener goes on the
 * cell layout. Each setter stores its value, sets one bit in mDirtyFlags and calls requestRebind.
 * executeBindings then takes and clears those bits under the object's lock and refreshes only the
 * views whose mask overlaps them.
 */
package com.caldavik.upack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;

public class WizardItemVisitBindingXhdpiImpl extends WizardItemVisitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only circleItem is looked up by id, into slot 2 of the three-slot bindings array; slots 0
     * and 1 are cast below to the root layout and the name text view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circleItem, 2);
    }

    public WizardItemVisitBindingXhdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WizardItemVisitBindingXhdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caldavik.upack.view.CircularWizard) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[1]
            );
        this.linLayWizardCell.setTag(null);
        this.tvNameTarget.setTag(null);
        setRootTag(root);
        // Runs once the views are found and the root is tagged, so the first pass sets both the
        // text and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them; 0x8 overlaps both masks, 0x9 and
                // 0xa, so the next pass refreshes both views.
                mDirtyFlags = 0x8L;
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
        // Any id other than these three returns false and changes nothing.
        if (24 == variableId) {
            setModel((com.caldavik.upack.view.adapter.wizard.VisitModel) variable);
        }
        else if (7 == variableId) {
            setClicker((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.caldavik.upack.view.adapter.wizard.VisitModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClicker(@Nullable android.view.View.OnClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        // Only stores the value, with no dirty bit and no rebind, so this call alone never
        // refreshes a view.
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside one lock, so a setter that runs during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldavik.upack.view.adapter.wizard.VisitModel model = mModel;
        java.lang.String modelName = null;
        android.view.View.OnClickListener clicker = mClicker;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null model leaves modelName null, and that null is what reaches setText.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        // Example: after only setClicker the flags are 0x2; 0x2 & 0xa is nonzero, so the listener
        // is set, while 0x2 & 0x9 is zero, so the name is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            this.linLayWizardCell.setOnClickListener(clicker);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameTarget, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): clicker
        flag 2 (0x4L): context
        flag 3 (0x8L): null
    flag mapping end*/
}
