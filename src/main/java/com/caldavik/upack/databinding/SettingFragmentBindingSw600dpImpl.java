/*
 * Wires the settings screen layout to its binding class without any data expressions. A static
 * table gives each of 41 id-bearing views a slot from 1 to 41. The public constructor has
 * mapBindings fill a 42-slot array from the inflated tree, with the root CoordinatorLayout in slot
 * 0. The private constructor then passes each slot, cast to its widget type, to
 * SettingFragmentBinding in that class's parameter order. With no variables and no observed
 * fields, the dirty flag is the only state: invalidateAll sets it, hasPendingBindings reports it,
 * and executeBindings just clears it.
 */
package com.caldavik.upack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;

public class SettingFragmentBindingSw600dpImpl extends SettingFragmentBinding {

    /**
     * Stays null because the layout pulls in no included layouts, so mapBindings has none to
     * expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keyed by view resource id and valued by the slot in the bindings array; each slot must agree
     * with the cast and argument position used in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.linLayToolBarTitle, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.relativeLayout, 5);
        sViewsWithIds.put(R.id.border0, 6);
        sViewsWithIds.put(R.id.linLayTheme, 7);
        sViewsWithIds.put(R.id.linLayThemeText, 8);
        sViewsWithIds.put(R.id.tvThemeTitle, 9);
        sViewsWithIds.put(R.id.tvThemeSummary, 10);
        sViewsWithIds.put(R.id.switchTheme, 11);
        sViewsWithIds.put(R.id.border1, 12);
        sViewsWithIds.put(R.id.linLayTemp, 13);
        sViewsWithIds.put(R.id.linLayTempText, 14);
        sViewsWithIds.put(R.id.tvTempTitle, 15);
        sViewsWithIds.put(R.id.tvTempSummary, 16);
        sViewsWithIds.put(R.id.switchTemp, 17);
        sViewsWithIds.put(R.id.border2, 18);
        sViewsWithIds.put(R.id.linLaySort, 19);
        sViewsWithIds.put(R.id.linLaySortText, 20);
        sViewsWithIds.put(R.id.tvSortTitle, 21);
        sViewsWithIds.put(R.id.tvSortSummary, 22);
        sViewsWithIds.put(R.id.switchSort, 23);
        sViewsWithIds.put(R.id.border3, 24);
        sViewsWithIds.put(R.id.linLaySave, 25);
        sViewsWithIds.put(R.id.linLaySaveText, 26);
        sViewsWithIds.put(R.id.tvSaveTitle, 27);
        sViewsWithIds.put(R.id.tvSaveSummary, 28);
        sViewsWithIds.put(R.id.switchSave, 29);
        sViewsWithIds.put(R.id.border4, 30);
        sViewsWithIds.put(R.id.linLayCalendar, 31);
        sViewsWithIds.put(R.id.linLayCalendarText, 32);
        sViewsWithIds.put(R.id.tvCalendarTitle, 33);
        sViewsWithIds.put(R.id.tvCalendarSummary, 34);
        sViewsWithIds.put(R.id.switchCalendar, 35);
        sViewsWithIds.put(R.id.border5, 36);
        sViewsWithIds.put(R.id.linLayLang, 37);
        sViewsWithIds.put(R.id.linLayLangText, 38);
        sViewsWithIds.put(R.id.tvLangTitle, 39);
        sViewsWithIds.put(R.id.tvLangSummary, 40);
        sViewsWithIds.put(R.id.border6, 41);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;

    public SettingFragmentBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 42 covers slots 0 to 41, the root plus the 41 ids in sViewsWithIds, so it must
        // stay one more than the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private SettingFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing observable is registered. Arguments follow the
        // parent constructor's order, not slot order: slot 1 (appbar) goes first as the
        // AppBarLayout, and slot 41 (border6) is the eighth view argument.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[30]
                , (android.view.View) bindings[36]
                , (android.view.View) bindings[41]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.SwitchCompat) bindings[35]
                , (androidx.appcompat.widget.SwitchCompat) bindings[29]
                , (androidx.appcompat.widget.SwitchCompat) bindings[23]
                , (androidx.appcompat.widget.SwitchCompat) bindings[17]
                , (androidx.appcompat.widget.SwitchCompat) bindings[11]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[4]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[34]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[33]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[40]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[39]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[28]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[27]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[22]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[21]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[16]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[15]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[10]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[9]
        );
        // Slot 0 is the root view itself; it has no id entry and is kept here rather than in the
        // parent class.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag on the root once mapping has found it.
        this.mboundView0.setTag(null);
        // Links the root view to this binding so later binding lookups on that view return this
        // instance.
        setRootTag(root);
        // Starts with a pending pass, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses; it replaces the all-ones start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout; every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can ever call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
