/*
 * Declares the binding contract for the shop_item_list layout. It holds sixteen final view
 * references, among them a CircularProgressBar and a RelativeLayout stored as linLayGroup. It also
 * holds four bindable variables: a context, a PackListModel, a click listener and a long-click
 * listener. The setters are abstract and left to a subclass, while the getters return the
 * protected fields as last stored. All static inflate and bind overloads reach ViewDataBinding
 * with R.layout.shop_item_list, and the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.fonts.TextViewOpenSans;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class ShopItemListBinding extends ViewDataBinding {
  @NonNull
  public final View border1;
  @NonNull
  public final View border2;
  @NonNull
  public final View border3;
  @NonNull
  public final View border4;
  @NonNull
  public final CircularProgressBar circleView;
  @NonNull
  public final LinearLayout delete;
  @NonNull
  public final LinearLayout details;
  @NonNull
  public final FrameLayout frLayShadow;
  @NonNull
  public final ImageView imageDelete;
  @NonNull
  public final ImageView imageDetails;
  @NonNull
  public final LinearLayout linLayCategory;
  @NonNull
  public final RelativeLayout linLayGroup;
  @NonNull
  public final TextViewRegular shopListName;
  @NonNull
  public final SwipeLayoutSimple swipe;
  @NonNull
  public final TextViewOpenSans tvTextProgress;
  @NonNull
  public final LinearLayout wrapper2;
  /**
   * Protected so a subclass setter can write them directly before flagging its rebind; each may be
   * null.
   */
  @Bindable
  protected Context mContext;
  @Bindable
  protected PackListModel mModel;
  @Bindable
  protected View.OnClickListener mClicker;
  @Bindable
  protected View.OnLongClickListener mLongClicker;
  /**
   * The subclass finds and casts each view and passes it in this fixed order; _localFieldCount
   * sets how many observable slots ViewDataBinding reserves.
   */
  protected ShopItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border1, View border2, View border3, View border4, CircularProgressBar circleView,
      LinearLayout delete, LinearLayout details, FrameLayout frLayShadow, ImageView imageDelete,
      ImageView imageDetails, LinearLayout linLayCategory, RelativeLayout linLayGroup,
      TextViewRegular shopListName, SwipeLayoutSimple swipe, TextViewOpenSans tvTextProgress,
      LinearLayout wrapper2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border1 = border1;
    this.border2 = border2;
    this.border3 = border3;
    this.border4 = border4;
    this.circleView = circleView;
    this.delete = delete;
    this.details = details;
    this.frLayShadow = frLayShadow;
    this.imageDelete = imageDelete;
    this.imageDetails = imageDetails;
    this.linLayCategory = linLayCategory;
    this.linLayGroup = linLayGroup;
    this.shopListName = shopListName;
    this.swipe = swipe;
    this.tvTextProgress = tvTextProgress;
    this.wrapper2 = wrapper2;
  }

  /**
   * Abstract so the subclass can record which value changed and schedule a rebind; null is
   * accepted.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setModel(@Nullable PackListModel model);

  @Nullable
  public PackListModel getModel() {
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
  public static ShopItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates shop_item_list and attaches it to root only when attachToRoot is true; root may be
    // null.
    return ViewDataBinding.<ShopItemListBinding>inflateInternal(inflater, R.layout.shop_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and never attaches, so the caller must place the returned root view itself.
    return ViewDataBinding.<ShopItemListBinding>inflateInternal(inflater, R.layout.shop_item_list, null, false, component);
  }

  public static ShopItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated earlier instead of inflating one; the cast expects that view to come
    // from shop_item_list.
    return (ShopItemListBinding)bind(component, view, R.layout.shop_item_list);
  }
}
