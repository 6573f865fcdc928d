/*
 * Declares the typed view fields for the import screen layout and the static methods that create
 * or attach a binding for it. The inflate methods inflate R.layout.import_fragment through
 * ViewDataBinding.inflateInternal. bind wraps a view that is already inflated. Each returns the
 * concrete subclass the data binding library builds for that layout, typed as this class. A
 * subclass constructor sets every field exactly once, so callers read views from the fields
 * instead of calling findViewById.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class ImportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout frameLayInfoList;

  @NonNull
  public final LinearLayout linLayToolBarTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout relLayImportName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular toolbarTitle;

  @NonNull
  public final TextViewRegular tvInfoList;

  @NonNull
  public final TextViewRegular tvMessage;

  /**
   * Views come after _localFieldCount in alphabetical order of field name, not layout order; a
   * subclass must pass them in exactly this order.
   */
  protected ImportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout frameLayInfoList, LinearLayout linLayToolBarTitle,
      RecyclerView list, RelativeLayout relLayImportName, Toolbar toolbar,
      TextViewRegular toolbarTitle, TextViewRegular tvInfoList, TextViewRegular tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.frameLayInfoList = frameLayInfoList;
    this.linLayToolBarTitle = linLayToolBarTitle;
    this.list = list;
    this.relLayImportName = relLayImportName;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvInfoList = tvInfoList;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ImportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, the same component the one-argument
    // overloads use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ImportFragmentBinding>inflateInternal(inflater, R.layout.import_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ImportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a detached view with no parent layout parameters.
    return ViewDataBinding.<ImportFragmentBinding>inflateInternal(inflater, R.layout.import_fragment, null, false, component);
  }

  public static ImportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImportFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library knows which binding class to build for the given view.
    return (ImportFragmentBinding)bind(component, view, R.layout.import_fragment);
  }
}
