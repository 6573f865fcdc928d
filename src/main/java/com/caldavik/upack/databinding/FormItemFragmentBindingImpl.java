/*
 * Binds an item form screen to a UserCategoryItemModel, a Context, a select click listener and an
 * int click value. Each setter stores its variable, sets a bit in mDirtyFlags under the object
 * lock and requests a rebind. Property changes from the observed model reach onFieldChange and
 * onChangeModel, which set narrower bits. executeBindings takes and clears all bits in one locked
 * step, then writes only the affected values into the views: name and comment text, the item
 * picture, the imageSablon visibility and image, the linLayShablon background, and the listener on
 * mboundView2. The constructor calls invalidateAll, so the first pass refreshes every view.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.UserCategoryItemModel;

public class FormItemFragmentBindingImpl extends FormItemFragmentBinding {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each R view id to its slot in the bindings array; slots 7 to 32 are found by id,
        // while slots 0 to 6 are located by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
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
    // views
    private final android.widget.LinearLayout mboundView2;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The array holds 33 slots, one for each indexed view from 0 to 32, and is passed on to the
     * private constructor.
     */
    public FormItemFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private FormItemFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot in the base class, used by the model at local field
        // id 0; each cast must match the view type in that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[7]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[21]
                , (com.caldavik.upack.view.fonts.EditTextRegular) bindings[3]
                , (com.caldavik.upack.view.fonts.EditTextRegular) bindings[1]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[20]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.RelativeLayout) bindings[27]
                , (com.caldavik.upack.view.TextInputLayoutCustom) bindings[16]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[10]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[25]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[30]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[32]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[31]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[19]
        );
        // Tags on the bound views are cleared once mapping has used them to find the views.
        this.etComment.setTag(null);
        this.etNameItem.setTag(null);
        this.imagePicture.setTag(null);
        this.imageSablon.setTag(null);
        this.layoutCoordinator.setTag(null);
        this.linLayShablon.setTag(null);
        // Slot 2 has no field in the base binding, so it is held here only to receive the select
        // click listener.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Links root to this binding so it can be looked up from the view, then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 is part of every mask tested in executeBindings, so
            // the next pass refreshes every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x80 or the starting value -1, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches on variable id: 24 model, 11 context, 27 listener, 4 click; any other id
        // returns false, telling the caller this layout lacks that variable.
        if (24 == variableId) {
            setModel((UserCategoryItemModel) variable);
        } else if (11 == variableId) {
            setContext((android.content.Context) variable);
        } else if (27 == variableId) {
            setOnSelectClickListener((android.view.View.OnClickListener) variable);
        } else if (4 == variableId) {
            // Unboxes the Object, so a null or non-Integer value throws instead of being ignored.
            setClick((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(UserCategoryItemModel Model) {
        // Registering at local field id 0 moves observation from any previous model to this one,
        // so later property changes arrive through onFieldChange; passing null only drops the old
        // registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 is part of the name, comment and image masks, so a new model refreshes all
            // three.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setContext(android.content.Context Context) {
        this.mContext = Context;
        synchronized (this) {
            // Bit 0x2 is tested only by 0xc3 and 0x82, so a new Context reloads the picture and
            // reapplies setItemImageOk.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setOnSelectClickListener(android.view.View.OnClickListener OnSelectClickListener) {
        this.mOnSelectClickListener = OnSelectClickListener;
        synchronized (this) {
            // Bit 0x4 is tested only by mask 0x84, which sets the listener on mboundView2.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setClick(int Click) {
        this.mClick = Click;
        synchronized (this) {
            // Bit 0x8 feeds mask 0x88, which sets imageSablon visibility and the linLayShablon
            // background.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeModel((UserCategoryItemModel) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed model property as dirty
    private boolean onChangeModel(UserCategoryItemModel Model, int fieldId) {
        // Field id 0 means every property changed and is treated like a new model; 25, 10 and 21
        // set 0x10, 0x20 and 0x40, which are tested by the name, comment and image masks 0x91,
        // 0xa1 and 0xc3. Returning true requests a rebind.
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
            // Copying and clearing together under the lock means a setter running during this pass
            // sets fresh bits and schedules another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxClick = 0;
        java.lang.String modelComment = null;
        // Fields are read once into locals so the whole pass works from one consistent set of
        // values.
        com.caldavik.upack.domain.model.UserCategoryItemModel model = mModel;
        android.content.Context context = mContext;
        android.view.View.OnClickListener onSelectClickListener = mOnSelectClickListener;
        int click = mClick;
        java.lang.String modelImage = null;
        java.lang.String modelName = null;

        // 0xf3 is the union of the model-related bits 0x80, 0x40, 0x20, 0x10, 0x2 and 0x1; with a
        // null model the three strings stay null and are passed on as null below.
        if ((dirtyFlags & 0xf3L) != 0) {


            // 0xc3 = 0x80 | 0x40 | 0x2 | 0x1, so the image is read after a full invalidation, an
            // image property change, a new context or a new model.
            if ((dirtyFlags & 0xc3L) != 0) {
                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                }
            }
            // 0x91 = 0x80 | 0x10 | 0x1: the name property changed or the model was replaced.
            if ((dirtyFlags & 0x91L) != 0) {
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
            }
            // 0xa1 = 0x80 | 0x20 | 0x1: the comment property changed or the model was replaced.
            if ((dirtyFlags & 0xa1L) != 0) {
                if (model != null) {
                    // read model.comment
                    modelComment = model.getComment();
                }
            }
        }
        // Mask 0x88 means click changed or everything is invalid.
        if ((dirtyFlags & 0x88L) != 0) {

            androidxDatabindingViewDataBindingSafeUnboxClick = click;
        }
        if ((dirtyFlags & 0x88L) != 0) {

            if ((androidxDatabindingViewDataBindingSafeUnboxClick) == (1)) {
                if ((dirtyFlags & 0x88L) != 0) {
                    dirtyFlags |= 0x200L;
                }
            } else {
                if ((dirtyFlags & 0x88L) != 0) {
                    dirtyFlags |= 0x100L;
                }
            }
            // The same variable now holds a visibility: click 1 gives VISIBLE, any other value,
            // such as 0 or 2, gives GONE.
            androidxDatabindingViewDataBindingSafeUnboxClick = ((androidxDatabindingViewDataBindingSafeUnboxClick) == (1)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etComment, modelComment);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNameItem, modelName);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            // loadImageInfoItem takes both the context and the path, so it reruns whenever either
            // one or the model changes.
            com.caldavik.upack.view.BindingUtils.loadImageInfoItem(this.imagePicture, context, modelImage);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // When bits 0x8 and 0x2 are both set, visibility is applied here first and
            // setItemImageOk runs afterwards on the same view.
            this.imageSablon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxClick);
            com.caldavik.upack.view.BindingUtils.setBackgroundItem(this.linLayShablon, click);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // Depends only on context, so it reruns for 0x82 even when click is unchanged.
            com.caldavik.upack.view.BindingUtils.setItemImageOk(this.imageSablon, context);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // A null listener is passed through, removing any click handler from the view.
            this.mboundView2.setOnClickListener(onSelectClickListener);
        }
    }
}
