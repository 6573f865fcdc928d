/*
 * Binds the packing_un_pack_fragment layout, exposing a RecyclerView, a LinearLayout and two
 * TextViewRegular views as final fields filled once through the protected constructor. Every
 * inflate and bind overload routes into ViewDataBinding with the fixed id
 * R.layout.packing_un_pack_fragment. The static methods only choose the parent, the attach flag
 * and the component before delegating. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent(), so every short path shares one default.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class PackingUnPackFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linLayMessage;

  @NonNull
  public final RecyclerView listUnPack;

  @NonNull
  public final TextViewRegular textMessage1;

  @NonNull
  public final TextViewRegular textMessage2;

  protected PackingUnPackFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linLayMessage, RecyclerView listUnPack,
      TextViewRegular textMessage1, TextViewRegular textMessage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linLayMessage = linLayMessage;
    this.listUnPack = listUnPack;
    this.textMessage1 = textMessage1;
    this.textMessage2 = textMessage2;
  }

  @NonNull
  public static PackingUnPackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackingUnPackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PackingUnPackFragmentBinding>inflateInternal(inflater, R.layout.packing_un_pack_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PackingUnPackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackingUnPackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PackingUnPackFragmentBinding>inflateInternal(inflater, R.layout.packing_un_pack_fragment, null, false, component);
  }

  /**
   * Use this when the layout was inflated elsewhere; it attaches a binding to the existing view
   * instead of inflating a new tree.
   */
  public static PackingUnPackFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackingUnPackFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PackingUnPackFragmentBinding)bind(component, view, R.layout.packing_un_pack_fragment);
  }
}
