/*
 * Declares the view fields of the sync_fragment layout and the static ways to get a binding for
 * it. Each field is final and is set once by the constructor from views that a subclass has
 * already located, so callers reach views directly instead of looking them up. The inflate
 * overloads inflate R.layout.sync_fragment through the base class, and bind attaches to a tree
 * that was already inflated from that layout. Overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.TextViewRegular;

/**
 * Subclasses locate the views and hand them to the constructor; this class only holds them and
 * offers the factory methods.
 */
public abstract class SyncFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View border0;

  @NonNull
  public final View border1;

  @NonNull
  public final View border2;

  @NonNull
  public final View border3;

  @NonNull
  public final LinearLayout linLayDrop;

  @NonNull
  public final LinearLayout linLayDropBox;

  @NonNull
  public final LinearLayout linLayGoogle;

  @NonNull
  public final LinearLayout linLayGoogleDrive;

  @NonNull
  public final LinearLayout linLayNotSync;

  @NonNull
  public final LinearLayout linLayThemeText;

  @NonNull
  public final LinearLayout linLayToolBarTitle;

  @NonNull
  public final AppCompatRadioButton rbDrop;

  @NonNull
  public final AppCompatRadioButton rbGoogle;

  @NonNull
  public final AppCompatRadioButton rbNotSync;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular toolbarTitle;

  @NonNull
  public final TextViewRegular tvDropSummary;

  @NonNull
  public final TextViewRegular tvDropTitle;

  @NonNull
  public final TextViewRegular tvGoogleSummary;

  @NonNull
  public final TextViewRegular tvGoogleTitle;

  @NonNull
  public final TextViewRegular tvThemeTitle;

  /**
   * Arguments arrive in field order, so a subclass that swaps two same-typed views would compile
   * but fill the wrong fields. _localFieldCount sets how many observable fields the base class
   * tracks.
   */
  protected SyncFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View border0, View border1, View border2, View border3,
      LinearLayout linLayDrop, LinearLayout linLayDropBox, LinearLayout linLayGoogle,
      LinearLayout linLayGoogleDrive, LinearLayout linLayNotSync, LinearLayout linLayThemeText,
      LinearLayout linLayToolBarTitle, AppCompatRadioButton rbDrop, AppCompatRadioButton rbGoogle,
      AppCompatRadioButton rbNotSync, RelativeLayout relativeLayout, Toolbar toolbar,
      TextViewRegular toolbarTitle, TextViewRegular tvDropSummary, TextViewRegular tvDropTitle,
      TextViewRegular tvGoogleSummary, TextViewRegular tvGoogleTitle,
      TextViewRegular tvThemeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.border0 = border0;
    this.border1 = border1;
    this.border2 = border2;
    this.border3 = border3;
    this.linLayDrop = linLayDrop;
    this.linLayDropBox = linLayDropBox;
    this.linLayGoogle = linLayGoogle;
    this.linLayGoogleDrive = linLayGoogleDrive;
    this.linLayNotSync = linLayNotSync;
    this.linLayThemeText = linLayThemeText;
    this.linLayToolBarTitle = linLayToolBarTitle;
    this.rbDrop = rbDrop;
    this.rbGoogle = rbGoogle;
    this.rbNotSync = rbNotSync;
    this.relativeLayout = relativeLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDropSummary = tvDropSummary;
    this.tvDropTitle = tvDropTitle;
    this.tvGoogleSummary = tvGoogleSummary;
    this.tvGoogleTitle = tvGoogleTitle;
    this.tvThemeTitle = tvThemeTitle;
  }

  @NonNull
  public static SyncFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but uses the app-wide default component set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SyncFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding type is produced. When attachToRoot is true the inflated
    // view is added to root, and otherwise root only supplies layout parameters.
    return ViewDataBinding.<SyncFragmentBinding>inflateInternal(inflater, R.layout.sync_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SyncFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SyncFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the new view has no parent, and the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<SyncFragmentBinding>inflateInternal(inflater, R.layout.sync_fragment, null, false, component);
  }

  public static SyncFragmentBinding bind(@NonNull View view) {
    // The view must be the top of a sync_fragment tree for the lookup by layout id to yield a
    // SyncFragmentBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyncFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library bind for R.layout.sync_fragment, and the cast narrows its
    // ViewDataBinding result to this type.
    return (SyncFragmentBinding)bind(component, view, R.layout.sync_fragment);
  }
}
