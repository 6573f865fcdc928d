/*
 * Abstract data binding for the form_item_fragment layout. It holds a final reference to each view
 * in the layout and four bindable variables: context, item model, select click listener and an int
 * click value. Static inflate and bind factories build an instance from the layout id, either by
 * inflating it or by attaching to an existing view. Subclasses implement the setters, which store
 * the value, mark it dirty and request a rebind, so views change on the next binding pass rather
 * than at once. The getters here only return the stored fields.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.view.TextInputLayoutCustom;
import com.caldavik.upack.view.fonts.EditTextRegular;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class FormItemFragmentBinding extends ViewDataBinding {

    /**
     * Every view field is non-null and final. Each is assigned once in the constructor, in the
     * parameter order the subclass passes its mapped views.
     */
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
    public final ImageView imageSablon;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final CoordinatorLayout layoutCoordinator;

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
    public final LinearLayout linLayEdit;

    @NonNull
    public final LinearLayout linLayImage;

    @NonNull
    public final LinearLayout linLayImageOK;

    @NonNull
    public final LinearLayout linLayName;

    @NonNull
    public final LinearLayout linLayShablon;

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
    public final TextViewRegular tvAddShablon;

    @NonNull
    public final TextViewRegular tvCamera;

    @NonNull
    public final TextViewRegular tvDelete;

    @NonNull
    public final TextViewRegular tvGallery;

    @NonNull
    public final TextViewRegular tvNameCategory;

    /**
     * Bindable variables are written by the subclass setters, and the getters below read them. A
     * getter returns null, or 0 for mClick, until the matching setter has run.
     */
    @Bindable
    protected Context mContext;

    @Bindable
    protected UserCategoryItemModel mModel;

    @Bindable
    protected View.OnClickListener mOnSelectClickListener;

    /**
     * In the shown implementation, a value of 1 makes imageSablon visible and any other value
     * hides it. The raw value is also passed to the background adapter for linLayShablon.
     */
    @Bindable
    protected int mClick;

    /**
     * _localFieldCount is the number of observable objects the binding tracks. The implementation
     * passes 1, for the model only. The view arguments are positional, so their order must match
     * exactly what subclasses pass.
     */
    protected FormItemFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, View border1, View border2, EditTextRegular etComment, EditTextRegular etNameItem, ImageView imageOK, ImageView imagePicture, ImageView imagePictureExtend, ImageView imageSablon, ImageView imageView3, CoordinatorLayout layoutCoordinator, FrameLayout layoutExtend, LinearLayout layoutRoot, LinearLayout linLayCategory, LinearLayout linLayComment, LinearLayout linLayDefault, LinearLayout linLayEdit, LinearLayout linLayImage, LinearLayout linLayImageOK, LinearLayout linLayName, LinearLayout linLayShablon, LinearLayout linLayToolBarTitle, LinearLayout relLayButtons, RelativeLayout relLayImage, TextInputLayoutCustom tilNameItem, Toolbar toolbar, TextViewRegular toolbarTitle, TextViewRegular tvAddShablon, TextViewRegular tvCamera, TextViewRegular tvDelete, TextViewRegular tvGallery, TextViewRegular tvNameCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.border1 = border1;
        this.border2 = border2;
        this.etComment = etComment;
        this.etNameItem = etNameItem;
        this.imageOK = imageOK;
        this.imagePicture = imagePicture;
        this.imagePictureExtend = imagePictureExtend;
        this.imageSablon = imageSablon;
        this.imageView3 = imageView3;
        this.layoutCoordinator = layoutCoordinator;
        this.layoutExtend = layoutExtend;
        this.layoutRoot = layoutRoot;
        this.linLayCategory = linLayCategory;
        this.linLayComment = linLayComment;
        this.linLayDefault = linLayDefault;
        this.linLayEdit = linLayEdit;
        this.linLayImage = linLayImage;
        this.linLayImageOK = linLayImageOK;
        this.linLayName = linLayName;
        this.linLayShablon = linLayShablon;
        this.linLayToolBarTitle = linLayToolBarTitle;
        this.relLayButtons = relLayButtons;
        this.relLayImage = relLayImage;
        this.tilNameItem = tilNameItem;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvAddShablon = tvAddShablon;
        this.tvCamera = tvCamera;
        this.tvDelete = tvDelete;
        this.tvGallery = tvGallery;
        this.tvNameCategory = tvNameCategory;
    }

    /**
     * Implementations store the context and mark it dirty. Views that depend on it, such as the
     * image loaders, update only when bindings next execute.
     */
    public abstract void setContext(@Nullable Context context);

    @Nullable
    public Context getContext() {
        return mContext;
    }

    /**
     * Implementations also register for the model's property changes, so later edits to the
     * model's name, comment or image rebind their views without calling this again.
     */
    public abstract void setModel(@Nullable UserCategoryItemModel model);

    @Nullable
    public UserCategoryItemModel getModel() {
        return mModel;
    }

    /**
     * The listener goes to the item's select container and is reapplied only when it changes or
     * everything is invalidated.
     */
    public abstract void setOnSelectClickListener(@Nullable View.OnClickListener onSelectClickListener);

    @Nullable
    public View.OnClickListener getOnSelectClickListener() {
        return mOnSelectClickListener;
    }

    /**
     * The int value is stored as given, with no range check. Only whether it equals 1 affects
     * visibility.
     */
    public abstract void setClick(int click);

    public int getClick() {
        return mClick;
    }

    @NonNull
    public static FormItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FormItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.form_item_fragment with the given root and
        // attachToRoot, with the same meaning as in LayoutInflater, and returns the binding for
        // the inflated view.
        return ViewDataBinding.<FormItemFragmentBinding>inflateInternal(inflater, R.layout.form_item_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static FormItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FormItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view is neither attached nor given parent layout
        // params. The caller must add it somewhere.
        return ViewDataBinding.<FormItemFragmentBinding>inflateInternal(inflater, R.layout.form_item_fragment, null, false, component);
    }
    @NonNull
    public static FormItemFragmentBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from form_item_fragment rather than inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FormItemFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The static bind looks up the binding for the layout id and returns a ViewDataBinding, so
        // the cast narrows it to this type.
        return (FormItemFragmentBinding)bind(component, view, R.layout.form_item_fragment);
    }
}
