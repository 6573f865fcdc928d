/*
 * Exposes sixteen views of the form_category_fragment layout and three bindable variables: a
 * category model, a Context and an int click. The setters are abstract; the concrete binding
 * stores the value, marks it dirty and later pushes it into the views. Each getter simply returns
 * the protected field that setter wrote. The static inflate and bind factories follow one pattern:
 * the overloads without a component pass DataBindingUtil's default component to deprecated twins.
 * Those twins call inflateInternal or bind with R.layout.form_category_fragment.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.view.TextInputLayoutCustom;
import com.caldavik.upack.view.fonts.EditTextRegular;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class FormCategoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View border;

  @NonNull
  public final EditTextRegular etNameCategory;

  @NonNull
  public final ImageView imageOK;

  @NonNull
  public final ImageView imageSablon;

  @NonNull
  public final LinearLayout linLayAddCategoryFrag;

  @NonNull
  public final LinearLayout linLayCatName;

  @NonNull
  public final LinearLayout linLayGridGallery;

  @NonNull
  public final LinearLayout linLayImageOK;

  @NonNull
  public final LinearLayout linLayShablon;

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

  @NonNull
  public final TextViewRegular tvAddShablon;

  /**
   * Read during binding to fill the category name field; may be null, in which case the name is
   * left null.
   */
  @Bindable
  protected UserCategoryModel mModel;

  /**
   * Passed on during binding to the view helper for the template image; may be null.
   */
  @Bindable
  protected Context mContext;

  /**
   * A primitive int, so it reads 0 until setClick is first called.
   */
  @Bindable
  protected int mClick;

  /**
   * The view arguments must come in this exact order; each is stored once in its final field.
   */
  protected FormCategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View border, EditTextRegular etNameCategory, ImageView imageOK,
      ImageView imageSablon, LinearLayout linLayAddCategoryFrag, LinearLayout linLayCatName,
      LinearLayout linLayGridGallery, LinearLayout linLayImageOK, LinearLayout linLayShablon,
      LinearLayout linLayToolBarTitle, RecyclerView list, TextInputLayoutCustom tilNameCategory,
      Toolbar toolbar, TextViewRegular toolbarTitle, TextViewRegular tvAddShablon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.border = border;
    this.etNameCategory = etNameCategory;
    this.imageOK = imageOK;
    this.imageSablon = imageSablon;
    this.linLayAddCategoryFrag = linLayAddCategoryFrag;
    this.linLayCatName = linLayCatName;
    this.linLayGridGallery = linLayGridGallery;
    this.linLayImageOK = linLayImageOK;
    this.linLayShablon = linLayShablon;
    this.linLayToolBarTitle = linLayToolBarTitle;
    this.list = list;
    this.tilNameCategory = tilNameCategory;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAddShablon = tvAddShablon;
  }

  /**
   * Implementations also register the model so that its own change events trigger a rebind.
   */
  public abstract void setModel(@Nullable UserCategoryModel model);

  @Nullable
  public UserCategoryModel getModel() {
    return mModel;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  /**
   * Takes a primitive, so a generic variable setter has to unbox the value before calling this.
   */
  public abstract void setClick(int click);

  public int getClick() {
    return mClick;
  }

  @NonNull
  public static FormCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view only takes root's layout params and is not added to it;
    // root may be null.
    return ViewDataBinding.<FormCategoryFragmentBinding>inflateInternal(inflater, R.layout.form_category_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FormCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached view without parent layout params.
    return ViewDataBinding.<FormCategoryFragmentBinding>inflateInternal(inflater, R.layout.form_category_fragment, null, false, component);
  }

  public static FormCategoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormCategoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated form_category_fragment layout for the lookup by layout
    // id to produce this type.
    return (FormCategoryFragmentBinding)bind(component, view, R.layout.form_category_fragment);
  }
}
