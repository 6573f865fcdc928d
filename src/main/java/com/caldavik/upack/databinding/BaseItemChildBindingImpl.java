/*
 * Binds a CategoryItemModel and two listeners to the base_item_child row. The model's delete state
 * chooses the background of linLayItem2 through BindingUtils.setBackgroundItem, its name fills
 * tvNameItem, and the click and long-click listeners go on an inner FrameLayout. Setters and model
 * callbacks each set a bit in mDirtyFlags and request a rebind. executeBindings then rereads only
 * the model properties whose bits are set, or all of them when the model or invalidate-all bit is
 * set, and updates only the matching views. The Context variable is stored without any bit.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.view.fonts.TextViewRegular;

public class BaseItemChildBindingImpl extends BaseItemChildBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 17 are found by id. Slots 0 to 3 hold the root swipe layout, linLayItem2, the
     * FrameLayout and tvNameItem, the views that take bound values, and these are located by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linLayItem, 4);
        sViewsWithIds.put(R.id.border2, 5);
        sViewsWithIds.put(R.id.imageViewCheckItem, 6);
        sViewsWithIds.put(R.id.linLayItemName, 7);
        sViewsWithIds.put(R.id.imageOrder, 8);
        sViewsWithIds.put(R.id.border3, 9);
        sViewsWithIds.put(R.id.linLaySwipe, 10);
        sViewsWithIds.put(R.id.border1, 11);
        sViewsWithIds.put(R.id.wrapper2, 12);
        sViewsWithIds.put(R.id.details, 13);
        sViewsWithIds.put(R.id.imageDetails, 14);
        sViewsWithIds.put(R.id.delete, 15);
        sViewsWithIds.put(R.id.imageDelete, 16);
        sViewsWithIds.put(R.id.border4, 17);
    }

    /**
     * Inner FrameLayout that receives both listeners; it is held here because the base class has
     * no field for it.
     */
    private final android.widget.FrameLayout mboundView2;

    /* flag mapping
        0x1L: model
        0x2L: clicker
        0x4L: longClicker
        0x10L: model delete state
        0x20L: model name
        0x40L: invalidate all
    */
    private long mDirtyFlags = -1L;

    public BaseItemChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eighteen slots, 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BaseItemChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, for the model; the listeners are plain fields and are not
        // observed.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.caldavik.upack.view.adapter.SwipeLayoutSimple) bindings[0]
            , (TextViewRegular) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.linLayItem2.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.swipe.setTag(null);
        this.tvNameItem.setTag(null);
        setRootTag(root);
        // Schedules a first full pass. With nothing set, it clears the name, passes false for the
        // background and sets both listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone passes every mask in executeBindings: 0x71, 0x51, 0x42, 0x44 and
                // 0x61.
                mDirtyFlags = 0x40L;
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
        // Ids 24, 7, 23 and 11 go to the four setters; any other id returns false.
        if (24 == variableId) {
            setModel((CategoryItemModel) variable);
        }
        else if (7 == variableId) {
            setClicker((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setLongClicker((android.view.View.OnLongClickListener) variable);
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
    public void setModel(@Nullable CategoryItemModel Model) {
        // Moves the observer to the new model, so that its property changes reach onFieldChange at
        // slot 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClicker(@Nullable android.view.View.OnClickListener Clicker) {
        // A new listener sets bit 0x2 only, so the next pass reassigns the click listener without
        // rereading the model.
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setLongClicker(@Nullable android.view.View.OnLongClickListener LongClicker) {
        this.mLongClicker = LongClicker;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable Context Context) {
        // Stored only; no bit is set and no rebind is requested.
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((CategoryItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(CategoryItemModel Model, int fieldId) {
        // fieldId 0 means all properties may have changed and marks the whole model. Field 18
        // marks only the delete state (0x10) and 25 only the name (0x20). Other ids return false,
        // so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 25) {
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
            // Snapshots and clears the bits under the lock, so bits set during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldavik.upack.domain.model.CategoryItemModel model = mModel;
        android.view.View.OnClickListener clicker = mClicker;
        boolean modelDelete = false;
        java.lang.String modelName = null;
        android.view.View.OnLongClickListener longClicker = mLongClicker;

        // 0x71 gathers every bit that needs a model read, while the listener bits 0x2 and 0x4 fall
        // outside it. For example, a new click listener alone gives 0x2 & 0x71 = 0, so the model
        // is not read at all.
        if ((dirtyFlags & 0x71L) != 0) {


                // 0x51 is the model, delete-state and invalidate-all bits, so a name change alone
                // (0x20) leaves the delete state unread and false.
                if ((dirtyFlags & 0x51L) != 0) {
                        if (model != null) {
                            // read model.delete
                            modelDelete = model.isDelete();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                        if (model != null) {
                            // read model.name
                            modelName = model.getName();
                        }
                }
        }
        // Example: fieldId 18 sets 0x10. Since 0x10 & 0x51 is nonzero, the background is
        // reapplied, while 0x10 & 0x61 is zero, so the text is left alone.
        if ((dirtyFlags & 0x51L) != 0) {
            com.caldavik.upack.view.BindingUtils.setBackgroundItem(this.linLayItem2, modelDelete);
        }
        // 0x42 is the clicker or invalidate-all bit; a null clicker removes the click listener.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView2.setOnClickListener(clicker);
        }
        // 0x44 is the long-clicker or invalidate-all bit.
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView2.setOnLongClickListener(longClicker);
        }
        // 0x61 is the model, name or invalidate-all bit; a null model yields a null name, which
        // clears the text.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.tvNameItem, modelName);
        }
    }
}
