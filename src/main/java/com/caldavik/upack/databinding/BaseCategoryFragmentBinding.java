/*
 * Abstract binding for base_category_fragment: the constructor stores the located views once in
 * final public fields, and two bindable variables, a CategoryModel and a Context, live in
 * protected fields that subclasses fill through setModel and setContext. The getters read those
 * fields back, and the static inflate and bind overloads create or attach the binding through
 * ViewDataBinding, using the default component unless one is passed.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.view.TextInputLayoutCustom;
import com.caldavik.upack.view.fonts.EditTextRegular;
import com.caldavik.upack.view.fonts.TextViewRegular;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the id-bearing views of R.layout.base_category_fragment, the screen that names a base-list
 * category and picks its image. The model's name is bound into etNameCategory.
 */
public abstract class BaseCategoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View border;

  @NonNull
  public final EditTextRegular etNameCategory;

  @NonNull
  public final ImageView imageOK;

  @NonNull
  public final RelativeLayout linLayAddCategoryFrag;

  @NonNull
  public final LinearLayout linLayCatName;

  @NonNull
  public final LinearLayout linLayGridGallery;

  @NonNull
  public final LinearLayout linLayImageOK;

  @NonNull
  public final LinearLayout linLayToolBarTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextInputLayoutCustom tilNameCategory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular toolbarTitle;

  /**
   * Null until setModel stores a model; getModel returns it as it stands.
   */
  @Bindable
  protected CategoryModel mModel;

  /**
   * Null until setContext stores one; getContext returns it as it stands.
   */
  @Bindable
  protected Context mContext;

  /**
   * View arguments come in the alphabetical order of the fields, and _localFieldCount is forwarded
   * unchanged to the base class, which sizes its observed-field slots by it.
   */
  protected BaseCategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View border, EditTextRegular etNameCategory, ImageView imageOK,
      RelativeLayout linLayAddCategoryFrag, LinearLayout linLayCatName, LinearLayout linLayGridGallery,
      LinearLayout linLayImageOK, LinearLayout linLayToolBarTitle, RecyclerView list,
      TextInputLayoutCustom tilNameCategory, Toolbar toolbar, TextViewRegular toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.border = border;
    this.etNameCategory = etNameCategory;
    this.imageOK = imageOK;
    this.linLayAddCategoryFrag = linLayAddCategoryFrag;
    this.linLayCatName = linLayCatName;
    this.linLayGridGallery = linLayGridGallery;
    this.linLayImageOK = linLayImageOK;
    this.linLayToolBarTitle = linLayToolBarTitle;
    this.list = list;
    this.tilNameCategory = tilNameCategory;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implementations observe the model, so a change of its name reaches etNameCategory.
   */
  public abstract void setModel(@Nullable CategoryModel model);

  /**
   * Returns the stored field itself, not a copy, so changes made to the returned model are changes
   * to the bound one.
   */
  @Nullable
  public CategoryModel getModel() {
    return mModel;
  }

  /**
   * Stored for the layout; no view reads it.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static BaseCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the base class, which inflates R.layout.base_category_fragment and returns its
    // binding cast to this type.
    return ViewDataBinding.<BaseCategoryFragmentBinding>inflateInternal(inflater, R.layout.base_category_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BaseCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false) with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above without a parent, so the root comes back unattached.
    return ViewDataBinding.<BaseCategoryFragmentBinding>inflateInternal(inflater, R.layout.base_category_fragment, null, false, component);
  }

  public static BaseCategoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseCategoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from base_category_fragment; the base class returns its
    // binding, which is cast here.
    return (BaseCategoryFragmentBinding)bind(component, view, R.layout.base_category_fragment);
  }
}
