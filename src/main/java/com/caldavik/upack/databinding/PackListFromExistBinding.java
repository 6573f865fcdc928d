/*
 * Gives final references to the views of pack_list_from_exist: a CustomSpinner, a name field with
 * its TextInputLayoutCustom, and cancel and ok text views in a button row. Callers get an instance
 * from inflate, which inflates R.layout.pack_list_from_exist through ViewDataBinding, or from bind
 * on a view already inflated from it. Either way, the concrete subclass fills the fields through
 * the protected constructor.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.view.TextInputLayoutCustom;
import com.caldavik.upack.view.fonts.EditTextRegular;
import com.caldavik.upack.view.fonts.TextViewRegular;
import com.caldavik.upack.view.fragment.CustomSpinner;

/**
 * Holds the id-bearing views of R.layout.pack_list_from_exist, the dialog that copies an existing
 * list under a new name.
 */
public abstract class PackListFromExistBinding extends ViewDataBinding {
  /**
   * cancel and ok are TextViewRegular, not buttons, and this binding attaches no click listeners
   * to them.
   */
  @NonNull
  public final TextViewRegular cancel;

  @NonNull
  public final EditTextRegular etListName;

  @NonNull
  public final LinearLayout linLayButton;

  @NonNull
  public final TextViewRegular ok;

  @NonNull
  public final CustomSpinner spinnerExistList;

  @NonNull
  public final TextInputLayoutCustom tilListName;

  /**
   * Arguments come in alphabetical field order: PackListFromExistBindingImpl maps slot 5 to
   * cancel, the first argument, and slot 1 to spinnerExistList, the fifth. cancel and ok share a
   * type, so swapping them still compiles.
   */
  protected PackListFromExistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular cancel, EditTextRegular etListName, LinearLayout linLayButton,
      TextViewRegular ok, CustomSpinner spinnerExistList, TextInputLayoutCustom tilListName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.etListName = etListName;
    this.linLayButton = linLayButton;
    this.ok = ok;
    this.spinnerExistList = spinnerExistList;
    this.tilListName = tilListName;
  }

  @NonNull
  public static PackListFromExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackListFromExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the caller's component, which may be null.
    return ViewDataBinding.<PackListFromExistBinding>inflateInternal(inflater, R.layout.pack_list_from_exist, root, attachToRoot, component);
  }

  @NonNull
  public static PackListFromExistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackListFromExistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<PackListFromExistBinding>inflateInternal(inflater, R.layout.pack_list_from_exist, null, false, component);
  }

  public static PackListFromExistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackListFromExistBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for pack_list_from_exist; a null result stays null.
    return (PackListFromExistBinding)bind(component, view, R.layout.pack_list_from_exist);
  }
}
