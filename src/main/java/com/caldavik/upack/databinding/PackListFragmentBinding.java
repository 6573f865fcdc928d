/*
 * Gives final references to the id-bearing views of pack_list_fragment: the app bar and title, the
 * RecyclerView, an info area, an image, a shadow frame and a floating action menu with four
 * buttons. Instances come from the static inflate methods, which inflate
 * R.layout.pack_list_fragment through ViewDataBinding, or from bind on an existing view. Either
 * way, the concrete subclass casts the found views and passes them to the protected constructor.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.TextViewRegular;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the id-bearing views of R.layout.pack_list_fragment: the packing lists, the hint shown
 * when there are none, and the menu of buttons that make a new list.
 */
public abstract class PackListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * The four FloatingActionButton fields and fabMenu come from the com.github.clans.fab library,
   * not from Material's FloatingActionButton, so they follow that library's API.
   */
  @NonNull
  public final FloatingActionButton fabExistList;

  @NonNull
  public final FloatingActionButton fabFromScratch;

  @NonNull
  public final FloatingActionButton fabImportList;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fabWithWizard;

  @NonNull
  public final FrameLayout frLayShadow;

  @NonNull
  public final FrameLayout frameLayInfoList;

  @NonNull
  public final ImageView imageShopList;

  @NonNull
  public final LinearLayout linLayImage;

  @NonNull
  public final LinearLayout linLayToolBarTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular toolbarTitle;

  @NonNull
  public final TextViewRegular tvInfoList;

  /**
   * Parameters run in alphabetical field order, which differs from the slot order the subclass
   * uses: PackListFragmentBindingImpl passes bindings[15] as fabExistList, the second argument.
   * Several arguments share a type: four FloatingActionButtons and two each of FrameLayout,
   * LinearLayout and TextViewRegular. A swapped pair of these still compiles but shows the wrong
   * view under each name.
   */
  protected PackListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FloatingActionButton fabExistList, FloatingActionButton fabFromScratch,
      FloatingActionButton fabImportList, FloatingActionMenu fabMenu,
      FloatingActionButton fabWithWizard, FrameLayout frLayShadow, FrameLayout frameLayInfoList,
      ImageView imageShopList, LinearLayout linLayImage, LinearLayout linLayToolBarTitle,
      RecyclerView list, RelativeLayout relativeLayout, Toolbar toolbar, TextViewRegular toolbarTitle,
      TextViewRegular tvInfoList) {
    // PackListFragmentBindingImpl passes 0 as _localFieldCount, because that layout observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.fabExistList = fabExistList;
    this.fabFromScratch = fabFromScratch;
    this.fabImportList = fabImportList;
    this.fabMenu = fabMenu;
    this.fabWithWizard = fabWithWizard;
    this.frLayShadow = frLayShadow;
    this.frameLayInfoList = frameLayInfoList;
    this.imageShopList = imageShopList;
    this.linLayImage = linLayImage;
    this.linLayToolBarTitle = linLayToolBarTitle;
    this.list = list;
    this.relativeLayout = relativeLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvInfoList = tvInfoList;
  }

  /**
   * Inflates with the default component under an optional parent; with attachToRoot false, the
   * parent only lends layout params.
   */
  @NonNull
  public static PackListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PackListFragmentBinding>inflateInternal(inflater, R.layout.pack_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PackListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as an untyped Object and inflates with no parent, so the root is returned
   * unattached.
   */
  @NonNull
  @Deprecated
  public static PackListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PackListFragmentBinding>inflateInternal(inflater, R.layout.pack_list_fragment, null, false, component);
  }

  public static PackListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result for R.layout.pack_list_fragment; the method has no @NonNull,
    // and a null result passes through the cast.
    return (PackListFragmentBinding)bind(component, view, R.layout.pack_list_fragment);
  }
}
