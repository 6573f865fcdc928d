/*
 * Binds one visit-item row, putting the model's name into tvNameTarget and the click listener onto
 * the cell row. setModel and setClicker each store their value, set a dirty bit under the lock and
 * request a rebind. executeBindings takes and clears the bits and rewrites only the view tied to
 * each set bit. setContext only stores the context. The constructor ends with invalidateAll, whose
 * bit 0x8 is in both masks, so the first pass writes both views.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;

public class WizardItemVisitBindingMdpiImpl extends WizardItemVisitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only circleItem is found by id; slots 0 and 1, the row and the name text, come from
        // layout tags.
        sViewsWithIds.put(R.id.circleItem, 2);
    }

    public WizardItemVisitBindingMdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WizardItemVisitBindingMdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caldavik.upack.view.CircularWizard) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[1]
            );
        // The tags of the tag-found views are cleared once they are mapped.
        this.linLayWizardCell.setTag(null);
        this.tvNameTarget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 satisfies both masks, 0x9 and 0xa, so both the name and the listener are
                // written.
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
        // Ids 24, 7 and 11 route to model, clicker and context, and other ids return false. A
        // wrongly typed value throws ClassCastException.
        if (24 == variableId) {
            setModel((com.caldavik.upack.view.adapter.wizard.VisitModel) variable);
        }
        else if (7 == variableId) {
            setClicker((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.caldavik.upack.view.adapter.wizard.VisitModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClicker(@Nullable android.view.View.OnClickListener clicker) {
        this.mClicker = clicker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable Context context) {
        // Sets no dirty bit and requests no rebind, so a context change by itself does not start a
        // pass.
        this.mContext = context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a setter called during this pass
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldavik.upack.view.adapter.wizard.VisitModel model = mModel;
        java.lang.String nameModel = null;
        android.view.View.OnClickListener clicker = mClicker;

        // Mask 0xa is hit by setClicker (0x2) or invalidateAll (0x8), and the clicker, null or
        // not, goes straight to setOnClickListener.
        if ((dirtyFlags & 0xaL) != 0) {

            this.linLayWizardCell.setOnClickListener(clicker);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Example: setModel(null) sets 0x1, and since 0x1 & 0x9 is nonzero the branch runs,
            // nameModel stays null and tvNameTarget receives null.
            if (model != null) {
                // read model.getName()
                nameModel = model.getName();
            }


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameTarget, nameModel);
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
