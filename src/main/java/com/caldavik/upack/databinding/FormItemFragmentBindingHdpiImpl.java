/*
 * Concrete binding for form_item_fragment that maps the layout's views into the base fields and
 * copies the model's name, comment and image, the context, the listener and the click value into
 * them. Setters and model property changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under a lock and updates just the views whose
 * inputs are marked. Bits are 0x1 model, 0x2 context, 0x4 listener, 0x8 click, 0x10 name, 0x20
 * comment, 0x40 image and 0x80 for everything.
 */
package com.caldavik.upack.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;

public class FormItemFragmentBindingHdpiImpl extends FormItemFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings handles only plain views.
        sIncludes = null;
        // Maps view ids to slots 7 to 32 of the bindings array. Slots 0 to 6 hold views found by
        // their binding tags instead: 0 is the root coordinator, 1 is etNameItem, 2 is the unnamed
        // container, 3 is etComment, 4 is imagePicture, 5 is linLayShablon and 6 is imageSablon.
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
     * The LinearLayout in slot 2, which has no base field, gets the select click listener.
     */
    @NonNull
    private final LinearLayout mboundView2;

    public FormItemFragmentBindingHdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size, covering slots 0 to 32. mapBindings walks the view tree from root
        // and fills each slot with its view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FormItemFragmentBindingHdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 means one tracked observable: the model at local field id 0, registered in setModel.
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
        // These views carried tags for mapBindings to find them. Resetting the tags to null once
        // they are mapped leaves them empty for other code.
        this.etComment.setTag(null);
        this.etNameItem.setTag(null);
        this.imagePicture.setTag(null);
        this.imageSablon.setTag(null);
        this.layoutCoordinator.setTag(null);
        this.linLayShablon.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so later lookups from the view return the same instance.
        setRootTag(root);
        // Runs last, after all fields are set, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings includes 0x80, so
                // this bit alone already selects all updates.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. This binding includes no child bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids are matched against the ones named in the comments. An unknown id returns false and
        // changes nothing.
        boolean variableSet = true;
        // model
        if (24 == variableId) {
            setModel((com.caldavik.upack.domain.model.UserCategoryItemModel) variable);
        }
        // context
        else if (11 == variableId) {
            setContext((android.content.Context) variable);
        }
        // onSelectClickListener
        else if (27 == variableId) {
            setOnSelectClickListener((android.view.View.OnClickListener) variable);
        }
        // click
        else if (4 == variableId) {
            // The (int) cast unboxes an Integer, so null throws NullPointerException and a
            // non-Integer throws ClassCastException.
            setClick((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.caldavik.upack.domain.model.UserCategoryItemModel Model) {
        // Moves the change observer at local field 0 from the old model to this one. Property
        // changes on the new model then arrive in onFieldChange and changes on the old one stop
        // counting.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn the variable changed. requestRebind then schedules
        // executeBindings instead of running it inline.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setOnSelectClickListener(@Nullable android.view.View.OnClickListener OnSelectClickListener) {
        this.mOnSelectClickListener = OnSelectClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setClick(int Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is ever registered. Returning true marks the change as
        // needing a rebind, while false ignores it.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.caldavik.upack.domain.model.UserCategoryItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.caldavik.upack.domain.model.UserCategoryItemModel Model, int fieldId) {
        // whole model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // model.name
        else if (fieldId == 25) {
            // For example, a name change sets only 0x10, which matches the 0x91 mask alone, so
            // just etNameItem's text is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // model.comment
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // model.image
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Other model properties do not feed this layout, so they trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during the pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldavik.upack.domain.model.UserCategoryItemModel model = mModel;
        android.content.Context context = mContext;
        java.lang.String modelName = null;
        java.lang.String modelComment = null;
        android.view.View.OnClickListener onSelectClickListener = mOnSelectClickListener;
        int clickViewVISIBLEViewGONE = 0;
        java.lang.String modelImage = null;
        boolean click1 = false;
        int click = mClick;

        // 0x91 is model, name or all. A null model leaves modelName null, so the view's text
        // becomes null.
        if ((dirtyFlags & 0x91L) != 0) {



                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        if ((dirtyFlags & 0xa1L) != 0) {



                if (model != null) {
                    // read model.comment
                    modelComment = model.getComment();
                }
        }
        // 0xc3 adds the context bit 0x2 to model, image and all, because the image loader also
        // needs the context.
        if ((dirtyFlags & 0xc3L) != 0) {



                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                }
        }
        // click equal to 1 gives View.VISIBLE for imageSablon. Any other value, for example 0 or
        // 2, gives GONE.
        if ((dirtyFlags & 0x88L) != 0) {



                // read click == 1
                click1 = (click) == (1);
            if((dirtyFlags & 0x88L) != 0) {
                if(click1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read click == 1 ? View.VISIBLE : View.GONE
                clickViewVISIBLEViewGONE = ((click1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The adapter compares against the current text and skips setText when nothing
            // differs, so rebinding an unchanged comment leaves the EditText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etComment, modelComment);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNameItem, modelName);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            // Reruns on a model, image or context change. modelImage may be null when the model is
            // null.
            com.caldavik.upack.view.BindingUtils.loadImageInfoItem(this.imagePicture, context, modelImage);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.imageSablon.setVisibility(clickViewVISIBLEViewGONE);
            // Visibility and background both follow click, so they share the 0x88 mask.
            com.caldavik.upack.view.BindingUtils.setBackgroundItem(this.linLayShablon, click);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // Sets imageSablon's picture from the context. Its visibility is handled separately by
            // the click block above.
            com.caldavik.upack.view.BindingUtils.setItemImageOk(this.imageSablon, context);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // A null listener clears any previous click handler on the container.
            this.mboundView2.setOnClickListener(onSelectClickListener);
        }
    }
    /**
     * Starts with all bits set, then the constructor's invalidateAll replaces it with 0x80 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
