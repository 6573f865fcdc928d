/*
 * Binds the shopping_no_shop_fragment layout, giving typed fields for a LinearLayout, a
 * RecyclerView and one TextViewRegular. The fields are final and set only in the protected
 * constructor, so a binding is tied to one inflated tree for its lifetime. The static inflate
 * methods create a fresh tree from R.layout.shopping_no_shop_fragment, while bind adopts a tree
 * that already exists. Both paths go through ViewDataBinding and return the result as this type.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class ShoppingNoShopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linLayMessage;

  @NonNull
  public final RecyclerView listNoShop;

  @NonNull
  public final TextViewRegular textMessage1;

  protected ShoppingNoShopFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linLayMessage, RecyclerView listNoShop,
      TextViewRegular textMessage1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linLayMessage = linLayMessage;
    this.listNoShop = listNoShop;
    this.textMessage1 = textMessage1;
  }

  @NonNull
  public static ShoppingNoShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so parent, attach flag and layout id are handled in
    // one place; this overload adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingNoShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShoppingNoShopFragmentBinding>inflateInternal(inflater, R.layout.shopping_no_shop_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppingNoShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingNoShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout as the four-argument overload but with null and false fixed, so the
    // result is always unattached.
    return ViewDataBinding.<ShoppingNoShopFragmentBinding>inflateInternal(inflater, R.layout.shopping_no_shop_fragment, null, false, component);
  }

  public static ShoppingNoShopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingNoShopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShoppingNoShopFragmentBinding)bind(component, view, R.layout.shopping_no_shop_fragment);
  }
}
