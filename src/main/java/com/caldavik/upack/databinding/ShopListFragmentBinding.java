/*
 * Declares the view holder for the shop_list_fragment layout: 21 final fields, one per view,
 * filled by the constructor from arguments that subclasses cast out of their bindings arrays. The
 * static inflate and bind methods create a binding or attach one to an existing view. The shorter
 * forms pass DataBindingUtil's default component to the deprecated forms that take one. Inflation
 * goes through ViewDataBinding.inflateInternal with this layout id, and binding an existing view
 * goes through the inherited bind. Because the class is abstract, callers always receive a
 * subclass object.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.view.PackingViewPager;
import com.caldavik.upack.view.easysidebar.EasySidebar;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class ShopListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextViewRegular buttonAll;

  @NonNull
  public final TextViewRegular buttonNoShop;

  @NonNull
  public final TextView floatingTv;

  @NonNull
  public final FrameLayout frLayShadow;

  @NonNull
  public final FrameLayout frameLayInfoList;

  @NonNull
  public final LinearLayout linLayButton;

  @NonNull
  public final LinearLayout linLayMarker;

  @NonNull
  public final PackingViewPager pager;

  @NonNull
  public final RelativeLayout relLayAll;

  @NonNull
  public final RelativeLayout relLayFilters;

  @NonNull
  public final RelativeLayout relLayList;

  @NonNull
  public final RelativeLayout relLayListName;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final View select;

  @NonNull
  public final EasySidebar sidebar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular toolbarTitle;

  @NonNull
  public final TextViewRegular tvInfoList;

  @NonNull
  public final TextViewRegular tvListName;

  /**
   * Arguments are positional, and several share a type (five RelativeLayouts, five
   * TextViewRegulars), so swapping two of them still compiles but binds the wrong view to a field.
   * _localFieldCount is the number of observable slots the base class keeps; the subclasses here
   * pass 0.
   */
  protected ShopListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextViewRegular buttonAll, TextViewRegular buttonNoShop,
      TextView floatingTv, FrameLayout frLayShadow, FrameLayout frameLayInfoList,
      LinearLayout linLayButton, LinearLayout linLayMarker, PackingViewPager pager,
      RelativeLayout relLayAll, RelativeLayout relLayFilters, RelativeLayout relLayList,
      RelativeLayout relLayListName, RelativeLayout relativeLayout, ScrollView scroll, View select,
      EasySidebar sidebar, Toolbar toolbar, TextViewRegular toolbarTitle,
      TextViewRegular tvInfoList, TextViewRegular tvListName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.buttonAll = buttonAll;
    this.buttonNoShop = buttonNoShop;
    this.floatingTv = floatingTv;
    this.frLayShadow = frLayShadow;
    this.frameLayInfoList = frameLayInfoList;
    this.linLayButton = linLayButton;
    this.linLayMarker = linLayMarker;
    this.pager = pager;
    this.relLayAll = relLayAll;
    this.relLayFilters = relLayFilters;
    this.relLayList = relLayList;
    this.relLayListName = relLayListName;
    this.relativeLayout = relativeLayout;
    this.scroll = scroll;
    this.select = select;
    this.sidebar = sidebar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvInfoList = tvInfoList;
    this.tvListName = tvListName;
  }

  @NonNull
  public static ShopListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null, and delegates to
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.shop_list_fragment, attaching it to root when attachToRoot
    // is true, and returns the binding created for it. A null root with attachToRoot false yields
    // a detached view tree.
    return ViewDataBinding.<ShopListFragmentBinding>inflateInternal(inflater, R.layout.shop_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShopListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the two-argument form.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container; the caller adds the view itself.
    return ViewDataBinding.<ShopListFragmentBinding>inflateInternal(inflater, R.layout.shop_list_fragment, null, false, component);
  }

  @NonNull
  public static ShopListFragmentBinding bind(@NonNull View view) {
    // Attaches a binding to a view that already exists rather than inflating a new tree.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a view tree inflated from
    // shop_list_fragment.
    return (ShopListFragmentBinding)bind(component, view, R.layout.shop_list_fragment);
  }
}
