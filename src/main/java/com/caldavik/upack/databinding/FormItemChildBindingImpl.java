/*
 * Implements the item binding. Each setter and each model property change sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes a snapshot of the bits, clears them,
 * reads only the model properties whose bits are set, and then pushes each value to its views.
 * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark a new model, long-click listener, picker listener, context
 * and click listener. Bits 0x20 to 0x400 mark model property changes by field id. Bit 0x800 marks
 * a full invalidation and appears in every view mask, so invalidateAll refreshes every view.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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

@SuppressWarnings("unchecked")
public class FormItemChildBindingImpl extends FormItemChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so every mask matches until the first pass clears the flags.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids map to slots 12 to 26. Slots 0 to 11 are views found by their tags, and the
        // constructor resets those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameOnboardingItem, 12);
        sViewsWithIds.put(R.id.frameOnboardingSwipe, 13);
        sViewsWithIds.put(R.id.linLayItem, 14);
        sViewsWithIds.put(R.id.border2, 15);
        sViewsWithIds.put(R.id.linLayItemName, 16);
        sViewsWithIds.put(R.id.frameOnboardingCount, 17);
        sViewsWithIds.put(R.id.border3, 18);
        sViewsWithIds.put(R.id.imageOrder, 19);
        sViewsWithIds.put(R.id.border1, 20);
        sViewsWithIds.put(R.id.wrapper2, 21);
        sViewsWithIds.put(R.id.details, 22);
        sViewsWithIds.put(R.id.imageDetails, 23);
        sViewsWithIds.put(R.id.delete, 24);
        sViewsWithIds.put(R.id.imageDelete, 25);
        sViewsWithIds.put(R.id.border4, 26);
    }

    public FormItemChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: twelve tagged views plus fifteen id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FormItemChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the model. The casts fix which slot holds each view. For
        // example, slot 0, the root, is the SwipeLayoutSimple swipe, and slot 2 is
        // frameLayoutItem.
        super(bindingComponent, root, 1,
                (View) bindings[20],
                (View) bindings[15],
                (View) bindings[18],
                (View) bindings[26],
                (LinearLayout) bindings[24],
                (LinearLayout) bindings[22],
                (FrameLayout) bindings[2],
                (FrameLayout) bindings[17],
                (FrameLayout) bindings[12],
                (FrameLayout) bindings[13],
                (ImageView) bindings[25],
                (ImageView) bindings[23],
                (ImageView) bindings[19],
                (ImageView) bindings[3],
                (ImageView) bindings[8],
                (ImageView) bindings[6],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[16],
                (View) bindings[11],
                (View) bindings[10],
                (SwipeLayoutSimple) bindings[0],
                (TextViewOpenSans) bindings[9],
                (TextViewOpenSans) bindings[7],
                (TextViewRegular) bindings[4],
                (LinearLayout) bindings[21]
        );
        // Unlike the other bound views, frameLayoutItem is given a string tag rather than null.
        this.frameLayoutItem.setTag("frameLayoutItem");
        this.imageViewCheckItem.setTag(null);
        this.imageViewItem.setTag(null);
        this.imageViewShop.setTag(null);
        this.linLayCount.setTag(null);
        this.linLayItem2.setTag(null);
        this.shadowDown.setTag(null);
        this.shadowUp.setTag(null);
        this.swipe.setTag(null);
        this.tvCountItem.setTag(null);
        this.tvCountShop.setTag(null);
        this.tvNameItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x800 alone. Every view mask includes that bit, so the next
            // pass rewrites all the views.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an unknown id, telling the caller that this layout has no such
        // variable.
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

    @Override
    public void setModel(@Nullable UserCategoryItemModel Model) {
        // Moves the listener in slot 0 to the new model. Passing null stops model change
        // callbacks.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLongClicker(@Nullable android.view.View.OnLongClickListener LongClicker) {
        // Only assigning a new listener sets bit 0x2. The listener object itself is not observed.
        this.mLongClicker = LongClicker;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setClickerPicker(@Nullable android.view.View.OnClickListener ClickerPicker) {
        this.mClickerPicker = ClickerPicker;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setClicker(@Nullable android.view.View.OnClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((UserCategoryItemModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(UserCategoryItemModel Model, int fieldId) {
        // Each field id maps to one bit, and each bit is tested only by the mask for one model
        // property: 29 to packed (0x20), 25 to name (0x40), 34 to shopList (0x80), 12 to count
        // (0x100), 33 to shadowUp (0x200) and 32 to shadowDown (0x400). Id 0 sets 0x1, which
        // re-reads every property. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The lock makes the snapshot and the clear atomic with respect to the setters, so
            // bits set later are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserCategoryItemModel model = mModel;
        int modelShopList0 = 0;
        int modelShopListVisibleGoneInt = 0;
        android.view.View.OnLongClickListener longClicker = mLongClicker;
        android.view.View.OnClickListener clickerPicker = mClickerPicker;
        int modelShadowUpVisibleInvisibleInt = 0;
        java.lang.String modelShopListStLIC = null;
        Context context = mContext;
        java.lang.String modelCountStLIC = null;
        int modelPacked = 0;
        java.lang.String modelGetNameStLIC = null;
        boolean modelShopList0Boolean = false;
        int modelShadowDownVisibleInvisibleInt = 0;
        int modelCountInt = 0;
        boolean modelShadowUp = false;
        boolean modelShadowDown = false;
        android.view.View.OnClickListener clicker = mClicker;

        // 0xfe1 is the union of all the model masks, so the reads are skipped when only listeners
        // or the context changed.
        if ((dirtyFlags & 0xfe1L) != 0) {
            // Integer.toString turns the count into text. With a null model the count stays 0 and
            // the text is "0".
            if ((dirtyFlags & 0x901L) != 0) {
                if (model != null) {
                    // read Model.count
                    modelCountInt = model.getCount();
                }

                // read Model.count + ""
                modelCountStLIC = java.lang.Integer.toString(modelCountInt);
            }
            // 0xa01 is model, field 33 or invalidate. A null model leaves shadowUp false, so the
            // view becomes INVISIBLE.
            if ((dirtyFlags & 0xa01L) != 0) {
                if (model != null) {
                    // read Model.shadowUp
                    modelShadowUp = model.isShadowUp();
                }
                if ((dirtyFlags & 0xa01L) != 0) {
                    if (modelShadowUp) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                // read Model.shadowUp ? View.VISIBLE : View.INVISIBLE
                modelShadowUpVisibleInvisibleInt = modelShadowUp ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // shopList drives both the text and the visibility. A value of 3 gives the text "3"
            // and VISIBLE. A value of 0 gives "0" and GONE, so the zero count is hidden along with
            // the icon.
            if ((dirtyFlags & 0x881L) != 0) {
                if (model != null) {
                    // read Model.shopList
                    modelShopList0 = model.getShopList();
                }

                // read Model.shopList != 0
                modelShopList0Boolean = (modelShopList0) != (0);
                // read Model.shopList + ""
                modelShopListStLIC = java.lang.Integer.toString(modelShopList0);
                if ((dirtyFlags & 0x881L) != 0) {
                    if (modelShopList0Boolean) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // read (Model.shopList != 0) ? View.VISIBLE : View.GONE
                modelShopListVisibleGoneInt = ((modelShopList0Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With a null model the name stays null and tvNameItem receives null.
            if ((dirtyFlags & 0x841L) != 0) {
                if (model != null) {
                    // read Model.name
                    modelGetNameStLIC = model.getName();
                }
            }
            // Same pattern as shadowUp, using mask 0xc01, which covers field 32.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (model != null) {
                    // read Model.shadowDown
                    modelShadowDown = model.isShadowDown();
                }
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (modelShadowDown) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // read Model.shadowDown ? View.VISIBLE : View.INVISIBLE
                modelShadowDownVisibleInvisibleInt = modelShadowDown ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // With a null model packed stays 0 and is still passed to BindingUtils.
            if ((dirtyFlags & 0x821L) != 0) {
                if (model != null) {
                    // read Model.packed
                    modelPacked = model.getPacked();
                }
            }
        }

        // Each listener is reattached only on its own bit or 0x800, so model changes leave the
        // listeners in place.
        if ((dirtyFlags & 0x810L) != 0) {
            this.frameLayoutItem.setOnClickListener(clicker);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.frameLayoutItem.setOnLongClickListener(longClicker);
        }
        // Only a context change or a full invalidation reruns these five theme calls.
        if ((dirtyFlags & 0x808L) != 0) {
            BindingUtils.setItemImageOk(this.imageViewCheckItem, context);
            BindingUtils.setItemImagePack(this.imageViewItem, context);
            BindingUtils.setItemImageBuy(this.imageViewShop, context);
            BindingUtils.setItemThemeShadow270(this.shadowDown, context);
            BindingUtils.setItemThemeShadow90(this.shadowUp, context);
        }
        // The shop icon and tvCountShop share one visibility value, so they show and hide
        // together.
        if ((dirtyFlags & 0x881L) != 0) {
            this.imageViewShop.setVisibility(modelShopListVisibleGoneInt);
            TextViewBindingAdapter.setText(this.tvCountShop, modelShopListStLIC);
            this.tvCountShop.setVisibility(modelShopListVisibleGoneInt);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.linLayCount.setOnClickListener(clickerPicker);
        }
        // BindingUtils receives linLayItem2 and the int packed.
        if ((dirtyFlags & 0x821L) != 0) {
            BindingUtils.setBackgroundItemColorForm(this.linLayItem2, modelPacked);
        }
        // INVISIBLE rather than GONE keeps the shadow's space in the layout when it is hidden.
        if ((dirtyFlags & 0xc01L) != 0) {
            this.shadowDown.setVisibility(modelShadowDownVisibleInvisibleInt);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            this.shadowUp.setVisibility(modelShadowUpVisibleInvisibleInt);
        }
        // tvCountItem is updated on a new model, a field 12 change or an invalidation.
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.tvCountItem, modelCountStLIC);
        }
        // tvNameItem is updated on a new model, a field 25 change or an invalidation.
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.tvNameItem, modelGetNameStLIC);
        }
    }
}
