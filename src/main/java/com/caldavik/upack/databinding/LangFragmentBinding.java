/*
 * Gives final references to the app bar, toolbar, title and the RecyclerView of lang_fragment.
 * ViewDataBinding fills them through the protected constructor when it inflates or binds that
 * layout. The static inflate and bind methods are the only entry points, and all of them end in
 * ViewDataBinding with R.layout.lang_fragment.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.TextViewRegular;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the id-bearing views of R.layout.lang_fragment: the toolbar and the list of languages.
 */
public abstract class LangFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout linLayToolBarTitle;

  /**
   * list is a RecyclerView that this binding only holds; any adapter setup is left to the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular toolbarTitle;

  /**
   * The arguments come in the same order as the fields, and each is stored as given.
   */
  protected LangFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout linLayToolBarTitle, RecyclerView list, Toolbar toolbar,
      TextViewRegular toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.linLayToolBarTitle = linLayToolBarTitle;
    this.list = list;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static LangFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so any binding adapters it provides apply to this
    // layout too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LangFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LangFragmentBinding>inflateInternal(inflater, R.layout.lang_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LangFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LangFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the root comes back detached, for callers that add it to a parent
    // themselves.
    return ViewDataBinding.<LangFragmentBinding>inflateInternal(inflater, R.layout.lang_fragment, null, false, component);
  }

  public static LangFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LangFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that the base bind returns for lang_fragment; null stays null
    // through the cast.
    return (LangFragmentBinding)bind(component, view, R.layout.lang_fragment);
  }
}
