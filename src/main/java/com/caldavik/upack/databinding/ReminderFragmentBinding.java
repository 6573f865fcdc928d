/*
 * Exposes the reminder screen's views as public final fields for the fragment to use, set once by
 * the constructor from views a subclass has already found. Static inflate overloads inflate
 * R.layout.reminder_fragment, using the default component unless one is given. The bind overloads
 * wrap a view already inflated from it, and both return the concrete binding through
 * ViewDataBinding.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.EditTextRegular;
import com.caldavik.upack.view.fonts.TextViewRegular;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the id-bearing views of R.layout.reminder_fragment: date and time of the reminder, the
 * reminder already set, and the save or delete button.
 */
public abstract class ReminderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bell;

  @NonNull
  public final LinearLayout linLayDate;

  @NonNull
  public final LinearLayout linLayReminder;

  @NonNull
  public final LinearLayout linLayTime;

  @NonNull
  public final LinearLayout linLayToolBarTitle;

  @NonNull
  public final TextViewRegular selectDate;

  /**
   * An EditTextRegular, unlike the date field selectDate, which is a TextViewRegular.
   */
  @NonNull
  public final EditTextRegular selectTime;

  @NonNull
  public final TextViewRegular titleReminder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular toolbarTitle;

  @NonNull
  public final TextViewRegular tvReminder;

  @NonNull
  public final TextViewRegular tvSaveDelete;

  /**
   * Parameters are in alphabetical order of field name, and subclasses must pass views in this
   * order, so the Impl casts its slots out of order to match. Each view is stored once and never
   * replaced.
   */
  protected ReminderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView bell, LinearLayout linLayDate, LinearLayout linLayReminder,
      LinearLayout linLayTime, LinearLayout linLayToolBarTitle, TextViewRegular selectDate,
      EditTextRegular selectTime, TextViewRegular titleReminder, Toolbar toolbar,
      TextViewRegular toolbarTitle, TextViewRegular tvReminder, TextViewRegular tvSaveDelete) {
    // _localFieldCount tells the base class how many observable fields to track;
    // ReminderFragmentBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bell = bell;
    this.linLayDate = linLayDate;
    this.linLayReminder = linLayReminder;
    this.linLayTime = linLayTime;
    this.linLayToolBarTitle = linLayToolBarTitle;
    this.selectDate = selectDate;
    this.selectTime = selectTime;
    this.titleReminder = titleReminder;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvReminder = tvReminder;
    this.tvSaveDelete = tvSaveDelete;
  }

  @NonNull
  public static ReminderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReminderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding; attachToRoot takes effect
    // only when root is non-null.
    return ViewDataBinding.<ReminderFragmentBinding>inflateInternal(inflater, R.layout.reminder_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReminderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReminderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and never attached, so the caller adds the root view itself.
    return ViewDataBinding.<ReminderFragmentBinding>inflateInternal(inflater, R.layout.reminder_fragment, null, false, component);
  }

  public static ReminderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReminderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for view by layout id; the cast assumes view came from
    // reminder_fragment.
    return (ReminderFragmentBinding)bind(component, view, R.layout.reminder_fragment);
  }
}
