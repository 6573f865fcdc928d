/*
 * Abstract binding for the about_fragment layout: the constructor receives the already located
 * views once and keeps them in final public fields for callers to use. The static inflate
 * overloads inflate the layout through ViewDataBinding.inflateInternal, using the default binding
 * component unless one is passed, and the bind overloads wrap a view that was inflated from the
 * same layout.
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

import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.TextViewRegular;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the id-bearing views of R.layout.about_fragment: the toolbar, the version line and the site,
 * mail and privacy-policy links.
 */
public abstract class AboutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular aboutMailto;

  @NonNull
  public final TextViewRegular aboutPolitic;

  @NonNull
  public final TextViewRegular aboutSite;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextViewRegular helpVersion;

  @NonNull
  public final LinearLayout linLayToolBarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular toolbarTitle;

  /**
   * _localFieldCount goes straight to the base class, and the view arguments follow the
   * alphabetical order of the fields, not the order of the layout.
   */
  protected AboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular aboutMailto, TextViewRegular aboutPolitic, TextViewRegular aboutSite,
      AppBarLayout appbar, TextViewRegular helpVersion, LinearLayout linLayToolBarTitle,
      Toolbar toolbar, TextViewRegular toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMailto = aboutMailto;
    this.aboutPolitic = aboutPolitic;
    this.aboutSite = aboutSite;
    this.appbar = appbar;
    this.helpVersion = helpVersion;
    this.linLayToolBarTitle = linLayToolBarTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, R.layout.about_fragment, root, attachToRoot, component);
  }

  /**
   * Works like inflate(inflater, null, false) with the default component.
   */
  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root comes back unattached, and LayoutInflater applies no
    // parent layout params to it.
    return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, R.layout.about_fragment, null, false, component);
  }

  public static AboutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class returns the binding for this view of R.layout.about_fragment, and it is cast
    // to this type.
    return (AboutFragmentBinding)bind(component, view, R.layout.about_fragment);
  }
}
