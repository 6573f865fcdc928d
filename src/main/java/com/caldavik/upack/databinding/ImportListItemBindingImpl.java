/*
 * Binds one import list row: mapBindings places the LinearLayout root in slot 0 and tvFileName in
 * slot 1. The click listener is the one variable. setClicker and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind, and executeBindings applies the listener to the root when
 * either bit is set.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

public class ImportListItemBindingImpl extends ImportListItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The only id-mapped view; slot 1 of a two-slot array.
    sViewsWithIds.put(R.id.tvFileName, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ImportListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ImportListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means "rebind everything"; assigning it drops the all-ones starting value and
        // any pending clicker bit, which 0x2 covers anyway.
        mDirtyFlags = 0x2L;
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
    // 7 is the binding id of the clicker variable
    if (7 == variableId) {
      setClicker((android.view.View.OnClickListener) variable);
    }
    else {
      // Other ids are rejected with false, and nothing is stored.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClicker(@Nullable android.view.View.OnClickListener Clicker) {
    this.mClicker = Clicker;
    synchronized(this) {
      // ORs, so a pending full-rebind bit 0x2 survives alongside the clicker bit 0x1.
      mDirtyFlags |= 0x1L;
    }
    // Tells property observers that variable 7 changed, before the rebind runs.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step, so a setClicker arriving during the pass
      // sets a fresh bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clicker = mClicker;
    // The mask 0x3 covers both bits. After construction the flags are 0x2, and after setClicker
    // they are 0x3; either way the listener is applied, and with flags 0 it is skipped.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null clicker removes any listener from the row root.
      this.mboundView0.setOnClickListener(clicker);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clicker
      flag 1 (0x2L): null
  flag mapping end*/
}
