/*
 * Gives typed access to the views of the lang_item layout: a RadioButton, a TextViewRegular label,
 * a LinearLayout and two plain View borders. Callers get an instance in one of two ways: inflating
 * the layout through an inflate overload, or wrapping an already inflated root with bind. Every
 * path ends in ViewDataBinding, which builds the concrete subclass that fills these final fields.
 * The fields are set once in the constructor and never reassigned, so a binding always refers to
 * one fixed view tree.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class LangItemBinding extends ViewDataBinding {
  @NonNull
  public final View border1;

  @NonNull
  public final View border2;

  @NonNull
  public final LinearLayout linLayLang;

  @NonNull
  public final RadioButton rbLang;

  @NonNull
  public final TextViewRegular tvLangName;

  /**
   * Only subclasses can call this; the first three arguments go to ViewDataBinding unchanged, and
   * each view reference is stored as given.
   */
  protected LangItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border1, View border2, LinearLayout linLayLang, RadioButton rbLang,
      TextViewRegular tvLangName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border1 = border1;
    this.border2 = border2;
    this.linLayLang = linLayLang;
    this.rbLang = rbLang;
    this.tvLangName = tvLangName;
  }

  @NonNull
  public static LangItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LangItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LangItemBinding>inflateInternal(inflater, R.layout.lang_item, root, attachToRoot, component);
  }

  @NonNull
  public static LangItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LangItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LangItemBinding>inflateInternal(inflater, R.layout.lang_item, null, false, component);
  }

  public static LangItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LangItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LangItemBinding)bind(component, view, R.layout.lang_item);
  }
}
