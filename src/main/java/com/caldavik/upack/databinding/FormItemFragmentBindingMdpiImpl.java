/*
 * Binds an item form layout to four variables: a UserCategoryItemModel, a Context, a select click
 * listener and an int click. Setters record a bit in mDirtyFlags under the object lock and request
 * a rebind. Property changes from the observed model reach onFieldChange and onChangeModel, which
 * add finer bits. executeBindings then takes a snapshot of the bits, clears them, and updates only
 * the views whose masks match: name and comment text, the item picture, imageSablon visibility and
 * image, the linLayShablon background, and the mboundView2 listener. The constructor ends with
 * invalidateAll, so the first pass touches every bound view.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public class FormItemFragmentBindingMdpiImpl extends FormItemFragmentBinding {

    /**
     * The layout has no includes, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final android.widget.LinearLayout mboundView2;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // Pairs each R view id with an index in the bindings array; indexes 7 to 32 are resolved
        // by id, and indexes 0 to 6 by layout tag.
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

    /**
     * Index 32 is the highest, so 33 slots are allocated before delegating to the private
     * constructor.
     */
    public FormItemFragmentBindingMdpiImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private FormItemFragmentBindingMdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sizes the base class's observer table for the single observed model at local field
        // id 0; each cast must match the view in that slot, or a ClassCastException is thrown.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[7]
                , (View) bindings[18]
                , (View) bindings[21]
                , (EditTextRegular) bindings[3]
                , (EditTextRegular) bindings[1]
                , (ImageView) bindings[12]
                , (ImageView) bindings[4]
                , (ImageView) bindings[28]
                , (ImageView) bindings[6]
                , (ImageView) bindings[20]
                , (CoordinatorLayout) bindings[0]
                , (FrameLayout) bindings[26]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[29]
                , (RelativeLayout) bindings[27]
                , (TextInputLayoutCustom) bindings[16]
                , (Toolbar) bindings[8]
                , (TextViewRegular) bindings[10]
                , (TextViewRegular) bindings[25]
                , (TextViewRegular) bindings[30]
                , (TextViewRegular) bindings[32]
                , (TextViewRegular) bindings[31]
                , (TextViewRegular) bindings[19]
        );
        // Once mapping has found the tagged views, their tags are reset to null.
        this.etComment.setTag(null);
        this.etNameItem.setTag(null);
        this.imagePicture.setTag(null);
        this.imageSablon.setTag(null);
        this.layoutCoordinator.setTag(null);
        this.linLayShablon.setTag(null);
        // The base binding has no field for index 2, so it is kept here only to receive
        // onSelectClickListener.
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Attaches this binding to root so it can be retrieved from the view, then forces the
        // first complete bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x80, a bit present in every mask executeBindings tests,
            // so everything is refreshed.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including 0x80 or the initial -1, means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 24, 11, 27 and 4 select model, context, listener and click; an unknown id
        // yields false so the caller can tell it was not accepted.
        boolean variableSet = true;
        if (24 == variableId) {
            setModel((UserCategoryItemModel) variable);
        } else if (11 == variableId) {
            setContext((Context) variable);
        } else if (27 == variableId) {
            setOnSelectClickListener((View.OnClickListener) variable);
        } else if (4 == variableId) {
            // Unboxing the Object throws on null or a non-Integer value.
            setClick((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(UserCategoryItemModel Model) {
        // Moves observation from the previous model to this one at local field id 0, so its
        // property changes reach onFieldChange; null just removes the old observer.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // 0x1 is part of masks 0x91, 0xa1 and 0xc3, so a new model refreshes name, comment and
            // picture.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setContext(Context Context) {
        this.mContext = Context;
        synchronized (this) {
            // 0x2 is checked only by 0xc3 and 0x82: the picture load and setItemImageOk.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setOnSelectClickListener(View.OnClickListener OnSelectClickListener) {
        this.mOnSelectClickListener = OnSelectClickListener;
        synchronized (this) {
            // 0x4 is checked only by 0x84, the listener on mboundView2.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setClick(int Click) {
        this.mClick = Click;
        synchronized (this) {
            // 0x8 is checked only by 0x88: imageSablon visibility and the linLayShablon
            // background.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the model at local field id 0 is observed, so other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeModel((UserCategoryItemModel) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed model property as dirty
    private boolean onChangeModel(UserCategoryItemModel Model, int fieldId) {
        // Field id 0 stands for all properties and marks the model bit; 25 marks name (0x10), 10
        // marks comment (0x20) and 21 marks image (0x40). True requests a rebind; other ids are
        // ignored.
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
        // Reading and zeroing in one locked step keeps a setter that runs meanwhile from being
        // lost: its bit survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxClick = 0;
        String modelComment = null;
        // Snapshotting the fields keeps the pass consistent even if a setter runs while views are
        // updated.
        UserCategoryItemModel model = mModel;
        Context context = mContext;
        View.OnClickListener onSelectClickListener = mOnSelectClickListener;
        int click = mClick;
        String modelImage = null;
        String modelName = null;

        // 0xf3 combines every model-related bit; if the model is null the strings remain null and
        // the views receive null.
        if ((dirtyFlags & 0xf3L) != 0) {


            // 0xc3 covers 0x80, image (0x40), context (0x2) and model (0x1); for example, a
            // context change alone re-reads the image path.
            if ((dirtyFlags & 0xc3L) != 0) {
                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                }
            }
            // 0x91 covers 0x80, name (0x10) and model (0x1).
            if ((dirtyFlags & 0x91L) != 0) {
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
            }
            // 0xa1 covers 0x80, comment (0x20) and model (0x1).
            if ((dirtyFlags & 0xa1L) != 0) {
                if (model != null) {
                    // read model.comment
                    modelComment = model.getComment();
                }
            }
        }
        // Only a click change or a full invalidation (mask 0x88) recomputes the visibility.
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
            // Holds a visibility from here on: 1 maps to VISIBLE, while 0, 2 or any other value
            // maps to GONE.
            androidxDatabindingViewDataBindingSafeUnboxClick = ((androidxDatabindingViewDataBindingSafeUnboxClick) == (1)) ? View.VISIBLE : View.GONE;
        }

        // Null comment text from a missing model is handed to the adapter unchanged.
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.etComment, modelComment);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.etNameItem, modelName);
        }
        // Both context and image path are inputs to loadImageInfoItem, so a change to either, or a
        // new model, reloads the picture.
        if ((dirtyFlags & 0xc3L) != 0) {

            BindingUtils.loadImageInfoItem(this.imagePicture, context, modelImage);
        }
        // If 0x8 and 0x2 are both set, visibility is applied here before setItemImageOk runs on
        // imageSablon below.
        if ((dirtyFlags & 0x88L) != 0) {

            this.imageSablon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxClick);
            BindingUtils.setBackgroundItem(this.linLayShablon, click);
        }
        // Needs only context, so a context change reruns it without touching visibility.
        if ((dirtyFlags & 0x82L) != 0) {

            BindingUtils.setItemImageOk(this.imageSablon, context);
        }
        // Passing null detaches any existing click handler from mboundView2.
        if ((dirtyFlags & 0x84L) != 0) {

            this.mboundView2.setOnClickListener(onSelectClickListener);
        }
    }
}
