/*
 * Concrete binding for the pack list row: it locates the row's views once, records which inputs
 * changed in a bit mask, and writes only the affected views when executeBindings runs. Setters and
 * model change callbacks OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings then copies and clears the mask in one step and reads the current model and
 * listeners. Bits: 0x1 model replaced, 0x2 click listener, 0x4 long-click listener, 0x10, 0x20 and
 * 0x40 for model property ids 25, 15 and 14, and 0x80 full invalidation.
 */
package com.caldavik.upack.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldavik.upack.R;

public class PackListItemBindingImpl extends PackListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 3 (swipe root, inner layout,
        // name and progress text) are not listed here and are found through their layout tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.border2, 4);
        sViewsWithIds.put(R.id.tvPercent, 5);
        sViewsWithIds.put(R.id.circleView, 6);
        sViewsWithIds.put(R.id.border3, 7);
        sViewsWithIds.put(R.id.border1, 8);
        sViewsWithIds.put(R.id.wrapper2, 9);
        sViewsWithIds.put(R.id.details, 10);
        sViewsWithIds.put(R.id.imageDetails, 11);
        sViewsWithIds.put(R.id.delete, 12);
        sViewsWithIds.put(R.id.imageDelete, 13);
        sViewsWithIds.put(R.id.border4, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;

    public PackListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each index from 0 to 14 used by the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PackListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observable slot, which setModel fills with the model.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[14]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[2]
            , (com.caldavik.upack.view.adapter.SwipeLayoutSimple) bindings[0]
            , (com.caldavik.upack.view.fonts.TextViewOpenSans) bindings[5]
            , (com.caldavik.upack.view.fonts.TextViewOpenSans) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags that were used to locate these views, once the wiring is done.
        this.mboundView1.setTag(null);
        this.packListName.setTag(null);
        this.swipe.setTag(null);
        this.tvTextProgress.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view even if no
        // variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is in every mask that executeBindings tests, so it
                // alone forces every branch to run.
                mDirtyFlags = 0x80L;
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
        // Dispatches by variable id: 24 is the model, 7 the click listener, 23 the long-click
        // listener and 11 the context. Any other id returns false, so the caller knows this layout
        // has no such variable.
        if (24 == variableId) {
            setModel((com.caldavik.upack.domain.model.PackListModel) variable);
        }
        else if (7 == variableId) {
            setClicker((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setLongClicker((android.view.View.OnLongClickListener) variable);
        }
        else if (11 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.caldavik.upack.domain.model.PackListModel Model) {
        // Moves the property-change subscription in slot 0 to the new model, so its later
        // notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setClicker(@Nullable android.view.View.OnClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setLongClicker(@Nullable android.view.View.OnLongClickListener LongClicker) {
        this.mLongClicker = LongClicker;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setContext(@Nullable android.content.Context Context) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // here does not read mContext.
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the model registered in setModel, and no other slot exists, so every
                // other slot returns false.
                return onChangeModel((com.caldavik.upack.domain.model.PackListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.caldavik.upack.domain.model.PackListModel Model, int fieldId) {
        // Field id 0 means the whole model changed and is treated like a new model; ids 25, 15 and
        // 14 set narrower bits so only the dependent views are rewritten. Returning true tells the
        // base class a rebind is needed; an unknown id returns false and nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a change that arrives while views
            // are being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldavik.upack.domain.model.PackListModel model = mModel;
        android.view.View.OnClickListener clicker = mClicker;
        int countPackAll = 0;
        int countPackCheck = 0;
        java.lang.String tempTvText = null;
        java.lang.String strCountPackCheckTvCountPack = null;
        java.lang.String modelName = null;
        android.view.View.OnLongClickListener longClicker = mLongClicker;

        // 0xf1 covers every model-related bit plus 0x80. The inner masks split it, so a property
        // 25 change (0x10) reads only the name, while a property 15 or 14 change (0x20, 0x40)
        // reads only the counts.
        if ((dirtyFlags & 0xf1L) != 0) {



                // A null model yields 0 for both counts, so the progress text becomes "0/0".
                if ((dirtyFlags & 0xe1L) != 0) {
                        // read model.countPackAll
                        countPackAll = ((model) != null) ? model.getCountPackAll() : 0;
                        // read model.countPackCheck
                        countPackCheck = ((model) != null) ? model.getCountPackCheck() : 0;
                    
                        strCountPackCheckTvCountPack = countPackCheck + "/";
                }
                // A null model leaves modelName null, which blanks the name text.
                if ((dirtyFlags & 0x91L) != 0) {
                        // read model.name
                        modelName = ((model) != null) ? model.getName() : null;
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // The listeners go on the inner LinearLayout (slot 1), not on the swipe root; a null
            // listener removes the one currently set.
            this.mboundView1.setOnClickListener(clicker);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.mboundView1.setOnLongClickListener(longClicker);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

                // Example: countPackCheck 3 and countPackAll 10 give "3/" + 10 = "3/10".
                tempTvText = strCountPackCheckTvCountPack + countPackAll;
                TextViewBindingAdapter.setText(this.tvTextProgress, tempTvText);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packListName, modelName);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces the value with 0x80.
     */
    private long mDirtyFlags = -1L;
}
