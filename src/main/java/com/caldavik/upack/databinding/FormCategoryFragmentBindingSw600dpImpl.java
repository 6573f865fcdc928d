/*
 * Binds the form_category_fragment layout to a category model, a Context and an int click, using a
 * bit mask of dirty flags. The setters and the model's change callbacks only set bits and request
 * a rebind. executeBindings applies the bits later in one pass: a bit triggers a view update only
 * when it falls inside that update's mask, either 0x19, 0x14 or 0x12. The public constructor
 * resolves seventeen view slots, hands them to the superclass in order, then calls invalidateAll
 * so that the first pass fills every view.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

public class FormCategoryFragmentBindingSw600dpImpl extends FormCategoryFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indexes into the mapBindings array; slots 0 to 3 are missing here because those
        // views are found by layout tag instead of by id.
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.linLayToolBarTitle, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
        sViewsWithIds.put(R.id.linLayImageOK, 8);
        sViewsWithIds.put(R.id.imageOK, 9);
        sViewsWithIds.put(R.id.linLayAddCategoryFrag, 10);
        sViewsWithIds.put(R.id.linLayCatName, 11);
        sViewsWithIds.put(R.id.tilNameCategory, 12);
        sViewsWithIds.put(R.id.border, 13);
        sViewsWithIds.put(R.id.linLayGridGallery, 14);
        sViewsWithIds.put(R.id.list, 15);
        sViewsWithIds.put(R.id.tvAddShablon, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FormCategoryFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FormCategoryFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observed model; the casts follow the
        // superclass parameter order, e.g. bindings[1] becomes etNameCategory.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.view.View) bindings[13]
            , (com.caldavik.upack.view.fonts.EditTextRegular) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.caldavik.upack.view.TextInputLayoutCustom) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[7]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[16]
            );
        // Tags that located these views during mapping are cleared once the views are held.
        this.etNameCategory.setTag(null);
        this.imageSablon.setTag(null);
        this.linLayShablon.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on root; invalidateAll must follow so that the views get
        // their first values.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x10 alone is enough, because it falls inside every
                // mask tested in executeBindings.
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
        // Unknown ids leave the binding untouched and return false; id 4 needs a non-null Integer
        // because the value is unboxed.
        if (24 == variableId) {
            setModel((com.caldavik.upack.domain.model.UserCategoryModel) variable);
        }
        else if (11 == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (4 == variableId) {
            setClick((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.caldavik.upack.domain.model.UserCategoryModel Model) {
        // Re-registers slot 0 on the new model, so events from the old model stop marking this
        // binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Marks mask 0x19 only: the name is re-read, while visibility and images are left as
            // they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0x2 matters only to mask 0x12, the template image helper.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setClick(int Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 matters only to mask 0x14, the visibility and background step.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.caldavik.upack.domain.model.UserCategoryModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.caldavik.upack.domain.model.UserCategoryModel Model, int fieldId) {
        // Id 0 means every model property changed; 25 maps to 0x8, the bit the mapping lists as
        // model.name; any other property returns false and causes no rebind.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Local copy first, then clear, so a setter racing this pass sets a bit that the next
            // pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldavik.upack.domain.model.UserCategoryModel model = mModel;
        java.lang.String modelName = null;
        android.content.Context context = mContext;
        int click = mClick;
        int clickInt1ViewVISIBLEViewGONE = 0;
        boolean clickInt1 = false;

        // Example: a name change event sets 0x8, and 0x8 & 0x19 = 0x8, so getName is called again,
        // while the click and context steps are skipped.
        if ((dirtyFlags & 0x19L) != 0) {



                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // read click == 1
                clickInt1 = click == 1;
            if((dirtyFlags & 0x14L) != 0) {
                if(clickInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read click == 1 ? View.VISIBLE : View.GONE
                clickInt1ViewVISIBLEViewGONE = clickInt1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs with null when the model is null, so the field gets no name text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNameCategory, modelName);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.imageSablon.setVisibility(clickInt1ViewVISIBLEViewGONE);
            // The raw click value goes to the helper together with the row.
            com.caldavik.upack.view.BindingUtils.setBackgroundItem(this.linLayShablon, click);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Runs whenever the context or a full invalidate is pending, even if the context is
            // null.
            com.caldavik.upack.view.BindingUtils.setItemImageOk(this.imageSablon, context);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): context
        flag 2 (0x4L): click
        flag 3 (0x8L): model.name
        flag 4 (0x10L): null
        flag 5 (0x20L): click == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): click == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
