/*
 * Keeps the item's root LinearLayout wired to the onItemClickListener variable.
 * setOnItemClickListener, or setVariable with id 26, stores the listener, sets dirty bit 0x1,
 * notifies observers and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears the flags under the lock on this. If either bit was set, it calls
 * setOnClickListener on linLayGallery with the current listener.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

/**
 * Sets the onItemClickListener variable as the click listener of the item's root, linLayGallery.
 */
public class GalleryItemBindingImpl extends GalleryItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds.put(R.id.itemGallery, 1);
    }
    /* flag mapping
        0x1L: onItemClickListener
        0x2L: invalidate all
    */
    private long mDirtyFlags = -1L;

    public GalleryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is root slot 0 plus slots 1 to 1 for the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GalleryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes first because the parent lists itemGallery before linLayGallery; slot 0, the
        // root, becomes linLayGallery.
        super(bindingComponent, root, 0
                , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
        );
        this.linLayGallery.setTag(null);
        setRootTag(root);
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
        // 26 is the same id setOnItemClickListener reports through notifyPropertyChanged; any
        // other id returns false and leaves the listener unchanged. A value that isn't a
        // View.OnClickListener throws ClassCastException.
        if (26 == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        // executeBindings reads mOnItemClickListener when it runs, so several sets before it end
        // in one setOnClickListener call with the last listener.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;

        // 0x3 covers both bits: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // listener is applied even if null; after only a set they are 0x1, and 1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {
            this.linLayGallery.setOnClickListener(onItemClickListener);
        }
    }
}
