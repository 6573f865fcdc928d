/*
 * Binds a form for editing an item to its views: it locates 33 views in an inflated layout, holds
 * four bound variables (a model, a Context, a click listener and an int click value), and pushes
 * their values into the views. Setters and model property callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the instance lock
 * and updates just the views whose masks match. The model is the one observed field, so changes to
 * its name, comment or image arrive through onFieldChange without its setter being called again.
 * Bit 0x80 stands for everything, and every mask in executeBindings includes it.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

public class FormItemFragmentBindingXxhdpiImpl extends FormItemFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array. Slots 7 to 32 are views found by id
     * only. Slots 0 to 6 have no entry here, and they are the views whose tags the constructor
     * clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x80
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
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

    public FormItemFragmentBindingXxhdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 33-slot array, one slot for each index in sViewsWithIds plus slots 0 to 6,
        // before the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private FormItemFragmentBindingXxhdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field. setModel uses it through updateRegistration(0, ...),
        // and onFieldChange handles it as case 0.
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
        // Clears the tag on each of the seven views in slots 0 to 6, the views that bindings write
        // to or that carry no id.
        this.etComment.setTag(null);
        this.etNameItem.setTag(null);
        this.imagePicture.setTag(null);
        this.imageSablon.setTag(null);
        this.layoutCoordinator.setTag(null);
        this.linLayShablon.setTag(null);
        // The clickable row at slot 2 has neither an id nor a field in the base class, so it is
        // kept here for the listener binding in executeBindings.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag and invalidateAll come after every view field is assigned, because the full
        // rebind that invalidateAll schedules writes to those views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x80 alone matches every mask in executeBindings, so a
            // full pass runs whatever other bits were set.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one set since the last executeBindings, means work is
            // waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids are 24 for the model, 11 for the Context, 27 for the select listener and 4
        // for click. Any other id returns false, so the caller knows it was not taken.
        if (24 == variableId) {
            setModel((com.caldavik.upack.domain.model.UserCategoryItemModel) variable);
        } else if (11 == variableId) {
            setContext((android.content.Context) variable);
        } else if (27 == variableId) {
            setOnSelectClickListener((android.view.View.OnClickListener) variable);
        } else if (4 == variableId) {
            // The Integer cast is unboxed into setClick's int parameter, so a null value for id 4
            // throws NullPointerException.
            setClick((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.caldavik.upack.domain.model.UserCategoryItemModel Model) {
        // Registers the new model as observed field 0, so its property change events reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 reruns the comment, name and image reads and the view updates that depend on
            // them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized (this) {
            // Bit 0x2 drives both the picture load and the OK icon on imageSablon, the two
            // bindings that take a Context.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setOnSelectClickListener(@Nullable android.view.View.OnClickListener OnSelectClickListener) {
        this.mOnSelectClickListener = OnSelectClickListener;
        synchronized (this) {
            // Bit 0x4 refreshes only the listener on the slot 2 row.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setClick(int Click) {
        this.mClick = Click;
        synchronized (this) {
            // Bit 0x8 recomputes click == 1 for imageSablon's visibility and reruns the
            // linLayShablon background.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is the only observed field. Any other localFieldId returns false, meaning
        // nothing here changed.
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.caldavik.upack.domain.model.UserCategoryItemModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.caldavik.upack.domain.model.UserCategoryItemModel Model, int fieldId) {
        // Field id 0 means the whole model reported a change. It is treated like a new setModel,
        // so every model-based binding reruns.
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
        // Other model properties have no binding here, so they leave the flags alone and return
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen together under the lock. A setter that runs during this
            // pass sets fresh bits and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldavik.upack.domain.model.UserCategoryItemModel Model = mModel;
        java.lang.String modelComment = null;
        android.content.Context context = mContext;
        java.lang.String modelImage = null;
        android.view.View.OnClickListener onSelectClickListener = mOnSelectClickListener;
        int click = mClick;
        java.lang.String modelName = null;

        // 0xf3 gathers every bit that can need a model read: model 0x1, context 0x2, name 0x10,
        // comment 0x20, image 0x40 and all 0x80. Listener 0x4 and click 0x8 skip the reads.
        if ((dirtyFlags & 0xf3L) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                // A null model leaves the string null, and the matching view below is then set
                // from null.
                if (Model != null) {
                    // read Model.comment
                    modelComment = Model.getComment();
                }
            }
            // The image is also reread on a Context change (0x2 is in 0xc3), because the load
            // below takes both values.
            if ((dirtyFlags & 0xc3L) != 0) {
                        if (Model != null) {
                            // read Model.image
                            modelImage = Model.getImage();
                        }
                    }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (Model != null) {
                        // read Model.name
                        modelName = Model.getName();
                    }
                }
        }
        boolean clickImageSablon = false;
        // For example, click 1 makes imageSablon VISIBLE, while 0, 2 or any other value makes it
        // GONE.
        if ((dirtyFlags & 0x88L) != 0) {
                // read click
                clickImageSablon = click == 1;
            if((dirtyFlags & 0x88L) != 0) {
                if(clickImageSablon) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Each mask below repeats the mask of its read above, so a view is written only in a pass
        // that has just computed its value.
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etComment, modelComment);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNameItem, modelName);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            // Runs when the model, its image or the Context changes. Both context and modelImage
            // may be null here.
            com.caldavik.upack.view.BindingUtils.loadImageInfoItem(this.imagePicture, context, modelImage);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.imageSablon.setVisibility(clickImageSablon ? android.view.View.VISIBLE : android.view.View.GONE);
            // setBackgroundItem gets the raw click value, not just the result of the click == 1
            // test.
            com.caldavik.upack.view.BindingUtils.setBackgroundItem(this.linLayShablon, click);
        }
        // This follows the visibility line, so both write to imageSablon when 0x80 is set. A
        // change to the Context alone reruns only this call and the image load.
        if ((dirtyFlags & 0x82L) != 0) {
            com.caldavik.upack.view.BindingUtils.setItemImageOk(this.imageSablon, context);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // A null listener is passed on as it is.
            this.mboundView2.setOnClickListener(onSelectClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): context
        flag 2 (0x4L): onSelectClickListener
        flag 3 (0x8L): click
        flag 4 (0x10L): model.name
        flag 5 (0x20L): model.comment
        flag 6 (0x40L): model.image
        flag 7 (0x80L): all
        flag 8 (0x100L): click == 1 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): click == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
