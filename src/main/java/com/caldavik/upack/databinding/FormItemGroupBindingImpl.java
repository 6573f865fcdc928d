/*
 * Keeps one group row's views in step with a category model, a click listener and a long-click
 * listener. Each setter stores a value, sets a bit in mDirtyFlags and requests a rebind. Changes
 * inside the observed model arrive through onFieldChange and set finer bits for the name or the
 * count. executeBindings then takes and clears the bits under the object's lock and updates only
 * the views whose bits are set. All of this shared state lives in the single flag word, which
 * every access guards with synchronized blocks.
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
import com.caldavik.upack.domain.model.UserCategoryModel;

public class FormItemGroupBindingImpl extends FormItemGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 17 of the array that mapBindings fills. Slots 0 to 3 are
        // filled without this map and hold the root, the group layout and the two text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameOnboarding, 4);
        sViewsWithIds.put(R.id.border2, 5);
        sViewsWithIds.put(R.id.linLayCategory, 6);
        sViewsWithIds.put(R.id.circleView, 7);
        sViewsWithIds.put(R.id.frLayShadow, 8);
        sViewsWithIds.put(R.id.border3, 9);
        sViewsWithIds.put(R.id.imageOrder, 10);
        sViewsWithIds.put(R.id.border1, 11);
        sViewsWithIds.put(R.id.wrapper2, 12);
        sViewsWithIds.put(R.id.details, 13);
        sViewsWithIds.put(R.id.imageDetails, 14);
        sViewsWithIds.put(R.id.delete, 15);
        sViewsWithIds.put(R.id.imageDelete, 16);
        sViewsWithIds.put(R.id.border4, 17);
    }

    public FormItemGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, one for each index read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FormItemGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the model, registered in slot 0, is the only observed
        // object.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[17]
                , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[7]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.caldavik.upack.view.adapter.SwipeLayoutSimple) bindings[0]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[2]
                , (com.caldavik.upack.view.fonts.TextViewOpenSans) bindings[3]
                , (android.widget.LinearLayout) bindings[12]
        );
        // Clears the tags that mapBindings matched on to locate these four views.
        this.linLayGroup.setTag(null);
        this.swipe.setTag(null);
        this.textViewCategoryName.setTag(null);
        this.textViewCountItem.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is flag 8. Every mask tested in executeBindings contains it, so it forces both
            // listeners and both texts to be applied.
            mDirtyFlags = 256;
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
        } else if (22 == variableId) {
            setImageCollapse((android.graphics.drawable.Drawable) variable);
        } else if (11 == variableId) {
            setContext((android.content.Context) variable);
        } else if (7 == variableId) {
            setClicker((android.view.View.OnClickListener) variable);
        } else if (9 == variableId) {
            setClickerSelectAll((android.view.View.OnClickListener) variable);
        } else if (23 == variableId) {
            setLongClicker((android.view.View.OnLongClickListener) variable);
        } else {
            // Ids this layout does not use return false, which tells the caller the variable was
            // not accepted.
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.caldavik.upack.domain.model.UserCategoryModel Model) {
        // Moves the change listener from any previous model to this one. Later changes to the
        // model's fields then reach onFieldChange with local id 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Bit 0 makes executeBindings re-read both the name and the count.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setImageCollapse(@Nullable android.graphics.drawable.Drawable ImageCollapse) {
        // The value is only stored for the getter. No bit is set, no rebind is requested, and
        // executeBindings never reads it, so no view changes.
        this.mImageCollapse = ImageCollapse;
    }

    public void setContext(@Nullable android.content.Context Context) {
        // Stored for getContext only. Nothing in executeBindings uses it.
        this.mContext = Context;
    }

    public void setClicker(@Nullable android.view.View.OnClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized (this) {
            // Bit 3 selects the click-listener update in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setClickerSelectAll(@Nullable android.view.View.OnClickListener ClickerSelectAll) {
        // Stored for the getter only. No view update follows.
        this.mClickerSelectAll = ClickerSelectAll;
    }

    public void setLongClicker(@Nullable android.view.View.OnLongClickListener LongClicker) {
        this.mLongClicker = LongClicker;
        synchronized (this) {
            // Bit 5 selects the long-click-listener update.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.caldavik.upack.domain.model.UserCategoryModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(UserCategoryModel Model, int fieldId) {
        // Field id 0 means the whole model reported a change, so both texts are refreshed as if
        // the model had been replaced.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Other model fields do not affect this layout, so no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a setter running during binding sets
            // bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldavik.upack.domain.model.UserCategoryModel model = mModel;
        String modelName = null;
        android.view.View.OnClickListener clicker = mClicker;
        android.view.View.OnLongClickListener longClicker = mLongClicker;
        java.lang.String modelCountSelectOrPack = null;

        // 0x1c1 is full rebind, count, name or model. The model is read only when one of these
        // bits is set.
        if ((dirtyFlags & 0x1c1L) != 0) {



                // A null model leaves both strings null, and the text views are then given null.
                if (model != null) {
                    if ((dirtyFlags & 0x141L) != 0) {
                        // read model.name
                        modelName = model.getName();
                    }
                    if ((dirtyFlags & 0x181L) != 0) {
                        // read model.countSelectOrPack
                        modelCountSelectOrPack = model.getCountSelectOrPack();
                    }
                }
        }
        // 0x108 is the clicker bit or a full rebind. Example: after setClicker alone the flags are
        // 0x8, so only this listener is applied and both text blocks are skipped.
        if ((dirtyFlags & 0x108L) != 0) {

            this.linLayGroup.setOnClickListener(clicker);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.linLayGroup.setOnLongClickListener(longClicker);
        }
        // 0x141 is full rebind, name or model.
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.textViewCategoryName, modelName);
        }
        // 0x181 is full rebind, count or model.
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.textViewCountItem, modelCountSelectOrPack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): imageCollapse
        flag 2 (0x4L): context
        flag 3 (0x8L): clicker
        flag 4 (0x10L): clickerSelectAll
        flag 5 (0x20L): longClicker
        flag 6 (0x40L): model.name
        flag 7 (0x80L): model.countSelectOrPack
        flag 8 (0x100L): null
    flag mapping end*/
}
