/*
 * Holds typed references to the views of the pack_list_new layout: a text input with its edit
 * field, and a button row with cancel and ok labels. It also provides static methods that inflate
 * that layout or bind a view that already exists. The layout declares no variables, so there are
 * no setters or getters and callers work with the views directly. Every inflate overload ends in
 * inflateInternal with R.layout.pack_list_new.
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

public abstract class PackListNewBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular cancel;

  @NonNull
  public final EditTextRegular etListName;

  @NonNull
  public final LinearLayout linLayButton;

  @NonNull
  public final TextViewRegular ok;

  @NonNull
  public final TextInputLayoutCustom tilListName;

  /**
   * Receives the views already located by the subclass, in this parameter order; they are final
   * from here on.
   */
  protected PackListNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular cancel,EditTextRegular etListName,LinearLayout linLayButton,
      TextViewRegular ok,TextInputLayoutCustom tilListName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.etListName = etListName;
    this.linLayButton = linLayButton;
    this.ok = ok;
    this.tilListName = tilListName;
  }

  @NonNull
  public static PackListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true also adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PackListNewBinding>inflateInternal(inflater, R.layout.pack_list_new, root, attachToRoot, component);
  }

  @NonNull
  public static PackListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<PackListNewBinding>inflateInternal(inflater, R.layout.pack_list_new, null, false, component);
  }

  public static PackListNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackListNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from pack_list_new.
    return (PackListNewBinding)bind(component, view, R.layout.pack_list_new);
  }
}
