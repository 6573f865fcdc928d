/*
 * Declares the binding contract for the shop_item_child layout. It holds sixteen final view
 * references handed in by a subclass constructor. It also holds four bindable variables: a
 * context, a UserCategoryItemModel, a click listener and a long-click listener. Their setters are
 * abstract, while the getters read the protected fields. Every static inflate and bind overload
 * ends in ViewDataBinding with R.layout.shop_item_child, and the overloads without a component
 * pass DataBindingUtil's default component. ShopItemChildBindingImpl supplies the setters and the
 * rebinding logic.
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
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.fonts.TextViewOpenSans;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class ShopItemChildBinding extends ViewDataBinding {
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
  public final ImageView imageViewShop;
  @NonNull
  public final LinearLayout linLayItem;
  @NonNull
  public final LinearLayout linLayItemShop;
  @NonNull
  public final View shadowDown;
  @NonNull
  public final View shadowUp;
  @NonNull
  public final SwipeLayoutSimple swipe;
  @NonNull
  public final TextViewOpenSans tvCount;
  @NonNull
  public final TextViewRegular tvNameItem;
  @NonNull
  public final LinearLayout wrapper2;
  /**
   * Protected so subclass setters can write these fields directly before flagging a rebind; the
   * getters return them as last set, or null before any set.
   */
  @Bindable
  protected Context mContext;
  @Bindable
  protected UserCategoryItemModel mModel;
  @Bindable
  protected View.OnClickListener mClicker;
  @Bindable
  protected View.OnLongClickListener mLongClicker;
  /**
   * Views arrive already found and cast by the subclass. _localFieldCount tells ViewDataBinding
   * how many observable slots to reserve, and ShopItemChildBindingImpl passes 1 for the model.
   */
  protected ShopItemChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border3, View border4, LinearLayout delete, LinearLayout details, ImageView imageDelete,
      ImageView imageDetails, ImageView imageViewCheckItem, ImageView imageViewShop,
      LinearLayout linLayItem, LinearLayout linLayItemShop, View shadowDown, View shadowUp,
      SwipeLayoutSimple swipe, TextViewOpenSans tvCount, TextViewRegular tvNameItem,
      LinearLayout wrapper2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border3 = border3;
    this.border4 = border4;
    this.delete = delete;
    this.details = details;
    this.imageDelete = imageDelete;
    this.imageDetails = imageDetails;
    this.imageViewCheckItem = imageViewCheckItem;
    this.imageViewShop = imageViewShop;
    this.linLayItem = linLayItem;
    this.linLayItemShop = linLayItemShop;
    this.shadowDown = shadowDown;
    this.shadowUp = shadowUp;
    this.swipe = swipe;
    this.tvCount = tvCount;
    this.tvNameItem = tvNameItem;
    this.wrapper2 = wrapper2;
  }

  /**
   * Abstract so the subclass can mark its own dirty bit and request a rebind; a null value is
   * allowed.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setModel(@Nullable UserCategoryItemModel model);

  @Nullable
  public UserCategoryItemModel getModel() {
    return mModel;
  }

  public abstract void setClicker(@Nullable View.OnClickListener clicker);

  @Nullable
  public View.OnClickListener getClicker() {
    return mClicker;
  }

  public abstract void setLongClicker(@Nullable View.OnLongClickListener longClicker);

  @Nullable
  public View.OnLongClickListener getLongClicker() {
    return mLongClicker;
  }

  @NonNull
  public static ShopItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null, in which
    // case there is no parent to attach to.
    return ViewDataBinding.<ShopItemChildBinding>inflateInternal(inflater, R.layout.shop_item_child, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ShopItemChildBinding>inflateInternal(inflater, R.layout.shop_item_child, null, false, component);
  }

  public static ShopItemChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating one; the view should come from
    // shop_item_child for the cast to succeed.
    return (ShopItemChildBinding)bind(component, view, R.layout.shop_item_child);
  }
}
