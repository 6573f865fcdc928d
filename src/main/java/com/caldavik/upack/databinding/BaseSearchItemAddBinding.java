/*
 * Declares the typed handle for base_search_item_add. It has public final fields for five views
 * and two bindable variables, a click listener and a NewItemModel. Each variable has an abstract
 * setter implemented by the concrete subclass, and its getter returns the protected field. The
 * static inflate and bind overloads create or wrap the layout; the overloads without a component
 * delegate with DataBindingUtil.getDefaultComponent().
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.NewItemModel;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class BaseSearchItemAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * In the subclass this is slot 0 of the mapped array, the layout's root view.
   */
  @NonNull
  public final FrameLayout linLayItem;

  @NonNull
  public final LinearLayout linLayItem2;

  /**
   * Set through setClicker; the subclass attaches it to linLayItem2 when bindings execute.
   */
  @Bindable
  protected View.OnClickListener mClicker;

  /**
   * The subclass reads isShadowUp from this model to choose shadowUp's visibility, and a null
   * model counts as false.
   */
  @Bindable
  protected NewItemModel mModel;

  @NonNull
  public final View shadowUp;

  @NonNull
  public final TextViewRegular tvTitle;

  protected BaseSearchItemAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FrameLayout linLayItem, LinearLayout linLayItem2, View shadowUp,
      TextViewRegular tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linLayItem = linLayItem;
    this.linLayItem2 = linLayItem2;
    this.shadowUp = shadowUp;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the listener in mClicker, because getClicker returns only that
   * field.
   */
  public abstract void setClicker(@Nullable View.OnClickListener clicker);

  @Nullable
  public View.OnClickListener getClicker() {
    return mClicker;
  }

  public abstract void setModel(@Nullable NewItemModel model);

  @Nullable
  public NewItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static BaseSearchItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseSearchItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the view is
    // also added to it.
    return ViewDataBinding.<BaseSearchItemAddBinding>inflateInternal(inflater, R.layout.base_search_item_add, root, attachToRoot, component);
  }

  @NonNull
  public static BaseSearchItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseSearchItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds getRoot() to a container.
    return ViewDataBinding.<BaseSearchItemAddBinding>inflateInternal(inflater, R.layout.base_search_item_add, null, false, component);
  }

  public static BaseSearchItemAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseSearchItemAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a base_search_item_add layout, because the result is cast to
    // this type.
    return (BaseSearchItemAddBinding)bind(component, view, R.layout.base_search_item_add);
  }
}
