/*
 * Entry points for a binding of cell_weather_empty: the inflate overloads inflate the layout, and
 * the bind overloads attach to a view already inflated from it. Each overload without a component
 * fills in DataBindingUtil.getDefaultComponent() and delegates, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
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
 * Binding of R.layout.cell_weather_empty. The layout has no view with an id and no variables.
 */
public abstract class CellWeatherEmptyBinding extends ViewDataBinding {
  protected CellWeatherEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CellWeatherEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWeatherEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellWeatherEmptyBinding>inflateInternal(inflater, R.layout.cell_weather_empty, root, attachToRoot, component);
  }

  @NonNull
  public static CellWeatherEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWeatherEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<CellWeatherEmptyBinding>inflateInternal(inflater, R.layout.cell_weather_empty, null, false, component);
  }

  public static CellWeatherEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellWeatherEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build for the view; the cast then narrows the
    // result to this type.
    return (CellWeatherEmptyBinding)bind(component, view, R.layout.cell_weather_empty);
  }
}
