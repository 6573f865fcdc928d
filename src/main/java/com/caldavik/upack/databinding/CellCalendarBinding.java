/*
 * Abstract binding for cell_calendar: the constructor keeps the cell container and its day
 * TextView in final fields, and the static overloads inflate the layout or wrap an inflated view
 * through ViewDataBinding, using the default binding component unless one is given.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;

/**
 * Holds the views of R.layout.cell_calendar, one day cell of the calendar grid.
 */
public abstract class CellCalendarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout customCell;

  @NonNull
  public final TextView tvDay;

  /**
   * Both views arrive already located by the subclass, and _localFieldCount passes through to the
   * base class.
   */
  protected CellCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout customCell, TextView tvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customCell = customCell;
    this.tvDay = tvDay;
  }

  @NonNull
  public static CellCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the cell is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellCalendarBinding>inflateInternal(inflater, R.layout.cell_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static CellCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so LayoutInflater applies no parent layout params to the root.
    return ViewDataBinding.<CellCalendarBinding>inflateInternal(inflater, R.layout.cell_calendar, null, false, component);
  }

  public static CellCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class returns the binding for the given view of R.layout.cell_calendar, cast to
    // this type.
    return (CellCalendarBinding)bind(component, view, R.layout.cell_calendar);
  }
}
