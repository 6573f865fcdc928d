/*
 * Holds typed references to a circular progress bar, two border views and a category name text
 * view from the base_item_group_add layout, plus one bindable click listener. Every inflate and
 * bind overload resolves to R.layout.base_item_group_add through ViewDataBinding, and setClicker
 * is left abstract so a subclass can store the listener and schedule a rebind.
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class BaseItemGroupAddBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar circleView;

  @NonNull
  public final View shopBorder1;

  @NonNull
  public final View shopBorder2;

  @NonNull
  public final TextViewRegular textViewCategoryName;

  /**
   * Stored by a subclass's setClicker; getClicker returns null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClicker;

  /**
   * Assigns each view once; _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected BaseItemGroupAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar circleView, View shopBorder1, View shopBorder2,
      TextViewRegular textViewCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleView = circleView;
    this.shopBorder1 = shopBorder1;
    this.shopBorder2 = shopBorder2;
    this.textViewCategoryName = textViewCategoryName;
  }

  public abstract void setClicker(@Nullable View.OnClickListener clicker);

  @Nullable
  public View.OnClickListener getClicker() {
    return mClicker;
  }

  /**
   * With attachToRoot false, root only lends layout params and the inflated view is not added to
   * it.
   */
  @NonNull
  public static BaseItemGroupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end in inflateInternal with the same layout id, so the library chooses the
   * concrete binding returned.
   */
  @NonNull
  @Deprecated
  public static BaseItemGroupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseItemGroupAddBinding>inflateInternal(inflater, R.layout.base_item_group_add, root, attachToRoot, component);
  }

  @NonNull
  public static BaseItemGroupAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemGroupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<BaseItemGroupAddBinding>inflateInternal(inflater, R.layout.base_item_group_add, null, false, component);
  }

  public static BaseItemGroupAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view, resolving the binding by R.layout.base_item_group_add and
   * casting it to this abstract type.
   */
  @Deprecated
  public static BaseItemGroupAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseItemGroupAddBinding)bind(component, view, R.layout.base_item_group_add);
  }
}
