/*
 * Implements the add-item binding by tracking changes in the bit set mDirtyFlags and updating only
 * the affected views on the next rebind. Setters and model change callbacks set bits and request a
 * rebind. executeBindings then takes a snapshot of the bits, clears them, sets shadowUp's
 * visibility from the model and passes the context to BindingUtils with shadowUp. Bit 0x1 marks a
 * new model, 0x2 a new context, 0x4 a model change with field id 33, and 0x8 a full invalidation.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.NewItemModel;
import com.caldavik.upack.view.BindingUtils;
import com.caldavik.upack.view.fonts.EditTextRegular;

@SuppressWarnings("unchecked")
public class FormItemChildAddBindingImpl extends FormItemChildAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports work until the first
     * executeBindings clears the bits.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps view ids to slots 2 to 4 of the bindings array. Slots 0 and 1, the root and
        // shadowUp, are found by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linLayItem_2, 2);
        sViewsWithIds.put(R.id.etAddItem, 3);
        sViewsWithIds.put(R.id.imageView, 4);
    }

    public FormItemChildAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FormItemChildAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, which setModel uses for the model.
        super(bindingComponent, root, 1,
                (EditTextRegular) bindings[3],
                (ImageView) bindings[4],
                (FrameLayout) bindings[0],
                (LinearLayout) bindings[2],
                (View) bindings[1]
        );
        this.linLayItem.setTag(null);
        this.shadowUp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing into them. Bit 0x8 is in both masks that
            // executeBindings checks, so both view updates run.
            mDirtyFlags = 0x8L;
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
        if (24 == variableId) {
            setModel((NewItemModel) variable);
        } else if (11 == variableId) {
            setContext((Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable NewItemModel Model) {
        // Moves the change listener in slot 0 to the new model, so later property changes on it
        // reach onFieldChange. Passing null drops the listener.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((NewItemModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(NewItemModel Model, int fieldId) {
        // Field id 0 counts as a whole-model change and sets 0x1. Id 33 sets 0x4, which only the
        // 0xd shadowUp mask tests. Any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a setter that runs after this snapshot
            // sets fresh bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewItemModel model = mModel;
        int modelShadowUpVisibleInvisibleInt = 0;
        Context context = mContext;
        boolean modelShadowUp = false;

        // 0xd is the sum of 0x1, 0x4 and 0x8. With a null model, shadowUp stays false and the view
        // becomes INVISIBLE, which keeps its space in the layout.
        if ((dirtyFlags & 0xdL) != 0) {
            if (model != null) {
                // read Model.shadowUp
                modelShadowUp = model.isShadowUp();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (modelShadowUp) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read Model.shadowUp ? View.VISIBLE : View.INVISIBLE
            modelShadowUpVisibleInvisibleInt = modelShadowUp ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.shadowUp.setVisibility(modelShadowUpVisibleInvisibleInt);
        }
        // 0xa is a context change or a full invalidation. Model changes do not repeat this call.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingUtils.setItemThemeShadow90(this.shadowUp, context);
        }
    }
}
