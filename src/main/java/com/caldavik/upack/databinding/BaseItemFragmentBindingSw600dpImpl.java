/*
 * Binds the same views and the same three variables as BaseItemFragmentBindingImpl, in the same
 * way. Setters store a value, raise a bit in mDirtyFlags and request a rebind. Property changes on
 * the observed model reach onFieldChange and raise the name, comment or image bit. executeBindings
 * then snapshots the bits and updates only etNameItem, etComment, imagePicture or the slot 2
 * container as the masks select. mDirtyFlags is only touched under synchronized(this).
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.view.BindingUtils;

public class BaseItemFragmentBindingSw600dpImpl extends BaseItemFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 28 are views found by id; slots 0 to 4 hold the root and the views with bound
        // values, so 29 slots are needed in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.linLayToolBarTitle, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.linLayImageOK, 9);
        sViewsWithIds.put(R.id.imageOK, 10);
        sViewsWithIds.put(R.id.layoutRoot, 11);
        sViewsWithIds.put(R.id.linLayName, 12);
        sViewsWithIds.put(R.id.tilNameItem, 13);
        sViewsWithIds.put(R.id.linLayCategory, 14);
        sViewsWithIds.put(R.id.border1, 15);
        sViewsWithIds.put(R.id.tvNameCategory, 16);
        sViewsWithIds.put(R.id.imageView3, 17);
        sViewsWithIds.put(R.id.border2, 18);
        sViewsWithIds.put(R.id.linLayComment, 19);
        sViewsWithIds.put(R.id.linLayImage, 20);
        sViewsWithIds.put(R.id.linLayDefault, 21);
        sViewsWithIds.put(R.id.layoutExtend, 22);
        sViewsWithIds.put(R.id.relLayImage, 23);
        sViewsWithIds.put(R.id.imagePictureExtend, 24);
        sViewsWithIds.put(R.id.relLayButtons, 25);
        sViewsWithIds.put(R.id.tvCamera, 26);
        sViewsWithIds.put(R.id.tvGallery, 27);
        sViewsWithIds.put(R.id.tvDelete, 28);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Holds the slot 2 container that takes the click listener; the base class exposes no field
     * for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings fills an array of 29 views, one per slot, which the private constructor then
     * unpacks.
     */
    public BaseItemFragmentBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private BaseItemFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the single observed object, the model; each cast reads
        // the view from its mapped slot.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[5]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (com.caldavik.upack.view.fonts.EditTextRegular) bindings[3]
            , (com.caldavik.upack.view.fonts.EditTextRegular) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.caldavik.upack.view.TextInputLayoutCustom) bindings[13]
            , (Toolbar) bindings[6]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[8]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[26]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[28]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[27]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[16]
            );
        // Removes the tags that marked the bound views while they were being mapped.
        this.etComment.setTag(null);
        this.etNameItem.setTag(null);
        this.imagePicture.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Kept after all assignments so no rebind is queued before the views exist; sets
        // mDirtyFlags to 0x40, overriding its all-ones initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this single bit refreshes
                // every bound view on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a rebind is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes ids 24, 11 and 7 to setModel, setContext and setClicker, the same ids those setters
     * notify; unknown ids leave state untouched and return false, and a mismatched type fails at
     * the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setModel((CategoryItemModel) variable);
        }
        else if (11 == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (7 == variableId) {
            setClicker((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable CategoryItemModel Model) {
        // Registers the model in observed slot 0 so its property changes are delivered to
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in the 0x63, 0x49 and 0x51 masks, so a new model refreshes image, name and
            // comment together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // 0x2 is tested only by the image mask 0x63; text fields are not refreshed for a
            // context change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setClicker(@Nullable android.view.View.OnClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // 0x4 is tested only by 0x44, so no model getter runs when just the listener changes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed; other slots report no change by returning
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((CategoryItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(CategoryItemModel Model, int fieldId) {
        // fieldId 0 marks the whole model as changed; 25, 10 and 21 raise the name, comment and
        // image bits from the mapping below; unrecognised ids return false and set nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means bits raised while views are being updated
            // survive for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImageJavaLangObject = null;
        com.caldavik.upack.domain.model.CategoryItemModel model = mModel;
        android.content.Context context = mContext;
        java.lang.String modelComment = null;
        java.lang.String modelName = null;
        android.view.View.OnClickListener clicker = mClicker;

        // Outer test skips all model reads when only the clicker bit 0x4 is set. For instance, an
        // image change sets 0x20, which passes 0x7b and 0x63 but not 0x49 or 0x51, so only
        // getImage runs and only imagePicture is reloaded.
        if ((dirtyFlags & 0x7bL) != 0) {
            if ((dirtyFlags & 0x63L) != 0) {
                // A null model keeps every string null, and the views are then given null instead
                // of being skipped.
                if (model != null) {
                    // read model.image
                    modelImageJavaLangObject = model.getImage();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (model != null) {
                    // read model.comment
                    modelComment = model.getComment();
                }
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.etComment, modelComment);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.etNameItem, modelName);
        }
        // Either a context or an image change reaches this call, so the loader always receives the
        // latest pair.
        if ((dirtyFlags & 0x63L) != 0) {
            BindingUtils.loadImageInfoItem(this.imagePicture, context, modelImageJavaLangObject);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Passing a null clicker removes any listener previously set on the container.
            this.mboundView2.setOnClickListener(clicker);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): context
        flag 2 (0x4L): clicker
        flag 3 (0x8L): model.name
        flag 4 (0x10L): model.comment
        flag 5 (0x20L): model.image
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
