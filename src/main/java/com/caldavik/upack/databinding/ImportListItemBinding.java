/*
 * Declares the binding for one import list row: a file-name text view and a bindable click
 * listener. The inflate overloads create the row from R.layout.import_list_item, and bind attaches
 * to a row view that is already inflated. setClicker is left to the subclass, which stores the
 * listener and schedules it to be applied to the row. getClicker returns the stored value.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class ImportListItemBinding extends ViewDataBinding {
  /**
   * The row's text view, set once by the constructor.
   */
  @NonNull
  public final TextViewRegular tvFileName;

  /**
   * Written by setClicker and read during the subclass's rebind pass; null until a listener is
   * set.
   */
  @Bindable
  protected View.OnClickListener mClicker;

  protected ImportListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFileName = tvFileName;
  }

  /**
   * An implementation must store the listener in mClicker and mark it dirty, or the next rebind
   * will not apply it.
   */
  public abstract void setClicker(@Nullable View.OnClickListener clicker);

  @Nullable
  public View.OnClickListener getClicker() {
    // Returns the stored listener even if a rebind has not yet applied it to the row.
    return mClicker;
  }

  @NonNull
  public static ImportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or only takes its layout parameters.
    return ViewDataBinding.<ImportListItemBinding>inflateInternal(inflater, R.layout.import_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ImportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImportListItemBinding>inflateInternal(inflater, R.layout.import_list_item, null, false, component);
  }

  public static ImportListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImportListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view.
    return (ImportListItemBinding)bind(component, view, R.layout.import_list_item);
  }
}
