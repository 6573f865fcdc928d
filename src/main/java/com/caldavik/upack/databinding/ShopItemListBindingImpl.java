/*
 * Binds one packing-list row: a PackListModel's name and packed-count text, plus click and
 * long-click listeners on linLayGroup. Setters and model change callbacks only set bits in
 * mDirtyFlags under synchronized(this) and then ask for a rebind. executeBindings later takes and
 * clears those bits, recomputes only the values whose bits are set, and writes them to the views.
 * The model is observed through local slot 0, so its property changes come back through
 * onFieldChange and onChangeModel as further bits.
 */
package com.caldavik.upack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldavik.upack.R;

public class ShopItemListBindingImpl extends ShopItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views reached by id get slots 4 to 15 of the bindings array. Slots 0 to 3 hold the four
        // tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.border2, 4);
        sViewsWithIds.put(R.id.linLayCategory, 5);
        sViewsWithIds.put(R.id.circleView, 6);
        sViewsWithIds.put(R.id.frLayShadow, 7);
        sViewsWithIds.put(R.id.border3, 8);
        sViewsWithIds.put(R.id.border1, 9);
        sViewsWithIds.put(R.id.wrapper2, 10);
        sViewsWithIds.put(R.id.details, 11);
        sViewsWithIds.put(R.id.imageDetails, 12);
        sViewsWithIds.put(R.id.delete, 13);
        sViewsWithIds.put(R.id.imageDelete, 14);
        sViewsWithIds.put(R.id.border4, 15);
    }

    public ShopItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the row's view tree and fills a 16-slot array: 12 id-mapped views plus
        // 4 tagged ones, so the largest index, 15, has to stay below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ShopItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to keep one observable slot, which setModel uses for the
        // model. Each cast must match the view type at that index; a view of another type there
        // throws ClassCastException when the row is created.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[15]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[2]
            , (com.caldavik.upack.view.adapter.SwipeLayoutSimple) bindings[0]
            , (com.caldavik.upack.view.fonts.TextViewOpenSans) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            );
        // These four views carried the tags that mapBindings used to find them; once they are held
        // in fields, their tags are reset to null.
        this.linLayGroup.setTag(null);
        this.shopListName.setTag(null);
        this.swipe.setTag(null);
        this.tvTextProgress.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the row shows its data even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 belongs to every mask tested in executeBindings (0xf1, 0x91, 0xe1,
                // 0x84, 0x88), so this one value forces every listener and text to be rewritten.
                // Assigning it drops any narrower bits already pending, since they are covered.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a binding reports pending work from creation until
            // its first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the four handled here, so the caller sees that the
        // layout takes no such variable. A wrong object type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // variable ids: 24 model, 11 context, 7 clicker, 23 longClicker
        if (24 == variableId) {
            setModel((com.caldavik.upack.domain.model.PackListModel) variable);
        }
        else if (11 == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (7 == variableId) {
            setClicker((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setLongClicker((android.view.View.OnLongClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.caldavik.upack.domain.model.PackListModel Model) {
        // Moves the change listener of slot 0 from the previous model to this one, so this model's
        // later property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 lies in both the name mask 0x91 and the progress mask 0xe1, so a new model
            // refreshes both texts but not the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setContext(@Nullable android.content.Context Context) {
        // The value is only stored: no dirty bit or rebind follows, and executeBindings never
        // reads mContext, so setting it changes no view.
        this.mContext = Context;
    }
    public void setClicker(@Nullable android.view.View.OnClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x84, so the next pass reapplies just the click listener on
            // linLayGroup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setLongClicker(@Nullable android.view.View.OnLongClickListener LongClicker) {
        this.mLongClicker = LongClicker;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x88, so the next pass reassigns just the long-click
            // listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot. Any other id returns false, which tells the
                // base class that no rebind is needed.
                return onChangeModel((com.caldavik.upack.domain.model.PackListModel) object, fieldId);
        }
        return false;
    }
    // field 0 is the whole model, 25 its name, 15 and 14 its pack counts
    private boolean onChangeModel(com.caldavik.upack.domain.model.PackListModel Model, int fieldId) {
        // A field id of 0 means the whole model changed, so bit 0x1 refreshes both texts. Id 25
        // sets 0x10, which is inside only the name mask 0x91; 15 or 14 set 0x20 or 0x40, which are
        // inside only the progress mask 0xe1. Returning true asks the base class for a rebind,
        // while an unknown id returns false and nothing is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock. A setter that runs while the views are
        // being written therefore sets fresh bits and causes another pass, instead of its change
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelCountPackAll = 0;
        int modelCountPackCheck = 0;
        com.caldavik.upack.domain.model.PackListModel model = mModel;
        android.view.View.OnClickListener clicker = mClicker;
        java.lang.String modelName = null;
        android.view.View.OnLongClickListener longClicker = mLongClicker;
        java.lang.String modelProgressText = null;

        // 0xf1 is the union of the name and progress masks, so the model is not read at all when
        // only listener bits are set.
        if ((dirtyFlags & 0xf1L) != 0) {
                if ((dirtyFlags & 0x91L) != 0) {
                        // With a null model, modelName stays null and shopListName is given null
                        // text.
                        if (model != null) {
                            // read model.name
                            modelName = model.getName();
                        }
                }


                // Counts stay 0 for a null model, which gives "0/0". With 3 checked of 7 in all, 3
                // + "/" gives "3/", and then "3/7".
                if ((dirtyFlags & 0xe1L) != 0) {
                        if (model != null) {
                            // read model.countPackAll
                            modelCountPackAll = model.getCountPackAll();
                            // read model.countPackCheck
                            modelCountPackCheck = model.getCountPackCheck();
                        }


                        // read (model.countPackCheck) + ("/")
                        modelProgressText = (modelCountPackCheck) + ("/");
                        // read ((model.countPackCheck) + ("/")) + (model.countPackAll)
                        modelProgressText = (modelProgressText) + (modelCountPackAll);
                }
        }
        // clicker and longClicker come from the snapshot taken at the start, so a null value
        // passed to a setter removes that listener.
        if ((dirtyFlags & 0x84L) != 0) {

            this.linLayGroup.setOnClickListener(clicker);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.linLayGroup.setOnLongClickListener(longClicker);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.shopListName, modelName);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            TextViewBindingAdapter.setText(this.tvTextProgress, modelProgressText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 2 (0x4L): clicker
        flag 3 (0x8L): longClicker
        flag 4 (0x10L): model name
        flag 5 (0x20L): model pack count
        flag 6 (0x40L): model pack count
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
