/*
 * Exposes the two views of R.layout.base_item_select as final public fields: the row LinearLayout
 * and its OpenSans TextView. It declares bindable context, category model and click listener
 * variables, whose abstract setters a subclass implements. The static inflate and bind methods
 * create the binding for that layout or attach to a view inflated from it. The forms without a
 * component delegate with DataBindingUtil's default component.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.view.fonts.TextViewOpenSans;

public abstract class BaseItemSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linLayItem2;

  @NonNull
  public final TextViewOpenSans tvNameItem;

  /**
   * The subclass setters write these fields, and the getters return the value last set, or null
   * before any set.
   */
  @Bindable
  protected Context mContext;

  @Bindable
  protected CategoryModel mModel;

  @Bindable
  protected View.OnClickListener mClicker;

  /**
   * The subclass passes the two views by position, so this parameter order must match the slots it
   * reads.
   */
  protected BaseItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linLayItem2, TextViewOpenSans tvNameItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linLayItem2 = linLayItem2;
    this.tvNameItem = tvNameItem;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setModel(@Nullable CategoryModel model);

  @Nullable
  public CategoryModel getModel() {
    return mModel;
  }

  public abstract void setClicker(@Nullable View.OnClickListener Clicker);

  @Nullable
  public View.OnClickListener getClicker() {
    return mClicker;
  }

  @NonNull
  public static BaseItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root or only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseItemSelectBinding>inflateInternal(inflater, R.layout.base_item_select, root, attachToRoot, component);
  }

  @NonNull
  public static BaseItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached.
    return ViewDataBinding.<BaseItemSelectBinding>inflateInternal(inflater, R.layout.base_item_select, null, false, component);
  }

  @NonNull
  public static BaseItemSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from base_item_select.
    return (BaseItemSelectBinding)bind(component, view, R.layout.base_item_select);
  }
}
