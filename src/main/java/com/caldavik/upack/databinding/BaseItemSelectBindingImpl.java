/*
 * Shows a select-all or deselect-all label based on the model's deleteAll flag, colours the label
 * from the context through BindingUtils, and puts the click listener on the row layout. The model,
 * clicker and context setters each set a dirty bit and request a rebind. Changes to the observed
 * model arrive through onFieldChange. executeBindings takes a snapshot of the bits under the lock
 * and updates each view only when its mask is met.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.view.BindingUtils;
import com.caldavik.upack.view.fonts.TextViewOpenSans;

public class BaseItemSelectBindingImpl extends BaseItemSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are looked up, so both views are found by their tags, filling the 2 slots that
        // mapBindings is given.
        sViewsWithIds = null;
    }

    public BaseItemSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BaseItemSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextViewOpenSans) bindings[1]
            );
        this.linLayItem2.setTag(null);
        this.tvNameItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of masks 0x19, 0x12 and 0x14, so one invalidation refreshes the
                // label, the listener and the colour.
                mDirtyFlags = 0x10L;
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
        // Ids 24, 7 and 11 select the model, clicker and context; any other id returns false.
        if (24 == variableId) {
            setModel((CategoryModel) variable);
        }
        else if (7 == variableId) {
            setClicker((View.OnClickListener) variable);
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
    public void setModel(@Nullable CategoryModel Model) {
        // This observes the new model in slot 0, so its property change reports reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClicker(@Nullable View.OnClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        // Unlike in the group binding, the context here sets bit 0x4 and triggers a rebind,
        // because the text colour depends on it.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((CategoryModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(CategoryModel Model, int fieldId) {
        // fieldId 0 means any property may have changed, so it is handled like a new model. 19 is
        // the deleteAll property and sets 0x8, which mask 0x19 includes; any other property
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under one lock, so later setter calls mark a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryModel model = mModel;
        boolean modelDeleteAll = false;
        View.OnClickListener clicker = mClicker;
        Context context = mContext;
        String tvNameItemAndroidStringSelectAllTvNameItemAndroidStringDeselectAll = null;

        // 0x19 combines the model, model.deleteAll and invalidate bits. With a null model,
        // deleteAll stays false, so the select_all string is chosen. For example, the model
        // reporting field 19 sets 0x8, which meets the mask, and the label is recomputed.
        if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.deleteAll
                    modelDeleteAll = model.isDeleteAll();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(modelDeleteAll) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read (deleteAll) ? @string/deselect_all : @string/select_all
                tvNameItemAndroidStringSelectAllTvNameItemAndroidStringDeselectAll = ((modelDeleteAll)) ? (tvNameItem.getResources().getString(R.string.deselect_all)) : (tvNameItem.getResources().getString(R.string.select_all));
        }
        // 0x12 is the clicker bit plus the invalidate bit; model and context changes leave the
        // listener alone.
        if ((dirtyFlags & 0x12L) != 0) {
            this.linLayItem2.setOnClickListener(clicker);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvNameItem, tvNameItemAndroidStringSelectAllTvNameItemAndroidStringDeselectAll);
        }
        // 0x14 is the context bit plus the invalidate bit, so a model change alone does not
        // recolour the text.
        if ((dirtyFlags & 0x14L) != 0) {
                BindingUtils.setColorTextViewOpenSans(this.tvNameItem, context);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): clicker
        flag 2 (0x4L): context
        flag 3 (0x8L): model.deleteAll
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): model.deleteAll false
        flag 6 (0x40L): model.deleteAll true
    flag mapping end*/
}
