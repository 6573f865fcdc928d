/*
 * Declares typed references to the 29 views of the packing_list_fragment layout, together with
 * factory methods that create a binding for it. Each public field is final and is set once by the
 * constructor, from views that a subclass pulls out of the inflated hierarchy. The inflate
 * overloads build the hierarchy from the layout resource, while bind wraps a view that was already
 * inflated; both go through ViewDataBinding, which supplies the concrete subclass. The
 * non-deprecated overloads only add DataBindingUtil's default component and then forward to the
 * deprecated ones.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.view.PackingViewPager;
import com.caldavik.upack.view.easysidebar.EasySidebar;
import com.caldavik.upack.view.fonts.TextViewRegular;

/**
 * Abstract because it holds no rebind logic. PackingListFragmentBindingImpl and
 * PackingListFragmentBindingHdpiImpl supply the view array, the dirty-flag handling and
 * executeBindings.
 */
public abstract class PackingListFragmentBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextViewRegular buttonAll;

  @NonNull
  public final TextViewRegular buttonNoPacking;

  @NonNull
  public final CoordinatorLayout coordLay;

  @NonNull
  public final FloatingActionButton fabToPack;

  @NonNull
  public final TextView floatingTv;

  @NonNull
  public final FrameLayout frLayShadow;

  @NonNull
  public final FrameLayout frameLayInfoList;

  @NonNull
  public final FrameLayout frameLayOnboarding;

  @NonNull
  public final FrameLayout frameOnboardingShop;

  @NonNull
  public final ImageView imagePackingAll;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView imageShop;

  @NonNull
  public final LinearLayout linLayButton;

  @NonNull
  public final LinearLayout linLayMarker;

  @NonNull
  public final LinearLayout linLayToolBarTitle;

  @NonNull
  public final PackingViewPager pager;

  @NonNull
  public final RelativeLayout relLayAll;

  @NonNull
  public final RelativeLayout relLayFilters;

  @NonNull
  public final RelativeLayout relLayList;

  @NonNull
  public final LinearLayout relLayListName;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ScrollView scroll;

  /**
   * Typed as a plain View, so callers can use only View methods unless they cast it.
   */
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
   * The arguments arrive in the same order as the fields are declared; a subclass passing them in
   * another order would put the wrong view in a field. _localFieldCount is how many observable
   * objects the binding tracks, and both subclasses shown pass 0.
   */
  protected PackingListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextViewRegular buttonAll, TextViewRegular buttonNoPacking,
      CoordinatorLayout coordLay, FloatingActionButton fabToPack, TextView floatingTv,
      FrameLayout frLayShadow, FrameLayout frameLayInfoList, FrameLayout frameLayOnboarding,
      FrameLayout frameOnboardingShop, ImageView imagePackingAll, ImageView imageSearch,
      ImageView imageShop, LinearLayout linLayButton, LinearLayout linLayMarker,
      LinearLayout linLayToolBarTitle, PackingViewPager pager, RelativeLayout relLayAll,
      RelativeLayout relLayFilters, RelativeLayout relLayList, LinearLayout relLayListName,
      RelativeLayout relativeLayout, ScrollView scroll, View select, EasySidebar sidebar,
      Toolbar toolbar, TextViewRegular toolbarTitle, TextViewRegular tvInfoList,
      TextViewRegular tvListName) {
    // The base constructor must run first. Each final field is then assigned exactly once.
    super((Object) _bindingComponent, (View) _root, (int) _localFieldCount);
    this.appbar = appbar;
    this.buttonAll = buttonAll;
    this.buttonNoPacking = buttonNoPacking;
    this.coordLay = coordLay;
    this.fabToPack = fabToPack;
    this.floatingTv = floatingTv;
    this.frLayShadow = frLayShadow;
    this.frameLayInfoList = frameLayInfoList;
    this.frameLayOnboarding = frameLayOnboarding;
    this.frameOnboardingShop = frameOnboardingShop;
    this.imagePackingAll = imagePackingAll;
    this.imageSearch = imageSearch;
    this.imageShop = imageShop;
    this.linLayButton = linLayButton;
    this.linLayMarker = linLayMarker;
    this.linLayToolBarTitle = linLayToolBarTitle;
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
  public static PackingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only supplies
    // layout parameters, as LayoutInflater defines.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.packing_list_fragment and returns the binding for it, with the component
    // passed through untyped.
    return ViewDataBinding.<PackingListFragmentBinding>inflateInternal(inflater, R.layout.packing_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PackingListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the result detached, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<PackingListFragmentBinding>inflateInternal(inflater, R.layout.packing_list_fragment, null, false, component);
  }

  public static PackingListFragmentBinding bind(@NonNull View view) {
    // Intended for a view already inflated from packing_list_fragment; the default component is
    // used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackingListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so this cast narrows it to this type.
    return (PackingListFragmentBinding)bind(component, view, R.layout.packing_list_fragment);
  }
}
