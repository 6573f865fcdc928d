/*
 * Connects the base_search_title header to a single click listener. setClicker stores it, sets the
 * 0x1 dirty bit and requests a rebind; executeBindings later takes and clears the bits under the
 * lock and sets the listener on linLayItem. No field is observed, so only setClicker and
 * invalidateAll cause work.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

public class BaseSearchTitleBindingImpl extends BaseSearchTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 come from these ids; slot 0 is the root linLayRoot and slot 1 is
        // linLayItem.
        sViewsWithIds.put(R.id.linLaySearchTitle, 2);
        sViewsWithIds.put(R.id.border, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.frLayShadow, 6);
    }

    private long mDirtyFlags = -1L;

    public BaseSearchTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length, covering slots 0 through 6 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BaseSearchTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3], (android.widget.FrameLayout) bindings[6], (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[0], (android.widget.RelativeLayout) bindings[2]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[4]
        );
        this.linLayItem.setTag(null);
        this.linLayRoot.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first executeBindings applies the listener, which is null if
        // setClicker has not run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // 7 is the id setClicker passes to notifyPropertyChanged; any other id returns false and
        // stores nothing.
        if (7 == variableId) {
            setClicker((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClicker(@Nullable android.view.View.OnClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by a later setClicker for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clicker = this.mClicker;
        // 0x3 joins the listener bit and the full-rebind bit. Example: setClicker(null) gives 0x1,
        // which is nonzero, so linLayItem's listener is cleared.
        long clickerAndroidViewViewOnClickListenerNull = dirtyFlags & 0x3L;
        if (clickerAndroidViewViewOnClickListenerNull != 0) {
            this.linLayItem.setOnClickListener(clicker);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clicker
        flag 1 (0x2L): null
    flag mapping end*/
}
