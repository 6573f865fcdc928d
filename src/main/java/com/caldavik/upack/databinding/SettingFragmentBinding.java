/*
 * Exposes every view of the settings screen as a public final field, assigned once in the
 * constructor from views a subclass has already found. The views form six rows, Calendar, Lang,
 * Save, Sort, Temp and Theme, each with two LinearLayouts (linLayX and linLayXText), a title and a
 * summary. Five rows also have a SwitchCompat; the Lang row has none. Static inflate overloads
 * inflate R.layout.setting_fragment, using the default component unless one is given, and the bind
 * overloads wrap a view already inflated from it.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.TextViewRegular;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the id-bearing views of R.layout.setting_fragment: one row with title, summary and switch
 * per setting.
 */
public abstract class SettingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Plain Views border0 to border6, seven in all; their type is only View, so no widget methods
   * are available on them without a cast.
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
  public final View border6;

  @NonNull
  public final LinearLayout linLayCalendar;

  @NonNull
  public final LinearLayout linLayCalendarText;

  /**
   * Lang row: layouts, title and summary, but no switch field, unlike the other five rows.
   */
  @NonNull
  public final LinearLayout linLayLang;

  @NonNull
  public final LinearLayout linLayLangText;

  @NonNull
  public final LinearLayout linLaySave;

  @NonNull
  public final LinearLayout linLaySaveText;

  @NonNull
  public final LinearLayout linLaySort;

  @NonNull
  public final LinearLayout linLaySortText;

  /**
   * Each setting has linLayX and linLayXText. All of these are plain LinearLayouts, so only the
   * field name tells which row a layout belongs to.
   */
  @NonNull
  public final LinearLayout linLayTemp;

  @NonNull
  public final LinearLayout linLayTempText;

  @NonNull
  public final LinearLayout linLayTheme;

  @NonNull
  public final LinearLayout linLayThemeText;

  @NonNull
  public final LinearLayout linLayToolBarTitle;

  /**
   * Typed LinearLayout whatever its name says; casting it to RelativeLayout would throw.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  /**
   * SwitchCompat toggles for Calendar, Save, Sort, Temp and Theme; their checked state is not
   * bound here, so the fragment reads and sets it itself.
   */
  @NonNull
  public final SwitchCompat switchCalendar;

  @NonNull
  public final SwitchCompat switchSave;

  @NonNull
  public final SwitchCompat switchSort;

  @NonNull
  public final SwitchCompat switchTemp;

  @NonNull
  public final SwitchCompat switchTheme;

  /**
   * Toolbar and toolbarTitle have the same names and types as in ReminderFragmentBinding and
   * SearchFragmentBinding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular toolbarTitle;

  /**
   * Each row has a Summary and a Title TextViewRegular; the fields are sorted by name, so Summary
   * comes before Title.
   */
  @NonNull
  public final TextViewRegular tvCalendarSummary;

  @NonNull
  public final TextViewRegular tvCalendarTitle;

  @NonNull
  public final TextViewRegular tvLangSummary;

  @NonNull
  public final TextViewRegular tvLangTitle;

  @NonNull
  public final TextViewRegular tvSaveSummary;

  @NonNull
  public final TextViewRegular tvSaveTitle;

  @NonNull
  public final TextViewRegular tvSortSummary;

  @NonNull
  public final TextViewRegular tvSortTitle;

  @NonNull
  public final TextViewRegular tvTempSummary;

  @NonNull
  public final TextViewRegular tvTempTitle;

  @NonNull
  public final TextViewRegular tvThemeSummary;

  @NonNull
  public final TextViewRegular tvThemeTitle;

  /**
   * Takes all 41 views in alphabetical field order, and a subclass must pass them in exactly this
   * order. Since most share a type (View, LinearLayout, SwitchCompat, TextViewRegular), a
   * misplaced argument still compiles and silently puts a view in the wrong field.
   */
  protected SettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View border0, View border1, View border2, View border3, View border4,
      View border5, View border6, LinearLayout linLayCalendar, LinearLayout linLayCalendarText,
      LinearLayout linLayLang, LinearLayout linLayLangText, LinearLayout linLaySave,
      LinearLayout linLaySaveText, LinearLayout linLaySort, LinearLayout linLaySortText,
      LinearLayout linLayTemp, LinearLayout linLayTempText, LinearLayout linLayTheme,
      LinearLayout linLayThemeText, LinearLayout linLayToolBarTitle, LinearLayout relativeLayout,
      SwitchCompat switchCalendar, SwitchCompat switchSave, SwitchCompat switchSort,
      SwitchCompat switchTemp, SwitchCompat switchTheme, Toolbar toolbar, TextViewRegular toolbarTitle,
      TextViewRegular tvCalendarSummary, TextViewRegular tvCalendarTitle,
      TextViewRegular tvLangSummary, TextViewRegular tvLangTitle, TextViewRegular tvSaveSummary,
      TextViewRegular tvSaveTitle, TextViewRegular tvSortSummary, TextViewRegular tvSortTitle,
      TextViewRegular tvTempSummary, TextViewRegular tvTempTitle, TextViewRegular tvThemeSummary,
      TextViewRegular tvThemeTitle) {
    // _localFieldCount sets how many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.border0 = border0;
    this.border1 = border1;
    this.border2 = border2;
    this.border3 = border3;
    this.border4 = border4;
    this.border5 = border5;
    this.border6 = border6;
    this.linLayCalendar = linLayCalendar;
    this.linLayCalendarText = linLayCalendarText;
    this.linLayLang = linLayLang;
    this.linLayLangText = linLayLangText;
    this.linLaySave = linLaySave;
    this.linLaySaveText = linLaySaveText;
    this.linLaySort = linLaySort;
    this.linLaySortText = linLaySortText;
    this.linLayTemp = linLayTemp;
    this.linLayTempText = linLayTempText;
    this.linLayTheme = linLayTheme;
    this.linLayThemeText = linLayThemeText;
    this.linLayToolBarTitle = linLayToolBarTitle;
    this.relativeLayout = relativeLayout;
    this.switchCalendar = switchCalendar;
    this.switchSave = switchSave;
    this.switchSort = switchSort;
    this.switchTemp = switchTemp;
    this.switchTheme = switchTheme;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCalendarSummary = tvCalendarSummary;
    this.tvCalendarTitle = tvCalendarTitle;
    this.tvLangSummary = tvLangSummary;
    this.tvLangTitle = tvLangTitle;
    this.tvSaveSummary = tvSaveSummary;
    this.tvSaveTitle = tvSaveTitle;
    this.tvSortSummary = tvSortSummary;
    this.tvSortTitle = tvSortTitle;
    this.tvTempSummary = tvTempSummary;
    this.tvTempTitle = tvTempTitle;
    this.tvThemeSummary = tvThemeSummary;
    this.tvThemeTitle = tvThemeTitle;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; when root is null the view is not attached, whatever attachToRoot says.
    return ViewDataBinding.<SettingFragmentBinding>inflateInternal(inflater, R.layout.setting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and never attached: the caller adds the returned root to its container.
    return ViewDataBinding.<SettingFragmentBinding>inflateInternal(inflater, R.layout.setting_fragment, null, false, component);
  }

  public static SettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from setting_fragment.
    return (SettingFragmentBinding)bind(component, view, R.layout.setting_fragment);
  }
}
