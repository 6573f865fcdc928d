/*
 * Holds typed references to the views of the base_item_fragment layout, plus three bindable
 * variables (a Context, a click listener and a CategoryItemModel) that subclasses push into those
 * views. Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.base_item_fragment, so the library, not this class, picks which concrete subclass
 * is returned. Callers inflate or bind first, then call setModel, setContext and setClicker; the
 * getters only hand back what the last setter stored.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.view.TextInputLayoutCustom;
import com.caldavik.upack.view.fonts.EditTextRegular;
import com.caldavik.upack.view.fonts.TextViewRegular;

/**
 * The view fields are final and assigned once in the constructor, so they stay fixed for the life
 * of the binding; only the three bindable variables change afterwards.
 */
public abstract class BaseItemFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View border1;

  @NonNull
  public final View border2;

  @NonNull
  public final EditTextRegular etComment;

  @NonNull
  public final EditTextRegular etNameItem;

  @NonNull
  public final ImageView imageOK;

  @NonNull
  public final ImageView imagePicture;

  @NonNull
  public final ImageView imagePictureExtend;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final FrameLayout layoutExtend;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout linLayCategory;

  @NonNull
  public final LinearLayout linLayComment;

  @NonNull
  public final LinearLayout linLayDefault;

  @NonNull
  public final LinearLayout linLayImage;

  @NonNull
  public final LinearLayout linLayImageOK;

  @NonNull
  public final LinearLayout linLayName;

  @NonNull
  public final LinearLayout linLayToolBarTitle;

  @NonNull
  public final LinearLayout relLayButtons;

  @NonNull
  public final RelativeLayout relLayImage;

  @NonNull
  public final TextInputLayoutCustom tilNameItem;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular toolbarTitle;

  @NonNull
  public final TextViewRegular tvCamera;

  @NonNull
  public final TextViewRegular tvDelete;

  @NonNull
  public final TextViewRegular tvGallery;

  @NonNull
  public final TextViewRegular tvNameCategory;

  /**
   * Stored by setContext in the subclasses shown and read back there when the item image is
   * loaded, as well as by getContext.
   */
  @Bindable
  protected Context mContext;

  /**
   * Stored by setClicker; the subclasses shown attach it to an unnamed container view, not to any
   * of the public view fields below.
   */
  @Bindable
  protected View.OnClickListener mClicker;

  /**
   * Stored by setModel; the subclasses shown also observe it, so later changes to its name,
   * comment or image trigger a partial rebind.
   */
  @Bindable
  protected CategoryItemModel mModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the subclass may watch; the
   * subclasses shown pass 1, for the model. Each view argument arrives already cast from the
   * subclass's bindings array.
   */
  protected BaseItemFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View border1, View border2, EditTextRegular etComment,
      EditTextRegular etNameItem, ImageView imageOK, ImageView imagePicture,
      ImageView imagePictureExtend, ImageView imageView3, FrameLayout layoutExtend,
      LinearLayout layoutRoot, LinearLayout linLayCategory, LinearLayout linLayComment,
      LinearLayout linLayDefault, LinearLayout linLayImage, LinearLayout linLayImageOK,
      LinearLayout linLayName, LinearLayout linLayToolBarTitle, LinearLayout relLayButtons,
      RelativeLayout relLayImage, TextInputLayoutCustom tilNameItem, Toolbar toolbar,
      TextViewRegular toolbarTitle, TextViewRegular tvCamera, TextViewRegular tvDelete,
      TextViewRegular tvGallery, TextViewRegular tvNameCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.border1 = border1;
    this.border2 = border2;
    this.etComment = etComment;
    this.etNameItem = etNameItem;
    this.imageOK = imageOK;
    this.imagePicture = imagePicture;
    this.imagePictureExtend = imagePictureExtend;
    this.imageView3 = imageView3;
    this.layoutExtend = layoutExtend;
    this.layoutRoot = layoutRoot;
    this.linLayCategory = linLayCategory;
    this.linLayComment = linLayComment;
    this.linLayDefault = linLayDefault;
    this.linLayImage = linLayImage;
    this.linLayImageOK = linLayImageOK;
    this.linLayName = linLayName;
    this.linLayToolBarTitle = linLayToolBarTitle;
    this.relLayButtons = relLayButtons;
    this.relLayImage = relLayImage;
    this.tilNameItem = tilNameItem;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCamera = tvCamera;
    this.tvDelete = tvDelete;
    this.tvGallery = tvGallery;
    this.tvNameCategory = tvNameCategory;
  }

  /**
   * Left abstract so each subclass can set its own dirty bit and request a rebind while storing
   * the value; null is accepted.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setClicker(@Nullable View.OnClickListener clicker);

  @Nullable
  public View.OnClickListener getClicker() {
    return mClicker;
  }

  public abstract void setModel(@Nullable CategoryItemModel model);

  @Nullable
  public CategoryItemModel getModel() {
    return mModel;
  }

  /**
   * Uses the library's default component; with attachToRoot false, root only supplies layout
   * params and the new view is not added to it.
   */
  @NonNull
  public static BaseItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate variants funnel into inflateInternal with the same layout id, so the subclass that
   * comes back is decided by the library.
   */
  @NonNull
  @Deprecated
  public static BaseItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseItemFragmentBinding>inflateInternal(inflater, R.layout.base_item_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, using the default component.
   */
  @NonNull
  public static BaseItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view gets no parent layout params until it is added somewhere.
    return ViewDataBinding.<BaseItemFragmentBinding>inflateInternal(inflater, R.layout.base_item_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from base_item_fragment instead of inflating a new one.
   */
  public static BaseItemFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseItemFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by R.layout.base_item_fragment and casts the result to this abstract
    // type.
    return (BaseItemFragmentBinding)bind(component, view, R.layout.base_item_fragment);
  }
}
