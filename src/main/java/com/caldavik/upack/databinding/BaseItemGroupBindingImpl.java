/*
 * Pushes the category model's name into the name TextView and both listeners onto the group
 * RelativeLayout, registering the model so its own change reports reach this binding. The model,
 * clicker and long-clicker setters each set a dirty bit and request a rebind. Property changes
 * from the observed model arrive through onFieldChange and set bits the same way. executeBindings
 * takes a snapshot of the bits under the lock and updates only the views whose masks it meets. The
 * context is stored, but it starts no rebind and no binding reads it.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.fonts.TextViewRegular;

public class BaseItemGroupBindingImpl extends BaseItemGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are the tagged views swipe, linLayGroup and textViewCategoryName. These ids
        // fill slots 3 to 15, for 16 slots in all.
        sViewsWithIds.put(R.id.border2, 3);
        sViewsWithIds.put(R.id.linLayCategory, 4);
        sViewsWithIds.put(R.id.circleView, 5);
        sViewsWithIds.put(R.id.imageOrder, 6);
        sViewsWithIds.put(R.id.frLayShadow, 7);
        sViewsWithIds.put(R.id.border3, 8);
        sViewsWithIds.put(R.id.border1, 9);
        sViewsWithIds.put(R.id.linLaySwipeButton, 10);
        sViewsWithIds.put(R.id.details, 11);
        sViewsWithIds.put(R.id.imageDetails, 12);
        sViewsWithIds.put(R.id.delete, 13);
        sViewsWithIds.put(R.id.imageDelete, 14);
        sViewsWithIds.put(R.id.border4, 15);
    }

    public BaseItemGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BaseItemGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setModel fills through
        // updateRegistration(0, …).
        super(bindingComponent, root, 1
            , (View) bindings[9]
            , (View) bindings[3]
            , (View) bindings[8]
            , (View) bindings[15]
            , (CircularProgressBar) bindings[5]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[11]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[14]
            , (ImageView) bindings[12]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[10]
            , (SwipeLayoutSimple) bindings[0]
            , (TextViewRegular) bindings[2]
            );
        // Only the three tagged views need their tag cleared; the views found by id carry no
        // binding tag.
        this.linLayGroup.setTag(null);
        this.swipe.setTag(null);
        this.textViewCategoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x31, 0x22 and 0x24), so one
                // invalidation refreshes the name and both listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are 24 for model, 7 for clicker, 23 for longClicker and 11 for context, the same
        // ids the setters pass to notifyPropertyChanged. Any other id returns false.
        if (24 == variableId) {
            setModel((CategoryModel) variable);
        }
        else if (7 == variableId) {
            setClicker((View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setLongClicker((View.OnLongClickListener) variable);
        }
        else if (11 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CategoryModel Model) {
        // updateRegistration puts the model in observer slot 0 so that its change reports reach
        // onFieldChange; with null, nothing is observed in that slot.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of mask 0x31, so a new model always refreshes the name text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClicker(@Nullable View.OnClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setLongClicker(@Nullable View.OnLongClickListener LongClicker) {
        this.mLongClicker = LongClicker;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable Context Context) {
        // This only stores the value. No dirty bit is set and executeBindings never reads it, so
        // changing it alters nothing on screen.
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the model slot. A true return asks for a rebind; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((CategoryModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(CategoryModel Model, int fieldId) {
        // fieldId 0 reports that any property may have changed, so it is treated like a new model.
        // 25 marks only the name, and any other property is ignored without a rebind.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so a setter running during the
        // view updates schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryModel model = mModel;
        View.OnClickListener clicker = mClicker;
        View.OnLongClickListener longClicker = mLongClicker;
        String modelName = null;

        // 0x31 combines the model bit 0x1, the model.name bit 0x10 and the invalidate bit 0x20.
        // With a null model, modelName stays null and the text is set with null.
        if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        // 0x22 is the clicker bit plus the invalidate bit. For example, a setModel call alone
        // leaves the flags at 0x1, so both listener calls are skipped.
        if ((dirtyFlags & 0x22L) != 0) {
            this.linLayGroup.setOnClickListener(clicker);
        }
        // 0x24 is the long-clicker bit 0x4 plus the invalidate bit 0x20.
        if ((dirtyFlags & 0x24L) != 0) {
            this.linLayGroup.setOnLongClickListener(longClicker);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.textViewCategoryName, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): clicker
        flag 2 (0x4L): longClicker
        flag 4 (0x10L): model.name
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
