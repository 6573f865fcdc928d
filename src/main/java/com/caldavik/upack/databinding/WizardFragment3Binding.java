/*
 * Wraps the wizard_fragment_3 layout in a typed handle. It holds sixteen final view references,
 * three bindable variables, and static factories that inflate or bind that layout. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.wizard_fragment_3, and the library hands back one of the concrete subclasses, which
 * fill the view fields through the protected constructor. The variable setters are abstract, so
 * each subclass records what changed and later pushes the values into the views. The getters here
 * only read back the last stored value.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.view.TextInputLayoutCustom;
import com.caldavik.upack.view.fonts.EditTextRegular;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class WizardFragment3Binding extends ViewDataBinding {
  @NonNull
  public final EditTextRegular etNameList;

  @NonNull
  public final ImageView imageAddLists;

  @NonNull
  public final ImageView imageBeforeLeaving;

  @NonNull
  public final ImageView imageNameLists;

  @NonNull
  public final ImageView imagePreparations;

  @NonNull
  public final LinearLayout linLayBeforeLeaving;

  @NonNull
  public final LinearLayout linLayPrep;

  @NonNull
  public final LinearLayout linLayPreparations;

  @NonNull
  public final LinearLayout linLayTitle;

  @NonNull
  public final LinearLayout linLayTitlePrep;

  @NonNull
  public final TextInputLayoutCustom tilNameList;

  @NonNull
  public final TextViewRegular tvAddBeforeLeaving;

  @NonNull
  public final TextViewRegular tvAddPreparations;

  @NonNull
  public final TextViewRegular tvReady1;

  @NonNull
  public final TextViewRegular tvReady2;

  @NonNull
  public final TextViewRegular tvReady3;

  /**
   * Written only by a subclass's setContext. It stays null until then, and the subclasses pass it
   * unchanged to BindingUtils.setItemImageOk.
   */
  @Bindable
  protected Context mContext;

  /**
   * Defaults to 0. The subclasses show imagePreparations only when this equals exactly 1 and set
   * it to GONE for any other value, for example 0 or 2.
   */
  @Bindable
  protected int mClickPreparations;

  /**
   * Follows the same rule as mClickPreparations, but drives imageBeforeLeaving and
   * linLayBeforeLeaving.
   */
  @Bindable
  protected int mClickBeforeLeaving;

  /**
   * Called only by subclasses. They pull each view out of the array built by mapBindings and cast
   * it to the parameter type, so a view of another type at that slot fails the cast.
   */
  protected WizardFragment3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextRegular etNameList, ImageView imageAddLists, ImageView imageBeforeLeaving,
      ImageView imageNameLists, ImageView imagePreparations, LinearLayout linLayBeforeLeaving,
      LinearLayout linLayPrep, LinearLayout linLayPreparations, LinearLayout linLayTitle,
      LinearLayout linLayTitlePrep, TextInputLayoutCustom tilNameList,
      TextViewRegular tvAddBeforeLeaving, TextViewRegular tvAddPreparations,
      TextViewRegular tvReady1, TextViewRegular tvReady2, TextViewRegular tvReady3) {
    // The third argument counts observable local fields. The subclasses pass 0, which matches
    // their onFieldChange always returning false.
    super(_bindingComponent, _root, _localFieldCount);
    this.etNameList = etNameList;
    this.imageAddLists = imageAddLists;
    this.imageBeforeLeaving = imageBeforeLeaving;
    this.imageNameLists = imageNameLists;
    this.imagePreparations = imagePreparations;
    this.linLayBeforeLeaving = linLayBeforeLeaving;
    this.linLayPrep = linLayPrep;
    this.linLayPreparations = linLayPreparations;
    this.linLayTitle = linLayTitle;
    this.linLayTitlePrep = linLayTitlePrep;
    this.tilNameList = tilNameList;
    this.tvAddBeforeLeaving = tvAddBeforeLeaving;
    this.tvAddPreparations = tvAddPreparations;
    this.tvReady1 = tvReady1;
    this.tvReady2 = tvReady2;
    this.tvReady3 = tvReady3;
  }

  /**
   * Abstract so the subclass can flag the change for its next executeBindings. The getter below
   * reads the field the subclass writes.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setClickPreparations(int clickPreparations);

  public int getClickPreparations() {
    return mClickPreparations;
  }

  public abstract void setClickBeforeLeaving(int clickBeforeLeaving);

  public int getClickBeforeLeaving() {
    return mClickBeforeLeaving;
  }

  /**
   * Supplies the library's default binding component and leaves the work to the four-argument
   * overload.
   */
  @NonNull
  public static WizardFragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardFragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.wizard_fragment_3 under root. As with LayoutInflater, attachToRoot false
    // means root only supplies layout parameters.
    return ViewDataBinding.<WizardFragment3Binding>inflateInternal(inflater, R.layout.wizard_fragment_3, root, attachToRoot, component);
  }

  @NonNull
  public static WizardFragment3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardFragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<WizardFragment3Binding>inflateInternal(inflater, R.layout.wizard_fragment_3, null, false, component);
  }

  public static WizardFragment3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardFragment3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from wizard_fragment_3. The layout id lets the
    // library choose the matching subclass.
    return (WizardFragment3Binding)bind(component, view, R.layout.wizard_fragment_3);
  }
}
