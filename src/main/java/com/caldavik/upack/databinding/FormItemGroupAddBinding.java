/*
 * Declares the views and the single bindable click listener of the group-add item layout, and
 * offers static inflate and bind entry points that all resolve to R.layout.form_item_group_add. A
 * subclass supplies setClicker and the binding logic. This class only keeps the view references
 * handed to its constructor and exposes mClicker through getClicker.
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

public abstract class FormItemGroupAddBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar circleView;

  @NonNull
  public final View shopBorder1;

  @NonNull
  public final View shopBorder2;

  @NonNull
  public final TextViewRegular textViewCategoryName;

  /**
   * Written by the subclass's setClicker and read back by getClicker. It is null until set.
   */
  @Bindable
  protected View.OnClickListener mClicker;

  protected FormItemGroupAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar circleView, View shopBorder1, View shopBorder2,
      TextViewRegular textViewCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleView = circleView;
    this.shopBorder1 = shopBorder1;
    this.shopBorder2 = shopBorder2;
    this.textViewCategoryName = textViewCategoryName;
  }

  public abstract void setClicker(@Nullable android.view.View.OnClickListener Clicker);

  @Nullable
  public android.view.View.OnClickListener getClicker() {
    return mClicker;
  }

  @NonNull
  public static FormItemGroupAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormItemGroupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FormItemGroupAddBinding>inflateInternal(inflater, R.layout.form_item_group_add, null, false, component);
  }

  @NonNull
  public static FormItemGroupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and when attachToRoot is true it also receives the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormItemGroupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FormItemGroupAddBinding>inflateInternal(inflater, R.layout.form_item_group_add, root, attachToRoot, component);
  }

  @NonNull
  public static FormItemGroupAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemGroupAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout. The cast expects the binding that comes back
    // to be of this type.
    return (FormItemGroupAddBinding)bind(component, view, R.layout.form_item_group_add);
  }
}
