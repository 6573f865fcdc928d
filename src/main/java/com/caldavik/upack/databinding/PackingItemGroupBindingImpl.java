/*
 * Connects one packing-category row layout to a UserCategoryModel and three listeners. Setters and
 * model-change callbacks OR bits into mDirtyFlags under the object's lock and ask for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set:
 * the model's name goes to textViewCategoryName, its countSelectOrPack goes to textViewCountItem,
 * and clicker and longClicker go to linLayPackingCategory. The view array from mapBindings has to
 * exist before the superclass constructor runs, so the public constructor builds it in the
 * argument list of this(...).
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

public class PackingItemGroupBindingImpl extends PackingItemGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array. Slots 0 to 3 are not listed
        // here; they hold the four views the bindings update, as the casts of bindings[0] to
        // bindings[3] in the constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameOnboarding, 4);
        sViewsWithIds.put(R.id.border2, 5);
        sViewsWithIds.put(R.id.linLayCategory, 6);
        sViewsWithIds.put(R.id.linLayImage, 7);
        sViewsWithIds.put(R.id.circleView, 8);
        sViewsWithIds.put(R.id.linLayCategoryName, 9);
        sViewsWithIds.put(R.id.frLayShadow, 10);
        sViewsWithIds.put(R.id.border3, 11);
        sViewsWithIds.put(R.id.border1, 12);
        sViewsWithIds.put(R.id.wrapper2, 13);
        sViewsWithIds.put(R.id.details, 14);
        sViewsWithIds.put(R.id.imageDetails, 15);
        sViewsWithIds.put(R.id.delete, 16);
        sViewsWithIds.put(R.id.imageDelete, 17);
        sViewsWithIds.put(R.id.border4, 18);
    }

    public PackingItemGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the length of the bindings array, one slot for each index 0 to 18 used below. Java
        // requires super() to come first, so the array is computed in the argument list rather
        // than in the constructor body.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PackingItemGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: local slot 0 holds the model registered in
        // setModel. Each cast must match the view class the layout places at that slot, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[18]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.caldavik.upack.view.adapter.SwipeLayoutSimple) bindings[0]
            , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[2]
            , (com.caldavik.upack.view.fonts.TextViewOpenSans) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            );
        // After lookup, linLayPackingCategory keeps the string tag shown, while the other three
        // bound views have their tags set to null.
        this.linLayPackingCategory.setTag("linLayPackingCategory");
        this.swipe.setTag(null);
        this.textViewCategoryName.setTag(null);
        this.textViewCountItem.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills both texts and both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit. Every mask in executeBindings includes it, so
                // this bit alone makes all four updates run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter or model change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Known ids route to typed setters and an unknown id returns false. A value of the wrong
        // type for a known id throws ClassCastException from the cast.
        boolean variableSet = true;
        if (24 == variableId) {
            setModel((com.caldavik.upack.domain.model.UserCategoryModel) variable);
        }
        else if (22 == variableId) {
            setImageCollapse((android.graphics.drawable.Drawable) variable);
        }
        else if (11 == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (7 == variableId) {
            setClicker((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setClickerSelectAll((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setLongClicker((android.view.View.OnLongClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.caldavik.upack.domain.model.UserCategoryModel Model) {
        // Moves the change listener onto the new model in slot 0, so its later property changes
        // arrive through onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in both the name mask and the count mask, so a new model refreshes both
            // texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setImageCollapse(@Nullable android.graphics.drawable.Drawable ImageCollapse) {
        // Only stored: no dirty bit is set and no rebind is requested, and executeBindings never
        // reads this value. The same holds for context and clickerSelectAll.
        this.mImageCollapse = ImageCollapse;
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
    }
    @Override
    public void setClicker(@Nullable android.view.View.OnClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // Bit 0x8 is contained only in mask 0x108, so it triggers just the click-listener
            // update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClickerSelectAll(@Nullable android.view.View.OnClickListener ClickerSelectAll) {
        this.mClickerSelectAll = ClickerSelectAll;
    }
    @Override
    public void setLongClicker(@Nullable android.view.View.OnLongClickListener LongClicker) {
        this.mLongClicker = LongClicker;
        synchronized(this) {
            // Bit 0x20 is contained only in mask 0x120, so it triggers just the long-click update.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed slot. Any other id returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.caldavik.upack.domain.model.UserCategoryModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.caldavik.upack.domain.model.UserCategoryModel Model, int fieldId) {
        // fieldId 0 sets the same bit as setModel, so both texts refresh. fieldId 25 sets 0x40,
        // which only the name mask 0x141 contains; fieldId 17 sets 0x80, which only the count mask
        // 0x181 contains. Returning true asks for a rebind; an unknown field returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A change that arrives while views are
        // being updated therefore sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass uses one set of values even if a setter
        // runs meanwhile.
        com.caldavik.upack.domain.model.UserCategoryModel model = mModel;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxModelCountSelectOrPack = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxModelName = null;
        android.view.View.OnClickListener clicker = mClicker;
        android.view.View.OnLongClickListener longClicker = mLongClicker;

        // 0x1c1 is the union of the name and count masks. For example, dirtyFlags 0x40 (name
        // changed) passes 0x141 but not 0x181, so only getName() is called. With a null model both
        // strings stay null, and null is passed to setText.
        if ((dirtyFlags & 0x1c1L) != 0) {

            if ((dirtyFlags & 0x141L) != 0) {
                if (model != null) {
                    // read model.name
                    androidXDatabindingViewDataBindingSafeUnboxModelName = model.getName();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (model != null) {
                    // read model.countSelectOrPack
                    androidXDatabindingViewDataBindingSafeUnboxModelCountSelectOrPack = model.getCountSelectOrPack();
                }
            }
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // Runs for bit 0x8 or 0x100; clicker may be null.
            this.linLayPackingCategory.setOnClickListener(clicker);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.linLayPackingCategory.setOnLongClickListener(longClicker);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCategoryName, androidXDatabindingViewDataBindingSafeUnboxModelName);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCountItem, androidXDatabindingViewDataBindingSafeUnboxModelCountSelectOrPack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
