/*
 * Binds the shopping_all_fragment layout and exposes one RecyclerView, listAll. Instances come
 * from inflating that layout or from binding a view that already holds it. All overloads converge
 * on ViewDataBinding, with the shorter ones supplying DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;

public abstract class ShoppingAllFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listAll;

  protected ShoppingAllFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listAll = listAll;
  }

  @NonNull
  public static ShoppingAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null here; then attachToRoot has no effect and the view is inflated without
    // parent layout parameters.
    return ViewDataBinding.<ShoppingAllFragmentBinding>inflateInternal(inflater, R.layout.shopping_all_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppingAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShoppingAllFragmentBinding>inflateInternal(inflater, R.layout.shopping_all_fragment, null, false, component);
  }

  public static ShoppingAllFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingAllFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null, as the annotation allows; it is passed straight through to
    // ViewDataBinding together with the fixed layout id.
    return (ShoppingAllFragmentBinding)bind(component, view, R.layout.shopping_all_fragment);
  }
}
