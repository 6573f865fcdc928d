/*
 * Fills a shop_item_child row from a UserCategoryItemModel, a Context and two listeners, tracking
 * what changed as bits in mDirtyFlags. Each setter stores its value, sets its bit, notifies the
 * property and requests a rebind. setModel also registers the model in observable slot 0, so the
 * model's property changes come back through onFieldChange and onChangeModel as narrower bits.
 * executeBindings takes and clears the bits under the lock and derives the count text, the
 * checkShopList == 1 state and both shadow visibilities. It then writes to the views only in
 * groups whose masks meet the taken bits.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.view.BindingUtils;

public class ShopItemChildBindingImpl extends ShopItemChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without a binding expression get ids here, in slots 8 to 15; slots 0 to 7
        // hold the views that expressions write to.
        sViewsWithIds.put(R.id.linLayItem, 8);
        sViewsWithIds.put(R.id.border3, 9);
        sViewsWithIds.put(R.id.wrapper2, 10);
        sViewsWithIds.put(R.id.details, 11);
        sViewsWithIds.put(R.id.imageDetails, 12);
        sViewsWithIds.put(R.id.delete, 13);
        sViewsWithIds.put(R.id.imageDelete, 14);
        sViewsWithIds.put(R.id.border4, 15);
    }

    public ShopItemChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the eight expression targets plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ShopItemChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the model, can be observed; slot 0, the SwipeLayoutSimple, is the root
        // and is passed as swipe.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[15]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[6]
                , (com.caldavik.upack.view.adapter.SwipeLayoutSimple) bindings[0]
                , (com.caldavik.upack.view.fonts.TextViewOpenSans) bindings[5]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[3]
                , (android.widget.LinearLayout) bindings[10]
        );
        // Clears the tags on the eight expression targets in slots 0 to 7 once they are mapped.
        this.imageViewCheckItem.setTag(null);
        this.imageViewShop.setTag(null);
        this.linLayItemShop.setTag(null);
        this.shadowDown.setTag(null);
        this.shadowUp.setTag(null);
        this.swipe.setTag(null);
        this.tvCount.setTag(null);
        this.tvNameItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 lies in every mask checked in executeBindings, so the next pass rewrites all
            // views.
            mDirtyFlags = 0x100L;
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
        // These ids equal the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        if (24 == variableId) {
            setModel((com.caldavik.upack.domain.model.UserCategoryItemModel) variable);
        } else if (11 == variableId) {
            setContext((android.content.Context) variable);
        } else if (7 == variableId) {
            setClicker((android.view.View.OnClickListener) variable);
        } else if (23 == variableId) {
            setLongClicker((android.view.View.OnLongClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable UserCategoryItemModel Model) {
        // Moves the observer on slot 0 to the new model, so field changes on an earlier model stop
        // reaching this binding.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 alone recomputes every model-derived value, because every model mask in
            // executeBindings includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable Context Context) {
        // Context is only stored, not observed; its bit 0x2 refreshes the themed images and
        // shadows and the text colours.
        this.mContext = Context;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setClicker(@Nullable View.OnClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized (this) {
            // The listeners only affect linLayItemShop: bit 0x4 rewires clicks here, and bit 0x8
            // in setLongClicker rewires long clicks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLongClicker(@Nullable View.OnLongClickListener LongClicker) {
        this.mLongClicker = LongClicker;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.caldavik.upack.domain.model.UserCategoryItemModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(UserCategoryItemModel Model, int fieldId) {
        // fieldId 0 means any property may have changed, so the broad model bit is set. Each named
        // field sets only its own bit: a shopList change sets 0x20 and refreshes just the count
        // text.
        if (fieldId == 0) {
            // all properties
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 3) {
            // model.checkShopList
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 34) {
            // model.shopList
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 33) {
            // model.shadowUp
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 32) {
            // model.shadowDown
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Returning false means the change needs no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setter called during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every view in this pass sees the same values.
        com.caldavik.upack.domain.model.UserCategoryItemModel model = mModel;
        java.lang.String integerToStringModelShopList = null;
        android.content.Context context = mContext;
        android.view.View.OnClickListener clicker = mClicker;
        android.view.View.OnLongClickListener longClicker = mLongClicker;
        int modelCheckShopList = 0;
        boolean modelCheckShopListInt1 = false;
        int modelShadowUpVisibility = 0;
        int modelShadowDownVisibility = 0;

        // 0x1f3 covers context and every model-derived bit, so a change to clicker or longClicker
        // alone skips all model reads.
        if ((dirtyFlags & 0x1f3L) != 0) {
            // Context is in this mask even though the value comes from the model, because the
            // colour calls below need both.
            if ((dirtyFlags & 0x113L) != 0) {
                if (model != null) {
                    // read model.checkShopList
                    modelCheckShopList = model.getCheckShopList();
                }
                // read model.checkShopList == 1
                modelCheckShopListInt1 = (modelCheckShopList == 1);
            }

            if ((dirtyFlags & 0x141L) != 0) {
                boolean modelShadowUp = false;
                if (model != null) {
                    // read model.shadowUp
                    modelShadowUp = model.isShadowUp();
                }
                if ((dirtyFlags & 0x141L) != 0) {
                    if (modelShadowUp) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // read modelShadowUp ? View.VISIBLE : View.INVISIBLE
                modelShadowUpVisibility = modelShadowUp ? View.VISIBLE : View.INVISIBLE;
            }

            if ((dirtyFlags & 0x121L) != 0) {
                // read java.lang.Integer.toString(model.shopList)
                integerToStringModelShopList = java.lang.Integer.toString((model != null) ? model.getShopList() : 0);
            }

            if ((dirtyFlags & 0x181L) != 0) {
                boolean modelShadowDown = false;
                if (model != null) {
                    // read model.shadowDown
                    modelShadowDown = model.isShadowDown();
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (modelShadowDown) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // read modelShadowDown ? View.VISIBLE : View.INVISIBLE
                modelShadowDownVisibility = modelShadowDown ? View.VISIBLE : View.INVISIBLE;
            }
        }

        // Only a context change, or invalidate all, re-themes these three views; a model change
        // alone leaves them as they are.
        if ((dirtyFlags & 0x102L) != 0) {
            BindingUtils.setItemImageOkPacking(this.imageViewCheckItem, context);
            BindingUtils.setItemThemeShadow270(this.shadowDown, context);
            BindingUtils.setItemThemeShadow90(this.shadowUp, context);
        }
        // Uses the value computed in the 0x113 block; this mask lies inside 0x113, so the value is
        // fresh whenever this block runs.
        if ((dirtyFlags & 0x111L) != 0) {
            BindingUtils.setItemImageBuyPacking(this.imageViewShop, modelCheckShopListInt1);
            BindingUtils.setBackgroundItemColorPacking(this.linLayItemShop, modelCheckShopList);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.linLayItemShop.setOnClickListener(clicker);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.linLayItemShop.setOnLongClickListener(longClicker);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.shadowDown.setVisibility(modelShadowDownVisibility);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.shadowUp.setVisibility(modelShadowUpVisibility);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, integerToStringModelShopList);
        }
        // The one group that needs both context and checkShopList, hence 0x113 rather than 0x111.
        if ((dirtyFlags & 0x113L) != 0) {
            BindingUtils.setColorDigitScratch(this.tvCount, context, modelCheckShopListInt1);
            BindingUtils.setColorTextScratch(this.tvNameItem, context, modelCheckShopListInt1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): context
        flag 2 (0x4L): clicker
        flag 3 (0x8L): longClicker
        flag 4 (0x10L): model.checkShopList
        flag 5 (0x20L): model.shopList
        flag 6 (0x40L): model.shadowUp
        flag 7 (0x80L): model.shadowDown
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
