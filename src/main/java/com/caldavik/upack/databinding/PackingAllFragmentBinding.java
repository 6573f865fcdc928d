/*
 * Wraps the packing_all_fragment layout, whose only exposed view is the RecyclerView held in
 * listAll. Inflation and binding both end in ViewDataBinding with the layout id
 * R.layout.packing_all_fragment. This class only narrows the result to its own type and, in the
 * short overloads, supplies DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class PackingAllFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listAll;

  protected PackingAllFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listAll = listAll;
  }

  @NonNull
  public static PackingAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackingAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PackingAllFragmentBinding>inflateInternal(inflater, R.layout.packing_all_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PackingAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackingAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated view without a parent, so it receives no layout
    // parameters from one; the caller attaches it where needed.
    return ViewDataBinding.<PackingAllFragmentBinding>inflateInternal(inflater, R.layout.packing_all_fragment, null, false, component);
  }

  public static PackingAllFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackingAllFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id tells ViewDataBinding which layout the view is expected to hold, so view
    // has to be the root of a packing_all_fragment tree.
    return (PackingAllFragmentBinding)bind(component, view, R.layout.packing_all_fragment);
  }
}
