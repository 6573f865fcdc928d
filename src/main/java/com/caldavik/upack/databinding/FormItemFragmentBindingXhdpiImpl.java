/*
 * Writes a UserCategoryItemModel, a Context, a click listener and an int click state into the item
 * form's views. Setters record a value, raise its bit in mDirtyFlags and request a rebind.
 * Property changes from the registered model raise narrower bits through onFieldChange.
 * executeBindings snapshots and clears the flags under the lock, then updates only the views whose
 * masks overlap the snapshot. invalidateAll at the end of the constructor makes the first pass
 * complete.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.view.BindingUtils;
import com.caldavik.upack.view.TextInputLayoutCustom;
import com.caldavik.upack.view.fonts.EditTextRegular;
import com.caldavik.upack.view.fonts.TextViewRegular;

public class FormItemFragmentBindingXhdpiImpl extends FormItemFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives layout ids their slots, 7 to 32, in the bindings array; no expression writes these
        // views. Slots 0 to 6 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.linLayToolBarTitle, 9);
        sViewsWithIds.put(R.id.toolbar_title, 10);
        sViewsWithIds.put(R.id.linLayImageOK, 11);
        sViewsWithIds.put(R.id.imageOK, 12);
        sViewsWithIds.put(R.id.linLayEdit, 13);
        sViewsWithIds.put(R.id.layoutRoot, 14);
        sViewsWithIds.put(R.id.linLayName, 15);
        sViewsWithIds.put(R.id.tilNameItem, 16);
        sViewsWithIds.put(R.id.linLayCategory, 17);
        sViewsWithIds.put(R.id.border1, 18);
        sViewsWithIds.put(R.id.tvNameCategory, 19);
        sViewsWithIds.put(R.id.imageView3, 20);
        sViewsWithIds.put(R.id.border2, 21);
        sViewsWithIds.put(R.id.linLayComment, 22);
        sViewsWithIds.put(R.id.linLayImage, 23);
        sViewsWithIds.put(R.id.linLayDefault, 24);
        sViewsWithIds.put(R.id.tvAddShablon, 25);
        sViewsWithIds.put(R.id.layoutExtend, 26);
        sViewsWithIds.put(R.id.relLayImage, 27);
        sViewsWithIds.put(R.id.imagePictureExtend, 28);
        sViewsWithIds.put(R.id.relLayButtons, 29);
        sViewsWithIds.put(R.id.tvCamera, 30);
        sViewsWithIds.put(R.id.tvGallery, 31);
        sViewsWithIds.put(R.id.tvDelete, 32);
    }

    @NonNull
    private final LinearLayout boundLinearLayout;
    /**
     * Bits: 0x1 model, 0x2 context, 0x4 listener, 0x8 click, 0x10/0x20/0x40 model field ids
     * 25/10/21, 0x80 full rebind. The value starts at -1 until invalidateAll runs in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public FormItemFragmentBindingXhdpiImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 33 slots, covering view indexes 0 through 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private FormItemFragmentBindingXhdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the observable locals and matches slot 0, which setModel registers.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[7], (View) bindings[18], (View) bindings[21], (EditTextRegular) bindings[3], (EditTextRegular) bindings[1], (ImageView) bindings[12], (ImageView) bindings[4], (ImageView) bindings[28], (ImageView) bindings[6], (ImageView) bindings[20], (CoordinatorLayout) bindings[0], (FrameLayout) bindings[26], (LinearLayout) bindings[14], (LinearLayout) bindings[17], (LinearLayout) bindings[22], (LinearLayout) bindings[24], (LinearLayout) bindings[13], (LinearLayout) bindings[23], (LinearLayout) bindings[11], (LinearLayout) bindings[15], (LinearLayout) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[29], (RelativeLayout) bindings[27], (TextInputLayoutCustom) bindings[16], (Toolbar) bindings[8], (TextViewRegular) bindings[10], (TextViewRegular) bindings[25], (TextViewRegular) bindings[30], (TextViewRegular) bindings[32], (TextViewRegular) bindings[31], (TextViewRegular) bindings[19]);
        // The mapping tags are cleared once each view is held in its field.
        this.etComment.setTag(null);
        this.etNameItem.setTag(null);
        this.imagePicture.setTag(null);
        this.imageSablon.setTag(null);
        this.layoutCoordinator.setTag(null);
        this.linLayShablon.setTag(null);
        // Slot 2 has no superclass field, so it is held here to receive the click listener.
        this.boundLinearLayout = (LinearLayout) bindings[2];
        this.boundLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 appears in every mask below, so the next pass redraws every bound view.
            mDirtyFlags = 0x80L;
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
        // Known ids dispatch to their typed setters, and any other id returns false. Passing null
        // for id 4 throws on unboxing to int.
        if (24 == variableId) {
            setModel((UserCategoryItemModel) variable);
        } else if (11 == variableId) {
            setContext((Context) variable);
        } else if (27 == variableId) {
            setOnSelectClickListener((View.OnClickListener) variable);
        } else if (4 == variableId) {
            setClick((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable UserCategoryItemModel Model) {
        // Slot 0 registration sends the model's property callbacks to onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setContext(Context Context) {
        this.mContext = Context;
        synchronized (this) {
            // The context is read by the image load (0xc3) and by setItemImageOk (0x82).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setOnSelectClickListener(View.OnClickListener OnSelectClickListener) {
        this.mOnSelectClickListener = OnSelectClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setClick(int Click) {
        this.mClick = Click;
        synchronized (this) {
            // The click state selects imageSablon's visibility and linLayShablon's background
            // through 0x88.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((UserCategoryItemModel) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed model property as dirty.
    private boolean onChangeModel(UserCategoryItemModel Model, int fieldId) {
        // Field id 0 dirties the whole model. Ids 25, 10 and 21 dirty only the name, comment or
        // image, and other ids return false, so nothing is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags out under the lock keeps changes made during this pass for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserCategoryItemModel Model = mModel;
        String modelImage = null;
        Context Context = mContext;
        View.OnClickListener OnSelectClickListener = mOnSelectClickListener;
        int Click = mClick;
        int clickImageVisible = 0;
        String modelComment = null;
        String modelName = null;

        // Getters run only for dirty views, and with a null model the strings stay null.
        if ((dirtyFlags & 0xf3L) != 0) {


            // For example, field id 10 sets 0x20, which matches only 0xa1, so only the comment is
            // reread and rewritten.
            if (((dirtyFlags & 0xc3L) != 0)) {

                if (Model != null) {
                    modelImage = Model.getImage();
                }
            }
            if (((dirtyFlags & 0x91L) != 0)) {

                if (Model != null) {
                    modelName = Model.getName();
                }
            }
            if (((dirtyFlags & 0xa1L) != 0)) {

                if (Model != null) {
                    modelComment = Model.getComment();
                }
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // Click 1 gives 0 (View.VISIBLE), and any other click value gives 8 (View.GONE).
            clickImageVisible = ((Click) == (1)) ? (1) : (0);
            if ((dirtyFlags & 0x88L) != 0) {
                if (clickImageVisible != 0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            clickImageVisible = (clickImageVisible != 0) ? (0) : (8);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.etComment, modelComment);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.etNameItem, modelName);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            // This reloads when the model, its image field or the context changes.
            BindingUtils.loadImageInfoItem(this.imagePicture, Context, modelImage);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.imageSablon.setVisibility(clickImageVisible);
            BindingUtils.setBackgroundItem(this.linLayShablon, Click);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // When both this and the 0x88 block are dirty, this call reaches imageSablon after the
            // visibility write.
            BindingUtils.setItemImageOk(this.imageSablon, Context);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // This is reassigned on bit 0x4 or 0x80, and a null listener is set as given.
            this.boundLinearLayout.setOnClickListener(OnSelectClickListener);
        }
    }
}
