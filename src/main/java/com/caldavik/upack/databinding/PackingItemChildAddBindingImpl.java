/*
 * Concrete binding for the add-item row: it locates the row's views and keeps the visibility and
 * styling of the shadowUp view in step with the bound model and context. setModel, setContext and
 * model change callbacks set bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings copies and clears the mask, then rewrites only the parts whose bits are set.
 * Bits: 0x1 model replaced, 0x2 context, 0x4 model property id 33, 0x8 full invalidation.
 */
package com.caldavik.upack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;

public class PackingItemChildAddBindingImpl extends PackingItemChildAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 come from this id table; slot 0 (the root FrameLayout) and slot 1
        // (shadowUp) are found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linLayItem_2, 2);
        sViewsWithIds.put(R.id.etAddItem, 3);
        sViewsWithIds.put(R.id.imageView, 4);
    }

    public PackingItemChildAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PackingItemChildAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which setModel fills.
        super(bindingComponent, root, 1
            , (com.caldavik.upack.view.fonts.EditTextRegular) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.linLayItem.setTag(null);
        this.shadowUp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks that executeBindings tests, so the first pass sets the
                // visibility and applies the shadow styling.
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
        // Id 24 routes to setModel and id 11 to setContext; any other id returns false.
        if (24 == variableId) {
            setModel((com.caldavik.upack.domain.model.NewItemModel) variable);
        }
        else if (11 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.caldavik.upack.domain.model.NewItemModel Model) {
        // Subscribes to the new model in slot 0 so that its property notifications arrive in
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setContext(@Nullable android.content.Context Context) {
        // Marks 0x2 and requests a rebind, so the shadow styling is applied again with the new
        // context.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.caldavik.upack.domain.model.NewItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.caldavik.upack.domain.model.NewItemModel Model, int fieldId) {
        // Id 0 is a whole-model change and uses the same bit as a new model. Id 33 sets 0x4, which
        // reruns only the visibility branch. Any other id returns false and nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so changes made while binding schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldavik.upack.domain.model.NewItemModel model = mModel;
        android.content.Context context = mContext;
        boolean modelIsShadowUp = false;
        int viewVISIBLEViewINVISIBLE = 0;

        // 0xd is the model bit, property 33 or full invalidation. A null model keeps
        // modelIsShadowUp false, so shadowUp becomes INVISIBLE rather than GONE and still takes up
        // its space.
        if ((dirtyFlags & 0xdL) != 0) {


                if (model != null) {
                    // read model.shadowUp
                    modelIsShadowUp = model.isShadowUp();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(modelIsShadowUp) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read model.shadowUp ? View.VISIBLE : View.INVISIBLE
                viewVISIBLEViewINVISIBLE = ((modelIsShadowUp) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: isShadowUp() true gives View.VISIBLE; false, or a null model, gives
        // View.INVISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.shadowUp.setVisibility(viewVISIBLEViewINVISIBLE);
        }
        // 0xa is a context change or full invalidation; the styling call gets the current context,
        // which is null if setContext was never called.
        if ((dirtyFlags & 0xaL) != 0) {

                com.caldavik.upack.view.BindingUtils.setItemThemeShadow90(this.shadowUp, context);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites it with 0x8.
     */
    private long mDirtyFlags = -1L;
}
