/*
 * Binds the wizard_fragment layout and exposes seven of its views as final fields: an
 * AppBarLayout, a Toolbar, a TextViewRegular, a LinearLayout, a FloatingActionButton, a
 * WizardNavigation and a PackingViewPager. The protected constructor stores each view once, so
 * callers read them straight from the binding. The inflate overloads build a new tree from
 * R.layout.wizard_fragment, and bind wraps an existing one. Every route delegates to
 * ViewDataBinding, the shorter ones adding DataBindingUtil.getDefaultComponent() as the component.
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

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.view.PackingViewPager;
import com.caldavik.upack.view.fonts.TextViewRegular;
import com.caldavik.upack.view.wizard.WizardNavigation;

public abstract class WizardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton fabToWizard;

  @NonNull
  public final LinearLayout linLayToolBarTitle;

  @NonNull
  public final WizardNavigation navigator;

  @NonNull
  public final PackingViewPager pager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular toolbarTitle;

  /**
   * The seven views follow the component, root and local field count, which go to ViewDataBinding;
   * each view is stored in the field of the same name.
   */
  protected WizardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FloatingActionButton fabToWizard, LinearLayout linLayToolBarTitle,
      WizardNavigation navigator, PackingViewPager pager, Toolbar toolbar,
      TextViewRegular toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.fabToWizard = fabToWizard;
    this.linLayToolBarTitle = linLayToolBarTitle;
    this.navigator = navigator;
    this.pager = pager;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static WizardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WizardFragmentBinding>inflateInternal(inflater, R.layout.wizard_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WizardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WizardFragmentBinding>inflateInternal(inflater, R.layout.wizard_fragment, null, false, component);
  }

  /**
   * Expects view to be the root of a wizard_fragment tree, since the layout id passed on is fixed
   * to R.layout.wizard_fragment.
   */
  public static WizardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (WizardFragmentBinding)bind(component, view, R.layout.wizard_fragment);
  }
}
