/*
 * Gives typed, final references to the app bar, toolbar, title and the 45 help text views of the
 * help_fragment layout. A caller gets an instance from a static inflate method, which inflates
 * R.layout.help_fragment and builds the binding in one step. It can also call bind, which wraps a
 * view already inflated from that layout. Both paths go through ViewDataBinding, which picks the
 * concrete subclass and passes the found views to the protected constructor, so every field is set
 * before any caller sees the binding.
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
 * Holds the id-bearing views of R.layout.help_fragment: the toolbar and the 45 help paragraphs.
 */
public abstract class HelpFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so it points at the same view
   * for the whole life of the binding.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout linLayToolBarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular toolbarTitle;

  /**
   * tvHelp01 to tvHelp45 use two-digit numbers, so the fields and the matching constructor
   * parameters sort in numeric order: tvHelp10 comes right after tvHelp09.
   */
  @NonNull
  public final TextViewRegular tvHelp01;

  @NonNull
  public final TextViewRegular tvHelp02;

  @NonNull
  public final TextViewRegular tvHelp03;

  @NonNull
  public final TextViewRegular tvHelp04;

  @NonNull
  public final TextViewRegular tvHelp05;

  @NonNull
  public final TextViewRegular tvHelp06;

  @NonNull
  public final TextViewRegular tvHelp07;

  @NonNull
  public final TextViewRegular tvHelp08;

  @NonNull
  public final TextViewRegular tvHelp09;

  @NonNull
  public final TextViewRegular tvHelp10;

  @NonNull
  public final TextViewRegular tvHelp11;

  @NonNull
  public final TextViewRegular tvHelp12;

  @NonNull
  public final TextViewRegular tvHelp13;

  @NonNull
  public final TextViewRegular tvHelp14;

  @NonNull
  public final TextViewRegular tvHelp15;

  @NonNull
  public final TextViewRegular tvHelp16;

  @NonNull
  public final TextViewRegular tvHelp17;

  @NonNull
  public final TextViewRegular tvHelp18;

  @NonNull
  public final TextViewRegular tvHelp19;

  @NonNull
  public final TextViewRegular tvHelp20;

  @NonNull
  public final TextViewRegular tvHelp21;

  @NonNull
  public final TextViewRegular tvHelp22;

  @NonNull
  public final TextViewRegular tvHelp23;

  @NonNull
  public final TextViewRegular tvHelp24;

  @NonNull
  public final TextViewRegular tvHelp25;

  @NonNull
  public final TextViewRegular tvHelp26;

  @NonNull
  public final TextViewRegular tvHelp27;

  @NonNull
  public final TextViewRegular tvHelp28;

  @NonNull
  public final TextViewRegular tvHelp29;

  @NonNull
  public final TextViewRegular tvHelp30;

  @NonNull
  public final TextViewRegular tvHelp31;

  @NonNull
  public final TextViewRegular tvHelp32;

  @NonNull
  public final TextViewRegular tvHelp33;

  @NonNull
  public final TextViewRegular tvHelp34;

  @NonNull
  public final TextViewRegular tvHelp35;

  @NonNull
  public final TextViewRegular tvHelp36;

  @NonNull
  public final TextViewRegular tvHelp37;

  @NonNull
  public final TextViewRegular tvHelp38;

  @NonNull
  public final TextViewRegular tvHelp39;

  @NonNull
  public final TextViewRegular tvHelp40;

  @NonNull
  public final TextViewRegular tvHelp41;

  @NonNull
  public final TextViewRegular tvHelp42;

  @NonNull
  public final TextViewRegular tvHelp43;

  @NonNull
  public final TextViewRegular tvHelp44;

  @NonNull
  public final TextViewRegular tvHelp45;

  /**
   * The parameters follow the field order exactly, four toolbar views and then the 45 help views,
   * and each is stored without any check. A subclass that swaps two arguments of the same type,
   * such as tvHelp07 and tvHelp08, still compiles but puts the wrong view under each name.
   */
  protected HelpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout linLayToolBarTitle, Toolbar toolbar,
      TextViewRegular toolbarTitle, TextViewRegular tvHelp01, TextViewRegular tvHelp02,
      TextViewRegular tvHelp03, TextViewRegular tvHelp04, TextViewRegular tvHelp05,
      TextViewRegular tvHelp06, TextViewRegular tvHelp07, TextViewRegular tvHelp08,
      TextViewRegular tvHelp09, TextViewRegular tvHelp10, TextViewRegular tvHelp11,
      TextViewRegular tvHelp12, TextViewRegular tvHelp13, TextViewRegular tvHelp14,
      TextViewRegular tvHelp15, TextViewRegular tvHelp16, TextViewRegular tvHelp17,
      TextViewRegular tvHelp18, TextViewRegular tvHelp19, TextViewRegular tvHelp20,
      TextViewRegular tvHelp21, TextViewRegular tvHelp22, TextViewRegular tvHelp23,
      TextViewRegular tvHelp24, TextViewRegular tvHelp25, TextViewRegular tvHelp26,
      TextViewRegular tvHelp27, TextViewRegular tvHelp28, TextViewRegular tvHelp29,
      TextViewRegular tvHelp30, TextViewRegular tvHelp31, TextViewRegular tvHelp32,
      TextViewRegular tvHelp33, TextViewRegular tvHelp34, TextViewRegular tvHelp35,
      TextViewRegular tvHelp36, TextViewRegular tvHelp37, TextViewRegular tvHelp38,
      TextViewRegular tvHelp39, TextViewRegular tvHelp40, TextViewRegular tvHelp41,
      TextViewRegular tvHelp42, TextViewRegular tvHelp43, TextViewRegular tvHelp44,
      TextViewRegular tvHelp45) {
    // ViewDataBinding records the component, the root and the count of observed local fields
    // before any view field is set; it sizes its table of watched observables from that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.linLayToolBarTitle = linLayToolBarTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvHelp01 = tvHelp01;
    this.tvHelp02 = tvHelp02;
    this.tvHelp03 = tvHelp03;
    this.tvHelp04 = tvHelp04;
    this.tvHelp05 = tvHelp05;
    this.tvHelp06 = tvHelp06;
    this.tvHelp07 = tvHelp07;
    this.tvHelp08 = tvHelp08;
    this.tvHelp09 = tvHelp09;
    this.tvHelp10 = tvHelp10;
    this.tvHelp11 = tvHelp11;
    this.tvHelp12 = tvHelp12;
    this.tvHelp13 = tvHelp13;
    this.tvHelp14 = tvHelp14;
    this.tvHelp15 = tvHelp15;
    this.tvHelp16 = tvHelp16;
    this.tvHelp17 = tvHelp17;
    this.tvHelp18 = tvHelp18;
    this.tvHelp19 = tvHelp19;
    this.tvHelp20 = tvHelp20;
    this.tvHelp21 = tvHelp21;
    this.tvHelp22 = tvHelp22;
    this.tvHelp23 = tvHelp23;
    this.tvHelp24 = tvHelp24;
    this.tvHelp25 = tvHelp25;
    this.tvHelp26 = tvHelp26;
    this.tvHelp27 = tvHelp27;
    this.tvHelp28 = tvHelp28;
    this.tvHelp29 = tvHelp29;
    this.tvHelp30 = tvHelp30;
    this.tvHelp31 = tvHelp31;
    this.tvHelp32 = tvHelp32;
    this.tvHelp33 = tvHelp33;
    this.tvHelp34 = tvHelp34;
    this.tvHelp35 = tvHelp35;
    this.tvHelp36 = tvHelp36;
    this.tvHelp37 = tvHelp37;
    this.tvHelp38 = tvHelp38;
    this.tvHelp39 = tvHelp39;
    this.tvHelp40 = tvHelp40;
    this.tvHelp41 = tvHelp41;
    this.tvHelp42 = tvHelp42;
    this.tvHelp43 = tvHelp43;
    this.tvHelp44 = tvHelp44;
    this.tvHelp45 = tvHelp45;
  }

  /**
   * Inflates help_fragment under an optional parent with the default DataBindingComponent. As with
   * LayoutInflater, attachToRoot false lets the parent supply only layout params, and true also
   * adds the new view to it.
   */
  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id and the caller's component straight to ViewDataBinding.inflateInternal;
   * the component is typed as Object and may be null.
   */
  @NonNull
  @Deprecated
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpFragmentBinding>inflateInternal(inflater, R.layout.help_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root comes back unattached and its parent-dependent layout
   * attributes take effect only once it is added somewhere.
   */
  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HelpFragmentBinding>inflateInternal(inflater, R.layout.help_fragment, null, false, component);
  }

  public static HelpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for R.layout.help_fragment and the cast
    // narrows it; a null result passes through the cast unchanged.
    return (HelpFragmentBinding)bind(component, view, R.layout.help_fragment);
  }
}
