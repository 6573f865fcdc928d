/*
 * Concrete binding for base_search_item_add that turns a NewItemModel and a click listener into
 * view state. The setters store the value, set a dirty bit and request a rebind. executeBindings
 * then snapshots and clears the bits under the lock and applies only the parts whose bits are set.
 * The bits are: 0x1 model set or wholly changed, 0x2 clicker set, 0x4 model field 33 changed, 0x8
 * full invalidation. The model is registered as observable field 0, so its notifications arrive
 * through onFieldChange.
 */
package com.caldavik.upack.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.NewItemModel;
import com.caldavik.upack.view.fonts.TextViewRegular;

public class BaseSearchItemAddBindingImpl extends BaseSearchItemAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only tvTitle and imageView are found by id. Slots 0 to 2 (linLayItem, shadowUp,
        // linLayItem2) are mapped by mapBindings without an entry here.
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.imageView, 4);
    }
    private long mDirtyFlags = -1L;

    public BaseSearchItemAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, numbered 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BaseSearchItemAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observable slot that setModel uses for the model.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (FrameLayout) bindings[0]
                , (LinearLayout) bindings[2]
                , (View) bindings[1]
                , (TextViewRegular) bindings[3]);
        // Clears the tags on the three bound views once mapping has used them.
        this.linLayItem.setTag(null);
        this.linLayItem2.setTag(null);
        this.shadowUp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside every mask in executeBindings. The next pass therefore reapplies
            // the listener and visibility and also runs the theme-shadow step that no other bit
            // reaches.
            mDirtyFlags = 0x8L;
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
        // 24 goes to setModel and 7 to setClicker; any other id returns false, telling the caller
        // this layout has no such variable.
        if (24 == variableId) {
            setModel((NewItemModel) variable);
        } else if (7 == variableId) {
            setClicker((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable NewItemModel Model) {
        // Replaces whatever was registered in slot 0 with the new model, so later notifications
        // come from this model through onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable routes to setModel, so observers of this binding see
        // the model change.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setClicker(@Nullable android.view.View.OnClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 holds the model, so its notifications go to onChangeModel; there are no
                // other slots.
                return onChangeModel((NewItemModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeModel(NewItemModel Model, int fieldId) {
        // Field id 0 sets the same bit as replacing the model, and 33 sets 0x4. Returning true
        // tells the base class to schedule a rebind, and other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears under the lock, so a setter running during execution sets bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewItemModel model = mModel;
        android.view.View.OnClickListener clicker = mClicker;

        boolean modelShadowUp = false;
        int shadowUpVisibleInvisible = 0;

        // 0xd is 0x1|0x4|0x8, so visibility is recomputed on model replacement, field 33 change or
        // full invalidation. After setClicker alone the flags are 0x2: this block and the
        // visibility update are skipped, and only the 0xa branch runs.
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model leaves modelShadowUp false, so shadowUp becomes INVISIBLE, which still
            // keeps its layout space, unlike GONE.
            if (model != null) {
                // read model.shadowUp
                modelShadowUp = model.isShadowUp();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (modelShadowUp) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read model.shadowUp ? View.VISIBLE : View.INVISIBLE
            shadowUpVisibleInvisible = (modelShadowUp) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // 0xa is 0x2|0x8, so the listener is reapplied when the clicker is set or on full
        // invalidation; a null clicker removes the listener.
        if ((dirtyFlags & 0xaL) != 0) {
            this.linLayItem2.setOnClickListener(clicker);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.shadowUp.setVisibility(shadowUpVisibleInvisible);
        }
        // Only bit 0x8 matches, so the theme shadow is applied on the first pass after
        // construction and after invalidateAll, never on model or clicker changes alone.
        if ((dirtyFlags & 0x8L) != 0) {
            com.caldavik.upack.view.BindingUtils.setItemThemeShadow90(this.shadowUp, this.getRoot().getContext());
        }
    }
}
