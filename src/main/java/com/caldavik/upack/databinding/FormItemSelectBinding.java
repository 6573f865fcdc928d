/*
 * Gives typed access to the three views of the form_item_select layout and to four variables: a
 * context, a category model, a select-item model and a click listener. The static inflate and bind
 * methods create instances through ViewDataBinding using the form_item_select layout id. A
 * subclass stores the views through the constructor and implements the setters, and the getters
 * here return the fields those setters write.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.SelectItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.view.fonts.TextViewOpenSans;

public abstract class FormItemSelectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout linLayItem2;

  @NonNull
  public final View shadowDown;

  @NonNull
  public final TextViewOpenSans tvNameItem;

  /**
   * These fields start out null and are written by the subclass setters.
   */
  @Bindable
  protected Context mContext;

  @Bindable
  protected UserCategoryModel mModel;

  @Bindable
  protected SelectItemModel mSelectModel;

  @Bindable
  protected View.OnClickListener mClicker;

  /**
   * The subclass passes 2 as _localFieldCount, one slot for each of the two models.
   */
  protected FormItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout linLayItem2, View shadowDown, TextViewOpenSans tvNameItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linLayItem2 = linLayItem2;
    this.shadowDown = shadowDown;
    this.tvNameItem = tvNameItem;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setModel(@Nullable UserCategoryModel model);

  @Nullable
  public UserCategoryModel getModel() {
    return mModel;
  }

  public abstract void setSelectModel(@Nullable SelectItemModel selectModel);

  @Nullable
  public SelectItemModel getSelectModel() {
    return mSelectModel;
  }

  public abstract void setClicker(@Nullable View.OnClickListener clicker);

  @Nullable
  public View.OnClickListener getClicker() {
    return mClicker;
  }

  @NonNull
  public static FormItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with R.layout.form_item_select. The deprecated
    // overloads only let the caller choose the component.
    return ViewDataBinding.<FormItemSelectBinding>inflateInternal(inflater, R.layout.form_item_select, parent, attachToParent, component);
  }

  @NonNull
  public static FormItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the row is inflated detached.
    return ViewDataBinding.<FormItemSelectBinding>inflateInternal(inflater, R.layout.form_item_select, null, false, component);
  }

  @NonNull
  public static FormItemSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormItemSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from form_item_select.
    return (FormItemSelectBinding)bind(component, view, R.layout.form_item_select);
  }
}
