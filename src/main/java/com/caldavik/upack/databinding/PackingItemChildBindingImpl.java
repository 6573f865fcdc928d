/*
 * Binds one packing item row: it collects the layout's views into an array, records which inputs
 * changed as bits in mDirtyFlags, and writes only the affected view properties when the library
 * calls executeBindings. Setters and model property notifications set bits under the instance lock
 * and then request a rebind. executeBindings takes a snapshot of the bits and clears them, reads
 * each needed model property once, derives text and visibility values, and then applies them. Only
 * the model is observed, through local slot 0, so its property changes reach onFieldChange; the
 * context and the listeners are plain values that are re-read on the next pass.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.view.BindingUtils;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.fonts.TextViewOpenSans;
import com.caldavik.upack.view.fonts.TextViewRegular;

public class PackingItemChildBindingImpl extends PackingItemChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to slots 12 to 22 of the bindings array,
        // so mapBindings places them alongside the views in slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameOnboardingItem, 12);
        sViewsWithIds.put(R.id.frameOnboardingCount, 13);
        sViewsWithIds.put(R.id.linLayItem, 14);
        sViewsWithIds.put(R.id.linLayItemName, 15);
        sViewsWithIds.put(R.id.border3, 16);
        sViewsWithIds.put(R.id.wrapper2, 17);
        sViewsWithIds.put(R.id.details, 18);
        sViewsWithIds.put(R.id.imageDetails, 19);
        sViewsWithIds.put(R.id.delete, 20);
        sViewsWithIds.put(R.id.imageDelete, 21);
        sViewsWithIds.put(R.id.border4, 22);
    }

    /**
     * mboundView5 is the LinearLayout in slot 5 that receives the picker click listener; it has no
     * public field in the base class.
     */
    private final LinearLayout mboundView5;
    /**
     * Bit set of pending changes: 0x1 model, 0x2 long-click listener, 0x4 picker listener, 0x8
     * context, 0x10 click listener, 0x20 to 0x200 single model properties, and 0x400 full
     * invalidation. The starting value of -1 marks everything dirty until invalidateAll narrows it
     * to 0x400.
     */
    private long mDirtyFlags = -1L;

    public PackingItemChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the length of the bindings array, covering slots 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private PackingItemChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot positions are fixed by the layout mapping; for example, slot 0 is the swipe root
        // and slot 2 is frameLayoutItem.
        super(bindingComponent, root, 1, (View) bindings[16], (View) bindings[22], (LinearLayout) bindings[20], (LinearLayout) bindings[18], (FrameLayout) bindings[2], (FrameLayout) bindings[13], (FrameLayout) bindings[12], (ImageView) bindings[21], (ImageView) bindings[19], (ImageView) bindings[3], (ImageView) bindings[8], (ImageView) bindings[6], (LinearLayout) bindings[14], (LinearLayout) bindings[1], (LinearLayout) bindings[15], (View) bindings[11], (View) bindings[10], (SwipeLayoutSimple) bindings[0], (TextViewOpenSans) bindings[9], (TextViewOpenSans) bindings[7], (TextViewRegular) bindings[4], (LinearLayout) bindings[17]
        );
        // frameLayoutItem keeps the string tag "frameLayoutItem", while the other bound views have
        // their tags cleared after mapping.
        this.frameLayoutItem.setTag("frameLayoutItem");
        this.imageViewCheckItem.setTag(null);
        this.imageViewItem.setTag(null);
        this.imageViewShop.setTag(null);
        this.linLayItem2.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.shadowDown.setTag(null);
        this.shadowUp.setTag(null);
        this.swipe.setTag(null);
        this.tvCountItem.setTag(null);
        this.tvCountShop.setTag(null);
        this.tvNameItem.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns it;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x400 rather than ORing into them. Every mask in executeBindings
     * includes 0x400, so the next pass rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, including the 0x400 set by invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not use.
     * A value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setModel((UserCategoryItemModel) variable);
        } else if (23 == variableId) {
            setLongClicker((android.view.View.OnLongClickListener) variable);
        } else if (8 == variableId) {
            setClickerPicker((android.view.View.OnClickListener) variable);
        } else if (11 == variableId) {
            setContext((Context) variable);
        } else if (7 == variableId) {
            setClicker((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the model in observed slot 0, replacing the previous model's registration, so that
     * its property notifications arrive in onFieldChange. The 0x1 bit is in every model mask, so
     * all model-derived values are read again.
     */
    public void setModel(@Nullable UserCategoryItemModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Each listener setter sets a single bit that reaches only the view write using that value;
     * for example, 0x2 matches only mask 0x402, the long-click listener on frameLayoutItem.
     */
    public void setLongClicker(@Nullable android.view.View.OnLongClickListener longClicker) {
        this.mLongClicker = longClicker;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setClickerPicker(@Nullable android.view.View.OnClickListener clickerPicker) {
        this.mClickerPicker = clickerPicker;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Context sets 0x8, which triggers the three theme calls under 0x408. It also triggers the
     * 0x429 block, so checkPacked is read again and the text colours are recomputed.
     */
    public void setContext(@Nullable Context context) {
        this.mContext = context;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setClicker(@Nullable android.view.View.OnClickListener clicker) {
        this.mClicker = clicker;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Only local slot 0, the model, is observed. Returning true tells the base class that a rebind
     * is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((UserCategoryItemModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each model property id to its own bit, so only the views depending on that property are
     * refreshed. Id 0 is treated like a new model (0x1), and unknown ids return false and leave
     * the flags untouched.
     */
    private boolean onChangeModel(UserCategoryItemModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of mDirtyFlags and clears it under the lock, so a setter running during the
     * pass marks its change for the next pass instead of losing it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelShopList = 0;
        int isVisibilityShadowDownInt = 0;
        android.view.View.OnLongClickListener longClicker = mLongClicker;
        com.caldavik.upack.domain.model.UserCategoryItemModel model = mModel;
        String textViewCountItemAndroidTextCountCount = null;
        boolean modelIsVisibilityImageShadowUpScratch = false;
        android.view.View.OnClickListener clickerPicker = mClickerPicker;
        boolean stringShopListModelShopList = false;
        android.content.Context context = mContext;
        String tvCountShopAndroidTextModelShopList = null;
        android.view.View.OnClickListener clicker = mClicker;
        int modelCheckPacked = 0;
        int stringShopListModelShopListInt = 0;
        boolean modelCheckPackedInt1 = false;
        boolean modelIsVisibilityImageShadowDownScratch = false;
        int modelCount = 0;
        int isVisibilityShadowUp = 0;

        // 0x7e9 is every bit that needs a model read: model, context, the five property bits and
        // invalidation. With a null model all reads are skipped and the defaults stay: count 0,
        // shopList 0, checkPacked 0, and both shadows false.
        if ((dirtyFlags & 0x7e9L) != 0) {

            // Example: count 5 becomes the text "5", and a null model shows "0".
            if ((dirtyFlags & 0x481L) != 0) {

                if (model != null) {
                    // read model.count
                    modelCount = model.getCount();
                }

                // read Integer.toString(model.count)
                textViewCountItemAndroidTextCountCount = Integer.toString(modelCount);
            }
            // shadowUp true gives VISIBLE and false gives INVISIBLE, so the view keeps its space
            // in the layout either way.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (model != null) {
                        // read model.shadowUp
                        modelIsVisibilityImageShadowUpScratch = model.isShadowUp();
                    }
                if((dirtyFlags & 0x501L) != 0) {
                    if(modelIsVisibilityImageShadowUpScratch) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read shadowUp ? View.VISIBLE : View.INVISIBLE
                    isVisibilityShadowUp = ((modelIsVisibilityImageShadowUpScratch) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Example: shopList 3 gives the text "3" and VISIBLE for the shop icon and counter;
            // shopList 0 gives GONE, which removes both from the layout.
            if ((dirtyFlags & 0x441L) != 0) {

                if (model != null) {
                    // read model.shopList
                    modelShopList = model.getShopList();
                }

                    // read model.shopList != 0
                    stringShopListModelShopList = (modelShopList) != (0);

                // read Integer.toString(model.shopList)
                tvCountShopAndroidTextModelShopList = Integer.toString(modelShopList);
                if((dirtyFlags & 0x441L) != 0) {
                    if(stringShopListModelShopList) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read stringShopListModelShopList ? View.VISIBLE : View.GONE
                stringShopListModelShopListInt = ((stringShopListModelShopList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only a checkPacked of exactly 1 counts as packed; 0, 2 or any other value gives
            // false.
            if ((dirtyFlags & 0x429L) != 0) {

                if (model != null) {
                    // read model.checkPacked
                    modelCheckPacked = model.getCheckPacked();
                }

                    // read model.checkPacked == 1
                    modelCheckPackedInt1 = (modelCheckPacked) == (1);
            }
            // Same rule as shadowUp: false leaves the view INVISIBLE rather than GONE.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (model != null) {
                        // read model.shadowDown
                        modelIsVisibilityImageShadowDownScratch = model.isShadowDown();
                    }
                if((dirtyFlags & 0x601L) != 0) {
                    if(modelIsVisibilityImageShadowDownScratch) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read shadowDown ? View.VISIBLE : View.INVISIBLE
                    isVisibilityShadowDownInt = ((modelIsVisibilityImageShadowDownScratch) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Each write below is gated by the same mask as its read, so a value is applied only when
        // it was just computed. A null listener removes the handler.
        if ((dirtyFlags & 0x410L) != 0) {

            this.frameLayoutItem.setOnClickListener(clicker);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            this.frameLayoutItem.setOnLongClickListener(longClicker);
        }
        // These drawables depend only on the context, so they refresh on 0x8 or on full
        // invalidation, not on model changes.
        if ((dirtyFlags & 0x408L) != 0) {

            BindingUtils.setItemImageOkPacking(this.imageViewCheckItem, context);
            BindingUtils.setItemThemeShadow270(this.shadowDown, context);
            BindingUtils.setItemThemeShadow90(this.shadowUp, context);
        }
        // The images and the row background use checkPacked but not the context, so 0x8 is absent
        // from this mask. The background gets the raw checkPacked integer, while the images get
        // only whether it equals 1.
        if ((dirtyFlags & 0x421L) != 0) {

            BindingUtils.setItemImagePacking(this.imageViewItem, modelCheckPackedInt1);
            BindingUtils.setItemImageBuyPacking(this.imageViewShop, modelCheckPackedInt1);
            BindingUtils.setBackgroundItemColorPacking(this.linLayItem2, modelCheckPacked);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            this.imageViewShop.setVisibility(stringShopListModelShopListInt);
            TextViewBindingAdapter.setText(this.tvCountShop, tvCountShopAndroidTextModelShopList);
            this.tvCountShop.setVisibility(stringShopListModelShopListInt);
        }
        // The picker listener goes to the LinearLayout in slot 5, not to any public view field.
        if ((dirtyFlags & 0x404L) != 0) {

            this.mboundView5.setOnClickListener(clickerPicker);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.shadowDown.setVisibility(isVisibilityShadowDownInt);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            this.shadowUp.setVisibility(isVisibilityShadowUp);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            TextViewBindingAdapter.setText(this.tvCountItem, textViewCountItemAndroidTextCountCount);
        }
        // Both counters and the item name share the packed flag, so a packed item recolours all
        // three in the same pass.
        if ((dirtyFlags & 0x429L) != 0) {

            BindingUtils.setColorDigitScratch(this.tvCountItem, context, modelCheckPackedInt1);
            BindingUtils.setColorDigitScratch(this.tvCountShop, context, modelCheckPackedInt1);
            BindingUtils.setColorTextScratch(this.tvNameItem, context, modelCheckPackedInt1);
        }
    }
}
