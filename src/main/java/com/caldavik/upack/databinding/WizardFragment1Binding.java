/*
 * Declares the view fields of the wizard_fragment_1 layout and the static entry points that
 * inflate or bind it. A concrete subclass finds the views and passes them to the constructor,
 * which stores each one once in a final field. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.wizard_fragment_1. Overloads without a component
 * use DataBindingUtil's default component.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.AutoCompleteRegular;
import com.caldavik.upack.view.fonts.TextViewRegular;

/**
 * Field names mirror the layout ids, including the capitalised ForecastEmpty and LinLayDay, while
 * tvReady2 holds the view with id tvReady_2.
 */
public abstract class WizardFragment1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ForecastEmpty;

  @NonNull
  public final LinearLayout LinLayDay;

  @NonNull
  public final AutoCompleteRegular autoCompleteTextView;

  @NonNull
  public final ImageView imageSun;

  @NonNull
  public final LinearLayout linLayCalendar;

  @NonNull
  public final LinearLayout linLayDates;

  @NonNull
  public final LinearLayout linLayForecast;

  @NonNull
  public final LinearLayout linLayList;

  @NonNull
  public final LinearLayout linLayListEdit;

  @NonNull
  public final LinearLayout linLayMonth;

  @NonNull
  public final LinearLayout linLayNameList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextViewRegular tvDay;

  @NonNull
  public final TextViewRegular tvMessage;

  @NonNull
  public final TextViewRegular tvMonth;

  @NonNull
  public final TextViewRegular tvReady2;

  /**
   * Parameter order must match the order subclasses use in their casts. Many parameters share the
   * LinearLayout type, so a swapped pair would compile yet bind the wrong views.
   */
  protected WizardFragment1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ForecastEmpty, LinearLayout LinLayDay, AutoCompleteRegular autoCompleteTextView,
      ImageView imageSun, LinearLayout linLayCalendar, LinearLayout linLayDates,
      LinearLayout linLayForecast, LinearLayout linLayList, LinearLayout linLayListEdit,
      LinearLayout linLayMonth, LinearLayout linLayNameList, RecyclerView list,
      ScrollView scrollView2, SwipeRefreshLayout swipe, TextViewRegular tvDay,
      TextViewRegular tvMessage, TextViewRegular tvMonth, TextViewRegular tvReady2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ForecastEmpty = ForecastEmpty;
    this.LinLayDay = LinLayDay;
    this.autoCompleteTextView = autoCompleteTextView;
    this.imageSun = imageSun;
    this.linLayCalendar = linLayCalendar;
    this.linLayDates = linLayDates;
    this.linLayForecast = linLayForecast;
    this.linLayList = linLayList;
    this.linLayListEdit = linLayListEdit;
    this.linLayMonth = linLayMonth;
    this.linLayNameList = linLayNameList;
    this.list = list;
    this.scrollView2 = scrollView2;
    this.swipe = swipe;
    this.tvDay = tvDay;
    this.tvMessage = tvMessage;
    this.tvMonth = tvMonth;
    this.tvReady2 = tvReady2;
  }

  @NonNull
  public static WizardFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. When attachToRoot is true, the
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides the binding type, and root only serves as the parent or as the source
    // of layout parameters.
    return ViewDataBinding.<WizardFragment1Binding>inflateInternal(inflater, R.layout.wizard_fragment_1, root, attachToRoot, component);
  }

  @NonNull
  public static WizardFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must place binding.getRoot() into a
    // container.
    return ViewDataBinding.<WizardFragment1Binding>inflateInternal(inflater, R.layout.wizard_fragment_1, null, false, component);
  }

  public static WizardFragment1Binding bind(@NonNull View view) {
    // The view must be the top of a wizard_fragment_1 tree for the lookup by layout id to produce
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardFragment1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this class.
    return (WizardFragment1Binding)bind(component, view, R.layout.wizard_fragment_1);
  }
}
