/*
 * Binds a CategoryModel to a category layout. The constructor locates the views by slot. setModel
 * registers the model for change callbacks and marks it dirty, and a later executeBindings copies
 * the model's name into etNameCategory. Setters and model callbacks each set a bit in mDirtyFlags
 * under the instance lock and then call requestRebind; executeBindings consumes all the bits at
 * once. The Context variable is only stored, because no bound view reads it.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.view.fonts.EditTextRegular;
import com.caldavik.upack.view.fonts.TextViewRegular;

public class BaseCategoryFragmentBindingSw600dpImpl extends BaseCategoryFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 13 of the bindings array. Slots 0 and 1 hold the root
     * CoordinatorLayout and etNameCategory, the views that take bound values, and these are
     * located by tag rather than by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.linLayToolBarTitle, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.linLayImageOK, 6);
        sViewsWithIds.put(R.id.imageOK, 7);
        sViewsWithIds.put(R.id.linLayAddCategoryFrag, 8);
        sViewsWithIds.put(R.id.linLayCatName, 9);
        sViewsWithIds.put(R.id.tilNameCategory, 10);
        sViewsWithIds.put(R.id.border, 11);
        sViewsWithIds.put(R.id.linLayGridGallery, 12);
        sViewsWithIds.put(R.id.list, 13);
    }

    /**
     * Root view, kept so its tag can be cleared; it is filled from bindings[0].
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /* flag mapping
        0x1L: model
        0x4L: model name
        0x8L: invalidate all
    */
    private long mDirtyFlags = -1L;

    public BaseCategoryFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array size of 14 covers slots 0 through 13, matching the highest index put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BaseCategoryFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, index 0, which setModel fills
        // with the model.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.view.View) bindings[11]
            , (EditTextRegular) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.caldavik.upack.view.TextInputLayoutCustom) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (TextViewRegular) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.etNameCategory.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass even if setModel is never called; in that case the name field is
        // set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits, since 0x8 alone passes the 0xd mask in
                // executeBindings (0x8 & 0xd = 0x8).
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 24 goes to setModel and 11 goes to setContext. Any other id returns false, which
        // tells the caller this layout has no such variable.
        if (24 == variableId) {
            setModel((CategoryModel) variable);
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
        // Moves the observer from the previous model to this one at slot 0, so that the model's
        // later property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable Context Context) {
        // Stored only: no bit is set and no rebind is requested, because no bound expression reads
        // the context.
        this.mContext = Context;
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
        // fieldId 0 means every property may have changed, so the whole model is marked dirty.
        // Field 25 marks only the name (0x4). Other ids return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so bits set by another thread during
            // the pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        com.caldavik.upack.domain.model.CategoryModel model = mModel;

        // The 0xd mask covers the model, its name and invalidate all. For example, setModel sets
        // 0x1, and 0x1 & 0xd is nonzero, so the name is reread. A null model leaves modelName
        // null, which clears the field.
        if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNameCategory, modelName);
        }
    }
}
