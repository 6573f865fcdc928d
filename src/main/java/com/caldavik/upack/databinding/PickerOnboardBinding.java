/*
 * Gives typed entry points for R.layout.picker_onboard. The inflate overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which hand the layout id
 * to inflateInternal. The bind overloads wrap an existing view the same way. The class holds no
 * view fields, so callers reach only the root through the base class.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;

/**
 * Binding of R.layout.picker_onboard. The layout has no view with an id and no variables.
 */
public abstract class PickerOnboardBinding extends ViewDataBinding {
  protected PickerOnboardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PickerOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true; root may be null.
    return ViewDataBinding.<PickerOnboardBinding>inflateInternal(inflater, R.layout.picker_onboard, root, attachToRoot, component);
  }

  @NonNull
  public static PickerOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerOnboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the inflated view is never attached, and no parent layout parameters are
    // applied to it.
    return ViewDataBinding.<PickerOnboardBinding>inflateInternal(inflater, R.layout.picker_onboard, null, false, component);
  }

  public static PickerOnboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickerOnboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (PickerOnboardBinding)bind(component, view, R.layout.picker_onboard);
  }
}
