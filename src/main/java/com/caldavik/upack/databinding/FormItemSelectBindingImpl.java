/*
 * Binds a selection row. The row text shows a select-all or deselect-all string chosen from the
 * model's deleteAll value. A shadow view is shown or hidden from the select model's shadowDown
 * value. The context drives the theming of the shadow and the text, and the clicker goes on the
 * row frame. Setters and observed field changes set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views whose inputs
 * changed.
 */
package com.caldavik.upack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.SelectItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;

public class FormItemSelectBindingImpl extends FormItemSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are looked up by id. All three are found by tag, in slots 0 to 2.
        sViewsWithIds = null;
    }

    public FormItemSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, one per view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FormItemSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: the category model in slot 0 and the select model in slot 1.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[0]
                , (android.view.View) bindings[2]
                , (com.caldavik.upack.view.fonts.TextViewOpenSans) bindings[1]
        );
        // Clears the tags that mapBindings matched on.
        this.linLayItem2.setTag(null);
        this.shadowDown.setTag(null);
        this.tvNameItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is flag 6. Every mask in executeBindings contains it, so the first pass sets
            // the listener, the visibility, the theming and the text.
            mDirtyFlags = 0x40L;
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

    // Variable ids are the generated BR values.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setModel((com.caldavik.upack.domain.model.UserCategoryModel) variable);
        } else if (31 == variableId) {
            setSelectModel((com.caldavik.upack.domain.model.SelectItemModel) variable);
        } else if (7 == variableId) {
            setClicker((android.view.View.OnClickListener) variable);
        } else if (11 == variableId) {
            setContext((android.content.Context) variable);
        } else {
            // Ids this layout does not use return false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.caldavik.upack.domain.model.UserCategoryModel Model) {
        // Observes this model in slot 0, so its field changes reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setSelectModel(@Nullable com.caldavik.upack.domain.model.SelectItemModel SelectModel) {
        // Observes the select model in slot 1. Its changes arrive in onChangeSelectModel.
        updateRegistration(1, SelectModel);
        this.mSelectModel = SelectModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setClicker(@Nullable android.view.View.OnClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized (this) {
            // Bit 2 selects the click-listener update on the row frame.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized (this) {
            // Bit 3 re-applies the context-based theming to the shadow and the text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids match the updateRegistration calls in the two model setters.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.caldavik.upack.domain.model.UserCategoryModel) object, fieldId);
            case 1 :
                return onChangeSelectModel((com.caldavik.upack.domain.model.SelectItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(UserCategoryModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectModel(SelectItemModel SelectModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing in one locked step keeps bits set during binding for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.caldavik.upack.domain.model.UserCategoryModel model = mModel;
        java.lang.String modelDeleteAllTvNameItemAndroidStringSelectAllTvNameItemAndroidStringDeselectAll = null;
        int selectModelShadowDownViewINVISIBLEShadowDownViewVISIBLE = 0;
        boolean modelDeleteAll = false;
        com.caldavik.upack.domain.model.SelectItemModel selectModel = mSelectModel;
        android.view.View.OnClickListener clicker = mClicker;
        android.content.Context context = mContext;
        boolean selectModelShadowDown = false;

        // 0x51 covers the model, its deleteAll field and a full rebind.
        if ((dirtyFlags & 0x51L) != 0) {


                // With a null model, deleteAll stays false, so the text becomes the select_all
                // string.
                if (model != null) {
                    // read model.deleteAll
                    modelDeleteAll = model.isDeleteAll();
                }
            if((dirtyFlags & 0x51L) != 0) {
                // Example: deleteAll true picks deselect_all, and false picks select_all. Either
                // string is read from the text view's own Resources.
                if(modelDeleteAll) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read modelDeleteAll ? @string/deselect_all : @string/select_all
                modelDeleteAllTvNameItemAndroidStringSelectAllTvNameItemAndroidStringDeselectAll = modelDeleteAll ? tvNameItem.getResources().getString(R.string.deselect_all) : tvNameItem.getResources().getString(R.string.select_all);
        }
        // 0x62 covers the select model, its shadowDown field and a full rebind.
        if ((dirtyFlags & 0x62L) != 0) {


                // A null select model leaves shadowDown false. The shadow is then set INVISIBLE,
                // which keeps its layout space, rather than GONE.
                if (selectModel != null) {
                    // read selectModel.shadowDown
                    selectModelShadowDown = selectModel.isShadowDown();
                }
            if((dirtyFlags & 0x62L) != 0) {
                if(selectModelShadowDown) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read selectModel.shadowDown ? View.VISIBLE : View.INVISIBLE
                selectModelShadowDownViewINVISIBLEShadowDownViewVISIBLE = ((selectModelShadowDown) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // 0x44 is the clicker bit or a full rebind.
        if ((dirtyFlags & 0x44L) != 0) {

            this.linLayItem2.setOnClickListener(clicker);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.shadowDown.setVisibility(selectModelShadowDownViewINVISIBLEShadowDownViewVISIBLE);
        }
        // 0x48 is the context bit or a full rebind. Both styling calls get the same context, which
        // is still null if setContext was never called.
        if ((dirtyFlags & 0x48L) != 0) {

            com.caldavik.upack.view.BindingUtils.setItemThemeShadow270(this.shadowDown, context);
            com.caldavik.upack.view.BindingUtils.setColorTextViewOpenSans(this.tvNameItem, context);
        }
        // Example: setModel alone gives flags of 0x1. That matches 0x51 but not 0x62, 0x44 or
        // 0x48, so only the text is refreshed.
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.tvNameItem, modelDeleteAllTvNameItemAndroidStringSelectAllTvNameItemAndroidStringDeselectAll);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): selectModel
        flag 2 (0x4L): clicker
        flag 3 (0x8L): context
        flag 4 (0x10L): model.deleteAll
        flag 5 (0x20L): selectModel.shadowDown
        flag 6 (0x40L): null
        flag 7 (0x80L): @string/select_all
        flag 8 (0x100L): @string/deselect_all
        flag 9 (0x200L): View.INVISIBLE
        flag 10 (0x400L): View.VISIBLE
    flag mapping end*/
}
