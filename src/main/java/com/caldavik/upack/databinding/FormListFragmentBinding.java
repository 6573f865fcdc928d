/*
 * Gives typed access to the fourteen views with ids in form_list_fragment, among them the
 * CoordinatorLayout root, the toolbar parts, the RecyclerView list and the EasySidebar beside it.
 * The protected constructor takes them in field-name order and stores each once. The inflate and
 * bind overloads produce an instance; those without a component forward with
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.view.easysidebar.EasySidebar;
import com.caldavik.upack.view.fonts.TextViewRegular;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the id-bearing views of R.layout.form_list_fragment: the list being edited with its side
 * index and the toolbar with the search button.
 */
public abstract class FormListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * The layout's root view; the implementation takes it from slot 0, and there is no separate root
   * field.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLay;

  @NonNull
  public final TextView floatingTv;

  @NonNull
  public final FrameLayout frLayShadow;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final LinearLayout linLayImage;

  @NonNull
  public final LinearLayout linLayToolBarTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout relLayListName;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final EasySidebar sidebar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular toolbarTitle;

  @NonNull
  public final TextViewRegular tvListName;

  /**
   * Arguments must come in exactly this order; FormListFragmentBindingImpl passes slots 1, 0, 12,
   * 13, 6, 5, 3, 10, 8, 7, 11, 2, 4 and 9 to match it, so adding a view means changing both lists.
   */
  protected FormListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CoordinatorLayout coordinatorLay, TextView floatingTv,
      FrameLayout frLayShadow, ImageView imageSearch, LinearLayout linLayImage,
      LinearLayout linLayToolBarTitle, RecyclerView list, RelativeLayout relLayListName,
      RelativeLayout relativeLayout, EasySidebar sidebar, Toolbar toolbar,
      TextViewRegular toolbarTitle, TextViewRegular tvListName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.coordinatorLay = coordinatorLay;
    this.floatingTv = floatingTv;
    this.frLayShadow = frLayShadow;
    this.imageSearch = imageSearch;
    this.linLayImage = linLayImage;
    this.linLayToolBarTitle = linLayToolBarTitle;
    this.list = list;
    this.relLayListName = relLayListName;
    this.relativeLayout = relativeLayout;
    this.sidebar = sidebar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvListName = tvListName;
  }

  @NonNull
  public static FormListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; LayoutInflater then ignores attachToRoot and returns the inflated tree
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FormListFragmentBinding>inflateInternal(inflater, R.layout.form_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FormListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back unattached, and the caller adds or
    // returns it itself.
    return ViewDataBinding.<FormListFragmentBinding>inflateInternal(inflater, R.layout.form_list_fragment, null, false, component);
  }

  public static FormListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view; the cast then
    // narrows the result.
    return (FormListFragmentBinding)bind(component, view, R.layout.form_list_fragment);
  }
}
