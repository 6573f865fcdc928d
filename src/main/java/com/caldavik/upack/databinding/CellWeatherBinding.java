/*
 * Abstract binding for cell_weather: its constructor receives the four located TextViewRegular
 * views once and stores them in final fields, and the static inflate and bind overloads build the
 * binding through ViewDataBinding, using the default component unless one is passed.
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
import com.caldavik.upack.view.fonts.TextViewRegular;

/**
 * Binding of R.layout.cell_weather, one day of the forecast: its date, day and night temperatures
 * and description. The layout has no variables.
 */
public abstract class CellWeatherBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular tvDate;

  @NonNull
  public final TextViewRegular tvDescription;

  @NonNull
  public final TextViewRegular tvTempDay;

  @NonNull
  public final TextViewRegular tvTempNight;

  /**
   * Arguments come in the alphabetical order of the fields (date, description, day, night), so a
   * subclass must pass them in that order.
   */
  protected CellWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular tvDate, TextViewRegular tvDescription, TextViewRegular tvTempDay,
      TextViewRegular tvTempNight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTempDay = tvTempDay;
    this.tvTempNight = tvTempNight;
  }

  @NonNull
  public static CellWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attachToRoot true adds the cell to root,
    // and false leaves it detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellWeatherBinding>inflateInternal(inflater, R.layout.cell_weather, root, attachToRoot, component);
  }

  @NonNull
  public static CellWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the layout params written on the root in the XML are not applied.
    return ViewDataBinding.<CellWeatherBinding>inflateInternal(inflater, R.layout.cell_weather, null, false, component);
  }

  public static CellWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's binding for a view inflated from R.layout.cell_weather.
    return (CellWeatherBinding)bind(component, view, R.layout.cell_weather);
  }
}
