/*
 * Declares the typed handle for base_search_item. It has public final fields for the row's views
 * and four bindable variables: a Context, a CategoryItemModel, a click listener and a long-click
 * listener. Each variable pairs an abstract setter, left to a concrete subclass, with a getter
 * that returns the protected field. A getter therefore reports only what the setter stored. The
 * static inflate and bind overloads create or wrap the base_search_item layout; those without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class BaseSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final View border3;

  @NonNull
  public final View border4;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageDetails;

  @NonNull
  public final ImageView imageViewCheckItem;

  @NonNull
  public final LinearLayout linLayItem;

  @NonNull
  public final LinearLayout linLayItem2;

  @NonNull
  public final LinearLayout linLayItemName;

  @NonNull
  public final LinearLayout linLaySwipe;

  @NonNull
  public final SwipeLayoutSimple swipe;

  @NonNull
  public final TextViewRegular tvNameItem;

  @NonNull
  public final LinearLayout wrapper2;

  /**
   * A bindable variable separate from getRoot().getContext(); it stays null unless a setter
   * assigns it.
   */
  @Bindable
  protected Context mContext;

  /**
   * May be null; the getter returns it without any check.
   */
  @Bindable
  protected CategoryItemModel mModel;

  @Bindable
  protected View.OnClickListener mClicker;

  /**
   * Kept separately from mClicker, so the click and long-click handlers can be set or cleared
   * independently.
   */
  @Bindable
  protected View.OnLongClickListener mLongClicker;

  /**
   * Parameters follow the field names alphabetically. Seven LinearLayouts, three ImageViews and
   * two plain Views share types, so a subclass that swaps two of them still compiles but wires the
   * wrong view to the field.
   */
  protected BaseSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border3, View border4, LinearLayout delete, LinearLayout details, ImageView imageDelete,
      ImageView imageDetails, ImageView imageViewCheckItem, LinearLayout linLayItem,
      LinearLayout linLayItem2, LinearLayout linLayItemName, LinearLayout linLaySwipe,
      SwipeLayoutSimple swipe, TextViewRegular tvNameItem, LinearLayout wrapper2) {
    // _localFieldCount sets how many observable-field slots the base class reserves for registered
    // variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.border3 = border3;
    this.border4 = border4;
    this.delete = delete;
    this.details = details;
    this.imageDelete = imageDelete;
    this.imageDetails = imageDetails;
    this.imageViewCheckItem = imageViewCheckItem;
    this.linLayItem = linLayItem;
    this.linLayItem2 = linLayItem2;
    this.linLayItemName = linLayItemName;
    this.linLaySwipe = linLaySwipe;
    this.swipe = swipe;
    this.tvNameItem = tvNameItem;
    this.wrapper2 = wrapper2;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setModel(@Nullable CategoryItemModel model);

  @Nullable
  public CategoryItemModel getModel() {
    return mModel;
  }

  public abstract void setClicker(@Nullable View.OnClickListener clicker);

  @Nullable
  public View.OnClickListener getClicker() {
    return mClicker;
  }

  /**
   * getLongClicker returns mLongClicker, so an implementation must assign that field for the
   * getter to see the listener.
   */
  public abstract void setLongClicker(@Nullable View.OnLongClickListener LongClicker);

  @Nullable
  public View.OnLongClickListener getLongClicker() {
    return mLongClicker;
  }

  @NonNull
  public static BaseSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseSearchItemBinding>inflateInternal(inflater, R.layout.base_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static BaseSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseSearchItemBinding>inflateInternal(inflater, R.layout.base_search_item, null, false, component);
  }

  public static BaseSearchItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from base_search_item instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a base_search_item layout, because the result is cast to this
    // binding type.
    return (BaseSearchItemBinding)bind(component, view, R.layout.base_search_item);
  }
}
