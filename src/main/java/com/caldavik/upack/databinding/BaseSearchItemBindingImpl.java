/*
 * Binds a search-result row to a CategoryItemModel and two click listeners. Setters and model
 * field callbacks set bits in mDirtyFlags and ask for a rebind; executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose bits are set. The
 * model's name goes into tvNameItem, its delete state picks linLayItem2's background through
 * BindingUtils.setBackgroundItem, and both listeners go onto mboundView2. The model is the single
 * observed field (local id 0), so its property changes arrive through onFieldChange, while the
 * listeners change only through their setters.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

public class BaseSearchItemBindingImpl extends BaseSearchItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 4 to 14 of the bindings array; slots 0 to 3 are the root
        // and the three views that executeBindings writes to.
        sViewsWithIds.put(R.id.linLayItem, 4);
        sViewsWithIds.put(R.id.imageViewCheckItem, 5);
        sViewsWithIds.put(R.id.linLayItemName, 6);
        sViewsWithIds.put(R.id.border3, 7);
        sViewsWithIds.put(R.id.linLaySwipe, 8);
        sViewsWithIds.put(R.id.wrapper2, 9);
        sViewsWithIds.put(R.id.details, 10);
        sViewsWithIds.put(R.id.imageDetails, 11);
        sViewsWithIds.put(R.id.delete, 12);
        sViewsWithIds.put(R.id.imageDelete, 13);
        sViewsWithIds.put(R.id.border4, 14);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView2;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x40, a bit
     * that every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public BaseSearchItemBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // 15 is the length of the bindings array, one slot for each index from 0 through 14 that
        // the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BaseSearchItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the count of observed local fields, matching updateRegistration(0, ...) in
        // setModel and case 0 in onFieldChange.
        super(bindingComponent, root, 1,
                (android.view.View) bindings[7], (android.view.View) bindings[14], (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[10], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[8], (com.caldavik.upack.view.adapter.SwipeLayoutSimple) bindings[0]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[3], (android.widget.LinearLayout) bindings[9]
        );
        this.linLayItem2.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.swipe.setTag(null);
        this.tvNameItem.setTag(null);
        setRootTag(root);
        // Schedules a full first bind, so text, background and listeners are applied even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Each id here is the one its setter passes to notifyPropertyChanged; an unlisted id
        // returns false, and a value of the wrong type fails at the cast.
        if (24 == variableId) {
            setModel((com.caldavik.upack.domain.model.CategoryItemModel) variable);
        } else if (7 == variableId) {
            setClicker((android.view.View.OnClickListener) variable);
        } else if (23 == variableId) {
            setLongClicker((android.view.View.OnLongClickListener) variable);
        } else if (11 == variableId) {
            setContext((android.content.Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable final com.caldavik.upack.domain.model.CategoryItemModel Model) {
        // Registering before storing moves change tracking to the new model, so its later property
        // changes reach onFieldChange with local id 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setClicker(@Nullable final android.view.View.OnClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLongClicker(@Nullable final android.view.View.OnLongClickListener LongClicker) {
        this.mLongClicker = LongClicker;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable final android.content.Context Context) {
        // Only stores the context: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.caldavik.upack.domain.model.CategoryItemModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(final com.caldavik.upack.domain.model.CategoryItemModel Model, final int fieldId) {
        // Id 0 marks the whole model changed; 18 and 25 set only the delete and name bits, so just
        // the background or just the text is refreshed. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means bits set by a setter after this point
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldavik.upack.domain.model.CategoryItemModel model = this.mModel;
        android.view.View.OnClickListener clicker = this.mClicker;
        java.lang.String name = null;
        boolean delete = false;
        android.view.View.OnLongClickListener longClicker = this.mLongClicker;

        // 0x71 joins the model, delete, name and full-rebind bits, so listener-only changes skip
        // the model. Example: a name change alone gives 0x20; 0x61 & 0x20 is nonzero so name is
        // read, but 0x51 & 0x20 is 0, so delete stays unread and the background is untouched.
        if ((dirtyFlags & 0x71L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // With a null model, name stays null and delete false, so the text is cleared and
                // setBackgroundItem receives false.
                if (model != null) {
                    name = model.getName();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (model != null) {
                    delete = model.isDelete();
                }
            }
        }

        if ((dirtyFlags & 0x51L) != 0) {
            com.caldavik.upack.view.BindingUtils.setBackgroundItem(this.linLayItem2, delete);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView2.setOnClickListener(clicker);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView2.setOnLongClickListener(longClicker);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameItem, name);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): clicker
        flag 2 (0x4L): longClicker
        flag 4 (0x10L): model.delete
        flag 5 (0x20L): model.name
        flag 6 (0x40L): all
    flag mapping end*/
}
