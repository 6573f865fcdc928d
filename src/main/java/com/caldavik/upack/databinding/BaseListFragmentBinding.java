/*
 * Exposes the views of R.layout.base_list_fragment as final public fields: the app bar with its
 * toolbar and title, the RecyclerView list, an EasySidebar, a floating TextView, and the image and
 * layout containers. It declares no bindable variables, so it only gives typed access to these
 * views. The static inflate methods inflate the layout, and the bind methods attach to a view
 * already inflated from it. The forms without a component pass DataBindingUtil's default component
 * to the deprecated forms that take one.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.view.easysidebar.EasySidebar;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class BaseListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView floatingTv;

  @NonNull
  public final FrameLayout frLayShadow;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final LinearLayout linLayImage;

  @NonNull
  public final LinearLayout linLayToolBarTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final EasySidebar sidebar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular toolbarTitle;

  /**
   * Each view is assigned once here. A subclass passes them by position, so this parameter order
   * must match what it supplies.
   */
  protected BaseListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView floatingTv, FrameLayout frLayShadow, ImageView imageDelete,
      ImageView imageSearch, LinearLayout linLayImage, LinearLayout linLayToolBarTitle,
      RecyclerView list, RelativeLayout relativeLayout, EasySidebar sidebar, Toolbar toolbar,
      TextViewRegular toolbarTitle) {
    // _localFieldCount sets how many observable objects ViewDataBinding may track; no variables
    // are declared here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.floatingTv = floatingTv;
    this.frLayShadow = frLayShadow;
    this.imageDelete = imageDelete;
    this.imageSearch = imageSearch;
    this.linLayImage = linLayImage;
    this.linLayToolBarTitle = linLayToolBarTitle;
    this.list = list;
    this.relativeLayout = relativeLayout;
    this.sidebar = sidebar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static BaseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the fragment layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates base_list_fragment and returns its binding, typed as this class.
    return ViewDataBinding.<BaseListFragmentBinding>inflateInternal(inflater, R.layout.base_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BaseListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the default component for binding adapters that need one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and not attached, so no parent layout parameters
    // apply.
    return ViewDataBinding.<BaseListFragmentBinding>inflateInternal(inflater, R.layout.base_list_fragment, null, false, component);
  }

  @NonNull
  public static BaseListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from base_list_fragment; a view from another layout
    // yields a different binding type.
    return (BaseListFragmentBinding)bind(component, view, R.layout.base_list_fragment);
  }
}
