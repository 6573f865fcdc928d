/*
 * Declares the typed handle for the base_list_tools_fragment layout: one public final field per
 * view with an id, each assigned once by the constructor, plus static factories. The inflate
 * overloads build that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. A concrete
 * subclass supplies the views in the constructor's parameter order.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class BaseListToolsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * border0 through border5 are typed only as View, so anything beyond the base View API needs a
   * cast.
   */
  @NonNull
  public final View border0;

  @NonNull
  public final View border1;

  @NonNull
  public final View border2;

  @NonNull
  public final View border3;

  @NonNull
  public final View border4;

  @NonNull
  public final View border5;

  @NonNull
  public final LinearLayout linLay;

  @NonNull
  public final LinearLayout linLayEdit;

  @NonNull
  public final LinearLayout linLayExport;

  @NonNull
  public final LinearLayout linLayImport;

  @NonNull
  public final LinearLayout linLayRestoreAll;

  @NonNull
  public final LinearLayout linLayRestoreAlphabet;

  @NonNull
  public final LinearLayout linLayToolBarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular toolbarTitle;

  @NonNull
  public final TextViewRegular tvEditTitle;

  @NonNull
  public final TextViewRegular tvExportTitle;

  @NonNull
  public final TextViewRegular tvImportTitle;

  @NonNull
  public final TextViewRegular tvRestoreAllTitle;

  @NonNull
  public final TextViewRegular tvRestoreAlphabetTitle;

  /**
   * Parameters follow the field names in alphabetical order rather than layout order. Several
   * share a type (six plain Views, seven LinearLayouts, six TextViewRegular titles), so a subclass
   * that swaps two arguments of the same type still compiles but wires the wrong view to the
   * field.
   */
  protected BaseListToolsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View border0, View border1, View border2, View border3, View border4,
      View border5, LinearLayout linLay, LinearLayout linLayEdit, LinearLayout linLayExport,
      LinearLayout linLayImport, LinearLayout linLayRestoreAll, LinearLayout linLayRestoreAlphabet,
      LinearLayout linLayToolBarTitle, Toolbar toolbar, TextViewRegular toolbarTitle,
      TextViewRegular tvEditTitle, TextViewRegular tvExportTitle, TextViewRegular tvImportTitle,
      TextViewRegular tvRestoreAllTitle, TextViewRegular tvRestoreAlphabetTitle) {
    // _localFieldCount tells the base class how many observable-field slots to reserve; the
    // subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.border0 = border0;
    this.border1 = border1;
    this.border2 = border2;
    this.border3 = border3;
    this.border4 = border4;
    this.border5 = border5;
    this.linLay = linLay;
    this.linLayEdit = linLayEdit;
    this.linLayExport = linLayExport;
    this.linLayImport = linLayImport;
    this.linLayRestoreAll = linLayRestoreAll;
    this.linLayRestoreAlphabet = linLayRestoreAlphabet;
    this.linLayToolBarTitle = linLayToolBarTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvEditTitle = tvEditTitle;
    this.tvExportTitle = tvExportTitle;
    this.tvImportTitle = tvImportTitle;
    this.tvRestoreAllTitle = tvRestoreAllTitle;
    this.tvRestoreAlphabetTitle = tvRestoreAlphabetTitle;
  }

  @NonNull
  public static BaseListToolsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the inflated
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseListToolsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseListToolsFragmentBinding>inflateInternal(inflater, R.layout.base_list_tools_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BaseListToolsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseListToolsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<BaseListToolsFragmentBinding>inflateInternal(inflater, R.layout.base_list_tools_fragment, null, false, component);
  }

  @NonNull
  public static BaseListToolsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseListToolsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a base_list_tools_fragment layout, because the result is cast
    // to this binding type.
    return (BaseListToolsFragmentBinding)bind(component, view, R.layout.base_list_tools_fragment);
  }
}
