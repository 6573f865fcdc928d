/*
 * Inflates every data-bound layout listed in LAYOUTS through DataBindingUtil and checks that each
 * one yields the expected generated binding. Each row is inflated against a detached FrameLayout
 * inside a set-up AppCompatActivity. The test checks that the binding's class is the listed class
 * with Impl appended, that the root maps back to the same binding, and that every public instance
 * field of the binding class is non-null. The layout's resource entry name labels each assertion,
 * so a failure names the layout.
 */
package com.caldavik.upack.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Every data-bound layout, inflated the way the screens do (DataBindingUtil.inflate), gets the binding of its
 * base folder through the app's mapper, with every view field found. They are inflated in an activity, as
 * pack_list_activity holds the pack lists' fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Each row pairs a layout id with its expected binding class; a new data-bound layout needs a
     * row here and a higher count in the test.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.about_fragment, AboutFragmentBinding.class},
            {R.layout.base_category_fragment, BaseCategoryFragmentBinding.class},
            {R.layout.base_item_child, BaseItemChildBinding.class},
            {R.layout.base_item_child_add, BaseItemChildAddBinding.class},
            {R.layout.base_item_fragment, BaseItemFragmentBinding.class},
            {R.layout.base_item_group, BaseItemGroupBinding.class},
            {R.layout.base_item_group_add, BaseItemGroupAddBinding.class},
            {R.layout.base_item_select, BaseItemSelectBinding.class},
            {R.layout.base_list_fragment, BaseListFragmentBinding.class},
            {R.layout.base_list_tools_fragment, BaseListToolsFragmentBinding.class},
            {R.layout.base_search_item, BaseSearchItemBinding.class},
            {R.layout.base_search_item_add, BaseSearchItemAddBinding.class},
            {R.layout.base_search_item_plus, BaseSearchItemPlusBinding.class},
            {R.layout.base_search_title, BaseSearchTitleBinding.class},
            {R.layout.calendar, CalendarBinding.class},
            {R.layout.cell_calendar, CellCalendarBinding.class},
            {R.layout.cell_weather, CellWeatherBinding.class},
            {R.layout.cell_weather_empty, CellWeatherEmptyBinding.class},
            {R.layout.dialog_poll, DialogPollBinding.class},
            {R.layout.dialog_question, DialogQuestionBinding.class},
            {R.layout.form_category_fragment, FormCategoryFragmentBinding.class},
            {R.layout.form_item_child, FormItemChildBinding.class},
            {R.layout.form_item_child_add, FormItemChildAddBinding.class},
            {R.layout.form_item_fragment, FormItemFragmentBinding.class},
            {R.layout.form_item_group, FormItemGroupBinding.class},
            {R.layout.form_item_group_add, FormItemGroupAddBinding.class},
            {R.layout.form_item_select, FormItemSelectBinding.class},
            {R.layout.form_list_fragment, FormListFragmentBinding.class},
            {R.layout.gallery_item, GalleryItemBinding.class},
            {R.layout.help_fragment, HelpFragmentBinding.class},
            {R.layout.import_fragment, ImportFragmentBinding.class},
            {R.layout.import_list_item, ImportListItemBinding.class},
            {R.layout.lang_fragment, LangFragmentBinding.class},
            {R.layout.lang_item, LangItemBinding.class},
            {R.layout.pack_list_activity, PackListActivityBinding.class},
            {R.layout.pack_list_dialog, PackListDialogBinding.class},
            {R.layout.pack_list_edit_fragment, PackListEditFragmentBinding.class},
            {R.layout.pack_list_fragment, PackListFragmentBinding.class},
            {R.layout.pack_list_from_exist, PackListFromExistBinding.class},
            {R.layout.pack_list_item, PackListItemBinding.class},
            {R.layout.pack_list_new, PackListNewBinding.class},
            {R.layout.packing_all_fragment, PackingAllFragmentBinding.class},
            {R.layout.packing_item_child, PackingItemChildBinding.class},
            {R.layout.packing_item_child_add, PackingItemChildAddBinding.class},
            {R.layout.packing_item_group, PackingItemGroupBinding.class},
            {R.layout.packing_list_fragment, PackingListFragmentBinding.class},
            {R.layout.packing_un_pack_fragment, PackingUnPackFragmentBinding.class},
            {R.layout.picker_onboard, PickerOnboardBinding.class},
            {R.layout.reminder_fragment, ReminderFragmentBinding.class},
            {R.layout.search_fragment, SearchFragmentBinding.class},
            {R.layout.setting_fragment, SettingFragmentBinding.class},
            {R.layout.shop_item_child, ShopItemChildBinding.class},
            {R.layout.shop_item_list, ShopItemListBinding.class},
            {R.layout.shop_list_fragment, ShopListFragmentBinding.class},
            {R.layout.shopping_all_fragment, ShoppingAllFragmentBinding.class},
            {R.layout.shopping_no_shop_fragment, ShoppingNoShopFragmentBinding.class},
            {R.layout.switch_shablon, SwitchShablonBinding.class},
            {R.layout.sync_fragment, SyncFragmentBinding.class},
            {R.layout.wizard_fragment, WizardFragmentBinding.class},
            {R.layout.wizard_fragment_1, WizardFragment1Binding.class},
            {R.layout.wizard_fragment_2, WizardFragment2Binding.class},
            {R.layout.wizard_fragment_3, WizardFragment3Binding.class},
            {R.layout.wizard_item_visit, WizardItemVisitBinding.class},
    };

    @Test
    public void everyLayoutInflatesToItsBindingWithAllViews() throws Exception {
        // Guards the table itself: adding or removing a row without changing 63 fails here first.
        assertEquals(63, LAYOUTS.length);
        // setup takes the activity to resumed, so the inflater belongs to a live activity context.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // Gives layout params only: attachToParent is false, so nothing is added to it and it is
        // reused for every row.
        FrameLayout parent = new FrameLayout(activity);
        for (Object[] row : LAYOUTS) {
            int layout = (Integer) row[0];
            Class<?> bindingClass = (Class<?>) row[1];
            // The entry name, for example about_fragment, serves as the message of each assertion
            // below.
            String name = activity.getResources().getResourceEntryName(layout);

            // The next check fails if no binding comes back for the layout.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);

            assertNotNull(name, binding);
            // A layout with qualifier folders gets one Impl class per folder, so requiring exactly
            // the base name plus Impl checks that the base folder's layout was used.
            assertEquals(name, bindingClass.getName() + "Impl", binding.getClass().getName());
            // getBinding on the root must return this same instance, which shows the binding was
            // tagged onto its root.
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            for (Field field : bindingClass.getFields()) {
                // Only instance fields hold the bound views, so static fields are skipped.
                if (!Modifier.isStatic(field.getModifiers())) {
                    // A null field means the view for that id was not found in the inflated tree.
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
