/*
 * Connects Android layout resources to their data binding classes for the androidx data binding
 * library. A static table first turns each R.layout id into a dense internal number from 1 to 63.
 * getDataBinder looks up that number, reads the root view's tag, and hands both to one of two
 * switch methods split at 50. There the tag string picks the binding class for the matching
 * resource qualifier, such as default, a density bucket or sw600dp. getLayoutId maps a tag string
 * back to its R.layout id, and convertBrIdToString maps a binding variable id to its name; both
 * use nested static tables filled once when their classes load.
 */
package com.caldavik.upack;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.databinding.AboutFragmentBindingImpl;
import com.caldavik.upack.databinding.AboutFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.BaseCategoryFragmentBindingImpl;
import com.caldavik.upack.databinding.BaseCategoryFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.BaseItemChildAddBindingImpl;
import com.caldavik.upack.databinding.BaseItemChildBindingImpl;
import com.caldavik.upack.databinding.BaseItemFragmentBindingImpl;
import com.caldavik.upack.databinding.BaseItemFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.BaseItemGroupAddBindingImpl;
import com.caldavik.upack.databinding.BaseItemGroupBindingImpl;
import com.caldavik.upack.databinding.BaseItemSelectBindingImpl;
import com.caldavik.upack.databinding.BaseListFragmentBindingImpl;
import com.caldavik.upack.databinding.BaseListToolsFragmentBindingImpl;
import com.caldavik.upack.databinding.BaseSearchItemAddBindingImpl;
import com.caldavik.upack.databinding.BaseSearchItemBindingImpl;
import com.caldavik.upack.databinding.BaseSearchItemPlusBindingImpl;
import com.caldavik.upack.databinding.BaseSearchTitleBindingImpl;
import com.caldavik.upack.databinding.CalendarBindingImpl;
import com.caldavik.upack.databinding.CellCalendarBindingImpl;
import com.caldavik.upack.databinding.CellWeatherBindingHdpiImpl;
import com.caldavik.upack.databinding.CellWeatherBindingImpl;
import com.caldavik.upack.databinding.CellWeatherBindingMdpiImpl;
import com.caldavik.upack.databinding.CellWeatherBindingXhdpiImpl;
import com.caldavik.upack.databinding.CellWeatherBindingXxhdpiImpl;
import com.caldavik.upack.databinding.CellWeatherBindingXxxhdpiImpl;
import com.caldavik.upack.databinding.CellWeatherEmptyBindingImpl;
import com.caldavik.upack.databinding.DialogPollBindingHdpiImpl;
import com.caldavik.upack.databinding.DialogPollBindingImpl;
import com.caldavik.upack.databinding.DialogPollBindingMdpiImpl;
import com.caldavik.upack.databinding.DialogPollBindingSw600dpImpl;
import com.caldavik.upack.databinding.DialogPollBindingSw720dpImpl;
import com.caldavik.upack.databinding.DialogPollBindingXhdpiImpl;
import com.caldavik.upack.databinding.DialogPollBindingXxhdpiImpl;
import com.caldavik.upack.databinding.DialogPollBindingXxxhdpiImpl;
import com.caldavik.upack.databinding.DialogQuestionBindingImpl;
import com.caldavik.upack.databinding.FormCategoryFragmentBindingImpl;
import com.caldavik.upack.databinding.FormCategoryFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.FormItemChildAddBindingImpl;
import com.caldavik.upack.databinding.FormItemChildBindingImpl;
import com.caldavik.upack.databinding.FormItemFragmentBindingHdpiImpl;
import com.caldavik.upack.databinding.FormItemFragmentBindingImpl;
import com.caldavik.upack.databinding.FormItemFragmentBindingMdpiImpl;
import com.caldavik.upack.databinding.FormItemFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.FormItemFragmentBindingXhdpiImpl;
import com.caldavik.upack.databinding.FormItemFragmentBindingXxhdpiImpl;
import com.caldavik.upack.databinding.FormItemFragmentBindingXxxhdpiImpl;
import com.caldavik.upack.databinding.FormItemGroupAddBindingImpl;
import com.caldavik.upack.databinding.FormItemGroupBindingImpl;
import com.caldavik.upack.databinding.FormItemSelectBindingImpl;
import com.caldavik.upack.databinding.FormListFragmentBindingImpl;
import com.caldavik.upack.databinding.GalleryItemBindingImpl;
import com.caldavik.upack.databinding.GalleryItemBindingSw600dpImpl;
import com.caldavik.upack.databinding.HelpFragmentBindingImpl;
import com.caldavik.upack.databinding.HelpFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.ImportFragmentBindingImpl;
import com.caldavik.upack.databinding.ImportListItemBindingImpl;
import com.caldavik.upack.databinding.LangFragmentBindingImpl;
import com.caldavik.upack.databinding.LangItemBindingImpl;
import com.caldavik.upack.databinding.PackListActivityBindingImpl;
import com.caldavik.upack.databinding.PackListDialogBindingImpl;
import com.caldavik.upack.databinding.PackListEditFragmentBindingHdpiImpl;
import com.caldavik.upack.databinding.PackListEditFragmentBindingImpl;
import com.caldavik.upack.databinding.PackListEditFragmentBindingMdpiImpl;
import com.caldavik.upack.databinding.PackListEditFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.PackListEditFragmentBindingXhdpiImpl;
import com.caldavik.upack.databinding.PackListEditFragmentBindingXxhdpiImpl;
import com.caldavik.upack.databinding.PackListEditFragmentBindingXxxhdpiImpl;
import com.caldavik.upack.databinding.PackListFragmentBindingImpl;
import com.caldavik.upack.databinding.PackListFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.PackListFromExistBindingImpl;
import com.caldavik.upack.databinding.PackListItemBindingImpl;
import com.caldavik.upack.databinding.PackListNewBindingImpl;
import com.caldavik.upack.databinding.PackingAllFragmentBindingImpl;
import com.caldavik.upack.databinding.PackingItemChildAddBindingImpl;
import com.caldavik.upack.databinding.PackingItemChildBindingImpl;
import com.caldavik.upack.databinding.PackingItemGroupBindingImpl;
import com.caldavik.upack.databinding.PackingListFragmentBindingHdpiImpl;
import com.caldavik.upack.databinding.PackingListFragmentBindingImpl;
import com.caldavik.upack.databinding.PackingListFragmentBindingMdpiImpl;
import com.caldavik.upack.databinding.PackingListFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.PackingListFragmentBindingSw720dpImpl;
import com.caldavik.upack.databinding.PackingListFragmentBindingXhdpiImpl;
import com.caldavik.upack.databinding.PackingListFragmentBindingXxhdpiImpl;
import com.caldavik.upack.databinding.PackingListFragmentBindingXxxhdpiImpl;
import com.caldavik.upack.databinding.PackingUnPackFragmentBindingImpl;
import com.caldavik.upack.databinding.PickerOnboardBindingImpl;
import com.caldavik.upack.databinding.ReminderFragmentBindingImpl;
import com.caldavik.upack.databinding.SearchFragmentBindingImpl;
import com.caldavik.upack.databinding.SearchFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.SettingFragmentBindingImpl;
import com.caldavik.upack.databinding.SettingFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.ShopItemChildBindingImpl;
import com.caldavik.upack.databinding.ShopItemListBindingImpl;
import com.caldavik.upack.databinding.ShopListFragmentBindingImpl;
import com.caldavik.upack.databinding.ShopListFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.ShoppingAllFragmentBindingImpl;
import com.caldavik.upack.databinding.ShoppingNoShopFragmentBindingImpl;
import com.caldavik.upack.databinding.SwitchShablonBindingImpl;
import com.caldavik.upack.databinding.SyncFragmentBindingImpl;
import com.caldavik.upack.databinding.WizardFragment1BindingHdpiImpl;
import com.caldavik.upack.databinding.WizardFragment1BindingImpl;
import com.caldavik.upack.databinding.WizardFragment1BindingMdpiImpl;
import com.caldavik.upack.databinding.WizardFragment1BindingSw600dpImpl;
import com.caldavik.upack.databinding.WizardFragment1BindingXhdpiImpl;
import com.caldavik.upack.databinding.WizardFragment1BindingXxhdpiImpl;
import com.caldavik.upack.databinding.WizardFragment1BindingXxxhdpiImpl;
import com.caldavik.upack.databinding.WizardFragment2BindingHdpiImpl;
import com.caldavik.upack.databinding.WizardFragment2BindingImpl;
import com.caldavik.upack.databinding.WizardFragment2BindingMdpiImpl;
import com.caldavik.upack.databinding.WizardFragment2BindingSw600dpImpl;
import com.caldavik.upack.databinding.WizardFragment2BindingXhdpiImpl;
import com.caldavik.upack.databinding.WizardFragment2BindingXxhdpiImpl;
import com.caldavik.upack.databinding.WizardFragment2BindingXxxhdpiImpl;
import com.caldavik.upack.databinding.WizardFragment3BindingHdpiImpl;
import com.caldavik.upack.databinding.WizardFragment3BindingImpl;
import com.caldavik.upack.databinding.WizardFragment3BindingMdpiImpl;
import com.caldavik.upack.databinding.WizardFragment3BindingSw600dpImpl;
import com.caldavik.upack.databinding.WizardFragment3BindingXhdpiImpl;
import com.caldavik.upack.databinding.WizardFragment3BindingXxhdpiImpl;
import com.caldavik.upack.databinding.WizardFragment3BindingXxxhdpiImpl;
import com.caldavik.upack.databinding.WizardFragmentBindingImpl;
import com.caldavik.upack.databinding.WizardItemVisitBindingHdpiImpl;
import com.caldavik.upack.databinding.WizardItemVisitBindingImpl;
import com.caldavik.upack.databinding.WizardItemVisitBindingMdpiImpl;
import com.caldavik.upack.databinding.WizardItemVisitBindingSw600dpImpl;
import com.caldavik.upack.databinding.WizardItemVisitBindingXhdpiImpl;
import com.caldavik.upack.databinding.WizardItemVisitBindingXxhdpiImpl;
import com.caldavik.upack.databinding.WizardItemVisitBindingXxxhdpiImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and is filled once during class initialization,
 * and the overrides below only read from those tables afterwards. Because of this, any number of
 * instances behave the same, and an instance can be created cheaply wherever a mapper is needed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and stay contiguous up to 63. Starting at 1 matters because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value of 0 or
   * below as "not this mapper's layout". Contiguity matters because getDataBinder picks a switch
   * method with (internalId - 1) / 50. So ids 1 to 50 go to internalGetViewDataBinding0 and ids 51
   * to 63 go to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ABOUTFRAGMENT = 1;

  private static final int LAYOUT_BASECATEGORYFRAGMENT = 2;

  private static final int LAYOUT_BASEITEMCHILD = 3;

  private static final int LAYOUT_BASEITEMCHILDADD = 4;

  private static final int LAYOUT_BASEITEMFRAGMENT = 5;

  private static final int LAYOUT_BASEITEMGROUP = 6;

  private static final int LAYOUT_BASEITEMGROUPADD = 7;

  private static final int LAYOUT_BASEITEMSELECT = 8;

  private static final int LAYOUT_BASELISTFRAGMENT = 9;

  /**
   * The numbering follows the alphabetical order of the layout file names. Adding a layout in the
   * middle would shift every later constant by one. A shift is harmless only if the static table
   * and both switch methods use the constants, and never literal numbers.
   */
  private static final int LAYOUT_BASELISTTOOLSFRAGMENT = 10;

  private static final int LAYOUT_BASESEARCHITEM = 11;

  private static final int LAYOUT_BASESEARCHITEMADD = 12;

  private static final int LAYOUT_BASESEARCHITEMPLUS = 13;

  private static final int LAYOUT_BASESEARCHTITLE = 14;

  private static final int LAYOUT_CALENDAR = 15;

  private static final int LAYOUT_CELLCALENDAR = 16;

  /**
   * cell_weather has six qualifier variants, one default and five densities, but it still takes a
   * single internal id. Variants are told apart by tag string inside the switch, not by separate
   * ids.
   */
  private static final int LAYOUT_CELLWEATHER = 17;

  private static final int LAYOUT_CELLWEATHEREMPTY = 18;

  /**
   * dialog_poll has the most variants here, eight in all. It has the default, five density
   * buckets, sw600dp and sw720dp, and every one of them shares this one internal id.
   */
  private static final int LAYOUT_DIALOGPOLL = 19;

  private static final int LAYOUT_DIALOGQUESTION = 20;

  private static final int LAYOUT_FORMCATEGORYFRAGMENT = 21;

  private static final int LAYOUT_FORMITEMCHILD = 22;

  private static final int LAYOUT_FORMITEMCHILDADD = 23;

  private static final int LAYOUT_FORMITEMFRAGMENT = 24;

  private static final int LAYOUT_FORMITEMGROUP = 25;

  private static final int LAYOUT_FORMITEMGROUPADD = 26;

  private static final int LAYOUT_FORMITEMSELECT = 27;

  private static final int LAYOUT_FORMLISTFRAGMENT = 28;

  private static final int LAYOUT_GALLERYITEM = 29;

  private static final int LAYOUT_HELPFRAGMENT = 30;

  private static final int LAYOUT_IMPORTFRAGMENT = 31;

  private static final int LAYOUT_IMPORTLISTITEM = 32;

  private static final int LAYOUT_LANGFRAGMENT = 33;

  private static final int LAYOUT_LANGITEM = 34;

  private static final int LAYOUT_PACKLISTACTIVITY = 35;

  private static final int LAYOUT_PACKLISTDIALOG = 36;

  private static final int LAYOUT_PACKLISTEDITFRAGMENT = 37;

  private static final int LAYOUT_PACKLISTFRAGMENT = 38;

  private static final int LAYOUT_PACKLISTFROMEXIST = 39;

  private static final int LAYOUT_PACKLISTITEM = 40;

  private static final int LAYOUT_PACKLISTNEW = 41;

  private static final int LAYOUT_PACKINGALLFRAGMENT = 42;

  private static final int LAYOUT_PACKINGITEMCHILD = 43;

  private static final int LAYOUT_PACKINGITEMCHILDADD = 44;

  private static final int LAYOUT_PACKINGITEMGROUP = 45;

  private static final int LAYOUT_PACKINGLISTFRAGMENT = 46;

  private static final int LAYOUT_PACKINGUNPACKFRAGMENT = 47;

  private static final int LAYOUT_PICKERONBOARD = 48;

  private static final int LAYOUT_REMINDERFRAGMENT = 49;

  /**
   * This is the last id, 50, that internalGetViewDataBinding0 handles, because (50 - 1) / 50 = 0.
   * If it were moved past 50, its case would have to move to the second switch method as well.
   */
  private static final int LAYOUT_SEARCHFRAGMENT = 50;

  /**
   * This is the first id, 51, in the second block, because (51 - 1) / 50 = 1. It and every later
   * constant must have their cases in internalGetViewDataBinding1. If the case stayed in the first
   * method, the lookup would fall through and return null.
   */
  private static final int LAYOUT_SETTINGFRAGMENT = 51;

  private static final int LAYOUT_SHOPITEMCHILD = 52;

  private static final int LAYOUT_SHOPITEMLIST = 53;

  private static final int LAYOUT_SHOPLISTFRAGMENT = 54;

  private static final int LAYOUT_SHOPPINGALLFRAGMENT = 55;

  private static final int LAYOUT_SHOPPINGNOSHOPFRAGMENT = 56;

  private static final int LAYOUT_SWITCHSHABLON = 57;

  private static final int LAYOUT_SYNCFRAGMENT = 58;

  private static final int LAYOUT_WIZARDFRAGMENT = 59;

  private static final int LAYOUT_WIZARDFRAGMENT1 = 60;

  private static final int LAYOUT_WIZARDFRAGMENT2 = 61;

  private static final int LAYOUT_WIZARDFRAGMENT3 = 62;

  /**
   * This is the highest id, 63, and it matches the initial capacity of the lookup array below.
   * Because (63 - 1) / 50 = 1, no third switch method is needed until ids pass 100.
   */
  private static final int LAYOUT_WIZARDITEMVISIT = 63;

  /**
   * Maps platform layout resource ids, the keys, to the internal ids above, the values. The
   * capacity of 63 gives one slot per constant, so filling it in the static block needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // Runs once at class initialization, before any override can be called. Each R.layout id is
    // put exactly once. If the same resource id were put twice, the later put would silently
    // replace the earlier internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.base_category_fragment, LAYOUT_BASECATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.base_item_child, LAYOUT_BASEITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.base_item_child_add, LAYOUT_BASEITEMCHILDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.base_item_fragment, LAYOUT_BASEITEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.base_item_group, LAYOUT_BASEITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.base_item_group_add, LAYOUT_BASEITEMGROUPADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.base_item_select, LAYOUT_BASEITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.base_list_fragment, LAYOUT_BASELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.base_list_tools_fragment, LAYOUT_BASELISTTOOLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.base_search_item, LAYOUT_BASESEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.base_search_item_add, LAYOUT_BASESEARCHITEMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.base_search_item_plus, LAYOUT_BASESEARCHITEMPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.base_search_title, LAYOUT_BASESEARCHTITLE);
    // The layout file is named just calendar, so its constant and its tag "layout/calendar_0"
    // carry no fragment or item suffix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.calendar, LAYOUT_CALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.cell_calendar, LAYOUT_CELLCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.cell_weather, LAYOUT_CELLWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.cell_weather_empty, LAYOUT_CELLWEATHEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.dialog_poll, LAYOUT_DIALOGPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.dialog_question, LAYOUT_DIALOGQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.form_category_fragment, LAYOUT_FORMCATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.form_item_child, LAYOUT_FORMITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.form_item_child_add, LAYOUT_FORMITEMCHILDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.form_item_fragment, LAYOUT_FORMITEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.form_item_group, LAYOUT_FORMITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.form_item_group_add, LAYOUT_FORMITEMGROUPADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.form_item_select, LAYOUT_FORMITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.form_list_fragment, LAYOUT_FORMLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.gallery_item, LAYOUT_GALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.help_fragment, LAYOUT_HELPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.import_fragment, LAYOUT_IMPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.import_list_item, LAYOUT_IMPORTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.lang_fragment, LAYOUT_LANGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.lang_item, LAYOUT_LANGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.pack_list_activity, LAYOUT_PACKLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.pack_list_dialog, LAYOUT_PACKLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.pack_list_edit_fragment, LAYOUT_PACKLISTEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.pack_list_fragment, LAYOUT_PACKLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.pack_list_from_exist, LAYOUT_PACKLISTFROMEXIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.pack_list_item, LAYOUT_PACKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.pack_list_new, LAYOUT_PACKLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.packing_all_fragment, LAYOUT_PACKINGALLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.packing_item_child, LAYOUT_PACKINGITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.packing_item_child_add, LAYOUT_PACKINGITEMCHILDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.packing_item_group, LAYOUT_PACKINGITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.packing_list_fragment, LAYOUT_PACKINGLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.packing_un_pack_fragment, LAYOUT_PACKINGUNPACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.picker_onboard, LAYOUT_PICKERONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.reminder_fragment, LAYOUT_REMINDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.setting_fragment, LAYOUT_SETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.shop_item_child, LAYOUT_SHOPITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.shop_item_list, LAYOUT_SHOPITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.shop_list_fragment, LAYOUT_SHOPLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.shopping_all_fragment, LAYOUT_SHOPPINGALLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.shopping_no_shop_fragment, LAYOUT_SHOPPINGNOSHOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.switch_shablon, LAYOUT_SWITCHSHABLON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.sync_fragment, LAYOUT_SYNCFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.wizard_fragment, LAYOUT_WIZARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.wizard_fragment_1, LAYOUT_WIZARDFRAGMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.wizard_fragment_2, LAYOUT_WIZARDFRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.wizard_fragment_3, LAYOUT_WIZARDFRAGMENT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldavik.upack.R.layout.wizard_item_visit, LAYOUT_WIZARDITEMVISIT);
  }

  /**
   * Covers internal ids 1 to 50. Each case compares the view's tag against the exact tag strings
   * of that layout's variants, in the form "layout" plus an optional qualifier, then a slash, the
   * file name and "_0". A match builds the binding class for that variant from the component and
   * the view. If the id matches a case but the tag matches none of its strings, the method throws
   * IllegalArgumentException, which quotes the layout name and the tag it received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // about_fragment accepts two tags, the plain layout folder and layout-sw600dp. Each tag
      // builds its own binding class. For example, a view inflated from the sw600dp folder carries
      // "layout-sw600dp/about_fragment_0" and gets AboutFragmentBindingSw600dpImpl.
      case  LAYOUT_ABOUTFRAGMENT: {
        if ("layout/about_fragment_0".equals(tag)) {
          return new AboutFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/about_fragment_0".equals(tag)) {
          return new AboutFragmentBindingSw600dpImpl(component, view);
        }
        // Reached when the layout id is known but the tag names another layout or an unlisted
        // qualifier. For example, the tag "layout-land/about_fragment_0" would land here. The
        // message concatenates the tag object, so any non-string tag is shown through its
        // toString.
        throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BASECATEGORYFRAGMENT: {
        if ("layout/base_category_fragment_0".equals(tag)) {
          return new BaseCategoryFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/base_category_fragment_0".equals(tag)) {
          return new BaseCategoryFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_category_fragment is invalid. Received: " + tag);
      }
      // Single-variant layouts accept only the plain "layout/" tag. Any qualified folder tag
      // throws instead of falling back to the default binding.
      case  LAYOUT_BASEITEMCHILD: {
        if ("layout/base_item_child_0".equals(tag)) {
          return new BaseItemChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_item_child is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEITEMCHILDADD: {
        if ("layout/base_item_child_add_0".equals(tag)) {
          return new BaseItemChildAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_item_child_add is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEITEMFRAGMENT: {
        if ("layout/base_item_fragment_0".equals(tag)) {
          return new BaseItemFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/base_item_fragment_0".equals(tag)) {
          return new BaseItemFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_item_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEITEMGROUP: {
        if ("layout/base_item_group_0".equals(tag)) {
          return new BaseItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_item_group is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEITEMGROUPADD: {
        if ("layout/base_item_group_add_0".equals(tag)) {
          return new BaseItemGroupAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_item_group_add is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEITEMSELECT: {
        if ("layout/base_item_select_0".equals(tag)) {
          return new BaseItemSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_item_select is invalid. Received: " + tag);
      }
      case  LAYOUT_BASELISTFRAGMENT: {
        if ("layout/base_list_fragment_0".equals(tag)) {
          return new BaseListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BASELISTTOOLSFRAGMENT: {
        if ("layout/base_list_tools_fragment_0".equals(tag)) {
          return new BaseListToolsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_list_tools_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BASESEARCHITEM: {
        if ("layout/base_search_item_0".equals(tag)) {
          return new BaseSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_search_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BASESEARCHITEMADD: {
        if ("layout/base_search_item_add_0".equals(tag)) {
          return new BaseSearchItemAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_search_item_add is invalid. Received: " + tag);
      }
      case  LAYOUT_BASESEARCHITEMPLUS: {
        if ("layout/base_search_item_plus_0".equals(tag)) {
          return new BaseSearchItemPlusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_search_item_plus is invalid. Received: " + tag);
      }
      case  LAYOUT_BASESEARCHTITLE: {
        if ("layout/base_search_title_0".equals(tag)) {
          return new BaseSearchTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_search_title is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDAR: {
        if ("layout/calendar_0".equals(tag)) {
          return new CalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLCALENDAR: {
        if ("layout/cell_calendar_0".equals(tag)) {
          return new CellCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_calendar is invalid. Received: " + tag);
      }
      // The six cell_weather tags are all different strings, so at most one check can succeed.
      // That makes the order of these checks irrelevant to the result; it only decides how many
      // comparisons run before a match.
      case  LAYOUT_CELLWEATHER: {
        if ("layout-mdpi/cell_weather_0".equals(tag)) {
          return new CellWeatherBindingMdpiImpl(component, view);
        }
        if ("layout/cell_weather_0".equals(tag)) {
          return new CellWeatherBindingImpl(component, view);
        }
        if ("layout-xxxhdpi/cell_weather_0".equals(tag)) {
          return new CellWeatherBindingXxxhdpiImpl(component, view);
        }
        if ("layout-xxhdpi/cell_weather_0".equals(tag)) {
          return new CellWeatherBindingXxhdpiImpl(component, view);
        }
        if ("layout-hdpi/cell_weather_0".equals(tag)) {
          return new CellWeatherBindingHdpiImpl(component, view);
        }
        if ("layout-xhdpi/cell_weather_0".equals(tag)) {
          return new CellWeatherBindingXhdpiImpl(component, view);
        }
        // This throws, for example, for "layout-sw600dp/cell_weather_0", because cell_weather has
        // no sw600dp variant among its checks. The InnerLayoutIdLookup table has no entry for that
        // tag either.
        throw new IllegalArgumentException("The tag for cell_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLWEATHEREMPTY: {
        if ("layout/cell_weather_empty_0".equals(tag)) {
          return new CellWeatherEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_weather_empty is invalid. Received: " + tag);
      }
      // dialog_poll tries up to eight string comparisons. Both smallest-width folders, sw600dp and
      // sw720dp, have their own binding classes here, separate from the density folders.
      case  LAYOUT_DIALOGPOLL: {
        if ("layout-hdpi/dialog_poll_0".equals(tag)) {
          return new DialogPollBindingHdpiImpl(component, view);
        }
        if ("layout-xxxhdpi/dialog_poll_0".equals(tag)) {
          return new DialogPollBindingXxxhdpiImpl(component, view);
        }
        if ("layout-mdpi/dialog_poll_0".equals(tag)) {
          return new DialogPollBindingMdpiImpl(component, view);
        }
        if ("layout-sw720dp/dialog_poll_0".equals(tag)) {
          return new DialogPollBindingSw720dpImpl(component, view);
        }
        if ("layout-xxhdpi/dialog_poll_0".equals(tag)) {
          return new DialogPollBindingXxhdpiImpl(component, view);
        }
        if ("layout-xhdpi/dialog_poll_0".equals(tag)) {
          return new DialogPollBindingXhdpiImpl(component, view);
        }
        if ("layout-sw600dp/dialog_poll_0".equals(tag)) {
          return new DialogPollBindingSw600dpImpl(component, view);
        }
        if ("layout/dialog_poll_0".equals(tag)) {
          return new DialogPollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_poll is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQUESTION: {
        if ("layout/dialog_question_0".equals(tag)) {
          return new DialogQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_question is invalid. Received: " + tag);
      }
      // form_category_fragment lists sw600dp before the default tag, unlike about_fragment. Since
      // the strings never overlap, this order has no effect on which class is built.
      case  LAYOUT_FORMCATEGORYFRAGMENT: {
        if ("layout-sw600dp/form_category_fragment_0".equals(tag)) {
          return new FormCategoryFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/form_category_fragment_0".equals(tag)) {
          return new FormCategoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_category_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMITEMCHILD: {
        if ("layout/form_item_child_0".equals(tag)) {
          return new FormItemChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_item_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMITEMCHILDADD: {
        if ("layout/form_item_child_add_0".equals(tag)) {
          return new FormItemChildAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_item_child_add is invalid. Received: " + tag);
      }
      // form_item_fragment has seven variants: five density folders, the default and sw600dp. Each
      // tag builds a different binding class, even though all seven share one R.layout id.
      case  LAYOUT_FORMITEMFRAGMENT: {
        if ("layout-xxhdpi/form_item_fragment_0".equals(tag)) {
          return new FormItemFragmentBindingXxhdpiImpl(component, view);
        }
        if ("layout-xxxhdpi/form_item_fragment_0".equals(tag)) {
          return new FormItemFragmentBindingXxxhdpiImpl(component, view);
        }
        if ("layout-xhdpi/form_item_fragment_0".equals(tag)) {
          return new FormItemFragmentBindingXhdpiImpl(component, view);
        }
        if ("layout-mdpi/form_item_fragment_0".equals(tag)) {
          return new FormItemFragmentBindingMdpiImpl(component, view);
        }
        if ("layout-hdpi/form_item_fragment_0".equals(tag)) {
          return new FormItemFragmentBindingHdpiImpl(component, view);
        }
        if ("layout/form_item_fragment_0".equals(tag)) {
          return new FormItemFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/form_item_fragment_0".equals(tag)) {
          return new FormItemFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_item_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMITEMGROUP: {
        if ("layout/form_item_group_0".equals(tag)) {
          return new FormItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_item_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMITEMGROUPADD: {
        if ("layout/form_item_group_add_0".equals(tag)) {
          return new FormItemGroupAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_item_group_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMITEMSELECT: {
        if ("layout/form_item_select_0".equals(tag)) {
          return new FormItemSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_item_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMLISTFRAGMENT: {
        if ("layout/form_list_fragment_0".equals(tag)) {
          return new FormListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_list_fragment is invalid. Received: " + tag);
      }
      // gallery_item is an item-level layout with two variants. A view from the sw600dp folder
      // gets GalleryItemBindingSw600dpImpl; every other accepted tag is the plain default.
      case  LAYOUT_GALLERYITEM: {
        if ("layout-sw600dp/gallery_item_0".equals(tag)) {
          return new GalleryItemBindingSw600dpImpl(component, view);
        }
        if ("layout/gallery_item_0".equals(tag)) {
          return new GalleryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPFRAGMENT: {
        if ("layout/help_fragment_0".equals(tag)) {
          return new HelpFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/help_fragment_0".equals(tag)) {
          return new HelpFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_IMPORTFRAGMENT: {
        if ("layout/import_fragment_0".equals(tag)) {
          return new ImportFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for import_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_IMPORTLISTITEM: {
        if ("layout/import_list_item_0".equals(tag)) {
          return new ImportListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for import_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LANGFRAGMENT: {
        if ("layout/lang_fragment_0".equals(tag)) {
          return new LangFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lang_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LANGITEM: {
        if ("layout/lang_item_0".equals(tag)) {
          return new LangItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lang_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PACKLISTACTIVITY: {
        if ("layout/pack_list_activity_0".equals(tag)) {
          return new PackListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pack_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PACKLISTDIALOG: {
        if ("layout/pack_list_dialog_0".equals(tag)) {
          return new PackListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pack_list_dialog is invalid. Received: " + tag);
      }
      // pack_list_edit_fragment has seven variants. Take a view tagged
      // "layout-mdpi/pack_list_edit_fragment_0": it fails the first four comparisons and matches
      // the fifth, producing PackListEditFragmentBindingMdpiImpl.
      case  LAYOUT_PACKLISTEDITFRAGMENT: {
        if ("layout/pack_list_edit_fragment_0".equals(tag)) {
          return new PackListEditFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/pack_list_edit_fragment_0".equals(tag)) {
          return new PackListEditFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout-xhdpi/pack_list_edit_fragment_0".equals(tag)) {
          return new PackListEditFragmentBindingXhdpiImpl(component, view);
        }
        if ("layout-xxhdpi/pack_list_edit_fragment_0".equals(tag)) {
          return new PackListEditFragmentBindingXxhdpiImpl(component, view);
        }
        if ("layout-mdpi/pack_list_edit_fragment_0".equals(tag)) {
          return new PackListEditFragmentBindingMdpiImpl(component, view);
        }
        if ("layout-xxxhdpi/pack_list_edit_fragment_0".equals(tag)) {
          return new PackListEditFragmentBindingXxxhdpiImpl(component, view);
        }
        if ("layout-hdpi/pack_list_edit_fragment_0".equals(tag)) {
          return new PackListEditFragmentBindingHdpiImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pack_list_edit_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PACKLISTFRAGMENT: {
        if ("layout/pack_list_fragment_0".equals(tag)) {
          return new PackListFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/pack_list_fragment_0".equals(tag)) {
          return new PackListFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pack_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PACKLISTFROMEXIST: {
        if ("layout/pack_list_from_exist_0".equals(tag)) {
          return new PackListFromExistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pack_list_from_exist is invalid. Received: " + tag);
      }
      case  LAYOUT_PACKLISTITEM: {
        if ("layout/pack_list_item_0".equals(tag)) {
          return new PackListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pack_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PACKLISTNEW: {
        if ("layout/pack_list_new_0".equals(tag)) {
          return new PackListNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pack_list_new is invalid. Received: " + tag);
      }
      case  LAYOUT_PACKINGALLFRAGMENT: {
        if ("layout/packing_all_fragment_0".equals(tag)) {
          return new PackingAllFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for packing_all_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PACKINGITEMCHILD: {
        if ("layout/packing_item_child_0".equals(tag)) {
          return new PackingItemChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for packing_item_child is invalid. Received: " + tag);
      }
      case  LAYOUT_PACKINGITEMCHILDADD: {
        if ("layout/packing_item_child_add_0".equals(tag)) {
          return new PackingItemChildAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for packing_item_child_add is invalid. Received: " + tag);
      }
      case  LAYOUT_PACKINGITEMGROUP: {
        if ("layout/packing_item_group_0".equals(tag)) {
          return new PackingItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for packing_item_group is invalid. Received: " + tag);
      }
      // packing_list_fragment has eight variants, the same set of qualifiers as dialog_poll. Here
      // too the sw720dp tag builds its own binding class, separate from sw600dp.
      case  LAYOUT_PACKINGLISTFRAGMENT: {
        if ("layout-hdpi/packing_list_fragment_0".equals(tag)) {
          return new PackingListFragmentBindingHdpiImpl(component, view);
        }
        if ("layout/packing_list_fragment_0".equals(tag)) {
          return new PackingListFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/packing_list_fragment_0".equals(tag)) {
          return new PackingListFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout-xxhdpi/packing_list_fragment_0".equals(tag)) {
          return new PackingListFragmentBindingXxhdpiImpl(component, view);
        }
        if ("layout-xxxhdpi/packing_list_fragment_0".equals(tag)) {
          return new PackingListFragmentBindingXxxhdpiImpl(component, view);
        }
        if ("layout-sw720dp/packing_list_fragment_0".equals(tag)) {
          return new PackingListFragmentBindingSw720dpImpl(component, view);
        }
        if ("layout-xhdpi/packing_list_fragment_0".equals(tag)) {
          return new PackingListFragmentBindingXhdpiImpl(component, view);
        }
        if ("layout-mdpi/packing_list_fragment_0".equals(tag)) {
          return new PackingListFragmentBindingMdpiImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for packing_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PACKINGUNPACKFRAGMENT: {
        if ("layout/packing_un_pack_fragment_0".equals(tag)) {
          return new PackingUnPackFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for packing_un_pack_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PICKERONBOARD: {
        if ("layout/picker_onboard_0".equals(tag)) {
          return new PickerOnboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for picker_onboard is invalid. Received: " + tag);
      }
      case  LAYOUT_REMINDERFRAGMENT: {
        if ("layout/reminder_fragment_0".equals(tag)) {
          return new ReminderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reminder_fragment is invalid. Received: " + tag);
      }
      // This is the last case in this method. Its internal id is 50, the top of the first block of
      // 50.
      case  LAYOUT_SEARCHFRAGMENT: {
        if ("layout-sw600dp/search_fragment_0".equals(tag)) {
          return new SearchFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/search_fragment_0".equals(tag)) {
          return new SearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
    }
    // Every case above either returns a binding or throws. So this line is reached only when
    // internalId matches no case here, for example an id from 51 to 63 passed to the wrong block.
    return null;
  }

  /**
   * Covers internal ids 51 to 63 with the same rules as the first block. Each case compares the
   * exact tag strings, returns the matching binding class, or throws IllegalArgumentException when
   * the layout is known but the tag is not.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first id in this block. With the tag "layout-sw600dp/setting_fragment_0" this
      // case returns SettingFragmentBindingSw600dpImpl; with "layout/setting_fragment_0" it
      // returns SettingFragmentBindingImpl.
      case  LAYOUT_SETTINGFRAGMENT: {
        if ("layout-sw600dp/setting_fragment_0".equals(tag)) {
          return new SettingFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/setting_fragment_0".equals(tag)) {
          return new SettingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPITEMCHILD: {
        if ("layout/shop_item_child_0".equals(tag)) {
          return new ShopItemChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_child is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPITEMLIST: {
        if ("layout/shop_item_list_0".equals(tag)) {
          return new ShopItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPLISTFRAGMENT: {
        if ("layout-sw600dp/shop_list_fragment_0".equals(tag)) {
          return new ShopListFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/shop_list_fragment_0".equals(tag)) {
          return new ShopListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGALLFRAGMENT: {
        if ("layout/shopping_all_fragment_0".equals(tag)) {
          return new ShoppingAllFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_all_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGNOSHOPFRAGMENT: {
        if ("layout/shopping_no_shop_fragment_0".equals(tag)) {
          return new ShoppingNoShopFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_no_shop_fragment is invalid. Received: " + tag);
      }
      // switch_shablon has a single variant, so only the plain "layout/switch_shablon_0" tag is
      // accepted here.
      case  LAYOUT_SWITCHSHABLON: {
        if ("layout/switch_shablon_0".equals(tag)) {
          return new SwitchShablonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for switch_shablon is invalid. Received: " + tag);
      }
      case  LAYOUT_SYNCFRAGMENT: {
        if ("layout/sync_fragment_0".equals(tag)) {
          return new SyncFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sync_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDFRAGMENT: {
        if ("layout/wizard_fragment_0".equals(tag)) {
          return new WizardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_fragment is invalid. Received: " + tag);
      }
      // For wizard_fragment_1, the "_1" belongs to the file name, so each tag ends in "_1_0". A
      // tag built as "wizard_fragment_0" would match wizard_fragment instead and never reach this
      // case.
      case  LAYOUT_WIZARDFRAGMENT1: {
        if ("layout-xxhdpi/wizard_fragment_1_0".equals(tag)) {
          return new WizardFragment1BindingXxhdpiImpl(component, view);
        }
        if ("layout-sw600dp/wizard_fragment_1_0".equals(tag)) {
          return new WizardFragment1BindingSw600dpImpl(component, view);
        }
        if ("layout/wizard_fragment_1_0".equals(tag)) {
          return new WizardFragment1BindingImpl(component, view);
        }
        if ("layout-mdpi/wizard_fragment_1_0".equals(tag)) {
          return new WizardFragment1BindingMdpiImpl(component, view);
        }
        if ("layout-hdpi/wizard_fragment_1_0".equals(tag)) {
          return new WizardFragment1BindingHdpiImpl(component, view);
        }
        if ("layout-xhdpi/wizard_fragment_1_0".equals(tag)) {
          return new WizardFragment1BindingXhdpiImpl(component, view);
        }
        if ("layout-xxxhdpi/wizard_fragment_1_0".equals(tag)) {
          return new WizardFragment1BindingXxxhdpiImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_fragment_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDFRAGMENT2: {
        if ("layout-sw600dp/wizard_fragment_2_0".equals(tag)) {
          return new WizardFragment2BindingSw600dpImpl(component, view);
        }
        if ("layout/wizard_fragment_2_0".equals(tag)) {
          return new WizardFragment2BindingImpl(component, view);
        }
        if ("layout-mdpi/wizard_fragment_2_0".equals(tag)) {
          return new WizardFragment2BindingMdpiImpl(component, view);
        }
        if ("layout-xxhdpi/wizard_fragment_2_0".equals(tag)) {
          return new WizardFragment2BindingXxhdpiImpl(component, view);
        }
        if ("layout-hdpi/wizard_fragment_2_0".equals(tag)) {
          return new WizardFragment2BindingHdpiImpl(component, view);
        }
        if ("layout-xxxhdpi/wizard_fragment_2_0".equals(tag)) {
          return new WizardFragment2BindingXxxhdpiImpl(component, view);
        }
        if ("layout-xhdpi/wizard_fragment_2_0".equals(tag)) {
          return new WizardFragment2BindingXhdpiImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_fragment_2 is invalid. Received: " + tag);
      }
      // wizard_fragment_3 checks its five density folders first, then sw600dp, then the default.
      // Any order works here because the tag strings are distinct.
      case  LAYOUT_WIZARDFRAGMENT3: {
        if ("layout-mdpi/wizard_fragment_3_0".equals(tag)) {
          return new WizardFragment3BindingMdpiImpl(component, view);
        }
        if ("layout-hdpi/wizard_fragment_3_0".equals(tag)) {
          return new WizardFragment3BindingHdpiImpl(component, view);
        }
        if ("layout-xhdpi/wizard_fragment_3_0".equals(tag)) {
          return new WizardFragment3BindingXhdpiImpl(component, view);
        }
        if ("layout-xxhdpi/wizard_fragment_3_0".equals(tag)) {
          return new WizardFragment3BindingXxhdpiImpl(component, view);
        }
        if ("layout-xxxhdpi/wizard_fragment_3_0".equals(tag)) {
          return new WizardFragment3BindingXxxhdpiImpl(component, view);
        }
        if ("layout-sw600dp/wizard_fragment_3_0".equals(tag)) {
          return new WizardFragment3BindingSw600dpImpl(component, view);
        }
        if ("layout/wizard_fragment_3_0".equals(tag)) {
          return new WizardFragment3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_fragment_3 is invalid. Received: " + tag);
      }
      // wizard_item_visit is an item layout, yet it has seven variants, like the wizard fragments.
      // Each qualifier builds its own binding class.
      case  LAYOUT_WIZARDITEMVISIT: {
        if ("layout-sw600dp/wizard_item_visit_0".equals(tag)) {
          return new WizardItemVisitBindingSw600dpImpl(component, view);
        }
        if ("layout-xhdpi/wizard_item_visit_0".equals(tag)) {
          return new WizardItemVisitBindingXhdpiImpl(component, view);
        }
        if ("layout-xxhdpi/wizard_item_visit_0".equals(tag)) {
          return new WizardItemVisitBindingXxhdpiImpl(component, view);
        }
        if ("layout/wizard_item_visit_0".equals(tag)) {
          return new WizardItemVisitBindingImpl(component, view);
        }
        if ("layout-hdpi/wizard_item_visit_0".equals(tag)) {
          return new WizardItemVisitBindingHdpiImpl(component, view);
        }
        if ("layout-xxxhdpi/wizard_item_visit_0".equals(tag)) {
          return new WizardItemVisitBindingXxxhdpiImpl(component, view);
        }
        if ("layout-mdpi/wizard_item_visit_0".equals(tag)) {
          return new WizardItemVisitBindingMdpiImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_item_visit is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases from 51 to 63. Since every case
    // returns or throws, an id from the first block is the only way to get here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int internalId = 0;
    // SparseIntArray.get returns 0 when the key is absent. So a layout id this mapper never
    // registered comes back as 0 rather than throwing.
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Returning null tells the caller that this mapper does not own the layout. That lets a layout
    // registered elsewhere reach its own mapper, and it happens before any tag is read.
    if(internalId <= 0) {
      return null;
    }
    // The tag is read only after the layout is confirmed as registered here. An untagged view from
    // an unrelated layout therefore returns null above instead of throwing below.
    Object tag = view.getTag();
    // A registered layout whose root view has no tag cannot be matched to any variant. This throws
    // immediately instead of reaching the switch methods, where a null tag would end in
    // IllegalArgumentException.
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // layouts are split into blocks of 50 per lookup method
    switch((internalId - 1) / 50) {
      // Block 0 holds internal ids 1 to 50, the range internalGetViewDataBinding0 has cases for.
      case 0: {
        return internalGetViewDataBinding0(component, view, internalId, tag);
      }
      // Block 1 holds ids 51 to 63. Any block index above 1 falls out of the switch.
      case 1: {
        return internalGetViewDataBinding1(component, view, internalId, tag);
      }
    }
    // This needs (internalId - 1) / 50 to be 2 or more, which would mean an internal id above 100.
    // No constant in this class is that large.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is caught first, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = 0;
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId <= 0) {
      return null;
    }
    // Only the first view's tag is checked. Tags on views[1] and later are never read.
    Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check on the boxed result comes before unboxing. Without it, an unknown tag would
    // throw NullPointerException instead of returning 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call creates a fresh instance. Callers get no shared mapper object from this method.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, its table is filled on first use, which here is the first
   * convertBrIdToString call, not when the outer class loads. It has 35 entries, keys 0 to 34,
   * matching its initial capacity.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      // Key 0 is reserved for "_all". From key 1 on, the names run in alphabetical order, so
      // adding a variable name shifts the ids of every later name.
      sKeys.put(0, "_all");
      sKeys.put(1, "arrivalDate");
      sKeys.put(2, "checkPacked");
      sKeys.put(3, "checkShopList");
      sKeys.put(4, "click");
      sKeys.put(5, "clickBeforeLeaving");
      sKeys.put(6, "clickPreparations");
      sKeys.put(7, "clicker");
      sKeys.put(8, "clickerPicker");
      sKeys.put(9, "clickerSelectAll");
      sKeys.put(10, "comment");
      // Key 11 maps the name "context". Like every other entry, it is only a name string; this
      // table stores no values or objects.
      sKeys.put(11, "context");
      sKeys.put(12, "count");
      sKeys.put(13, "countAll");
      sKeys.put(14, "countPackAll");
      sKeys.put(15, "countPackCheck");
      sKeys.put(16, "countSelect");
      sKeys.put(17, "countSelectOrPack");
      sKeys.put(18, "delete");
      sKeys.put(19, "deleteAll");
      sKeys.put(20, "departureDate");
      sKeys.put(21, "image");
      sKeys.put(22, "imageCollapse");
      sKeys.put(23, "longClicker");
      // Key 24 maps "model". Passing 24 to convertBrIdToString returns this string, the same as
      // the worked example at that method.
      sKeys.put(24, "model");
      sKeys.put(25, "name");
      sKeys.put(26, "onItemClickListener");
      sKeys.put(27, "onSelectClickListener");
      sKeys.put(28, "origName");
      sKeys.put(29, "packed");
      sKeys.put(30, "percent");
      sKeys.put(31, "selectModel");
      sKeys.put(32, "shadowDown");
      sKeys.put(33, "shadowUp");
      sKeys.put(34, "shopList");
    }
  }

  /**
   * Also a nested static class, so its map is filled on the first getLayoutId call. It holds 128
   * entries, one per layout variant tag. Every variant of a layout maps to the same R.layout id,
   * so the mapping can be reversed per layout but not per variant.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(128);

    static {
      // Each key here matches a string that the switch methods accept. A tag added to a switch
      // case but not to this table would still bind, yet getLayoutId would return 0 for it.
      sKeys.put("layout/about_fragment_0", com.caldavik.upack.R.layout.about_fragment);
      sKeys.put("layout-sw600dp/about_fragment_0", com.caldavik.upack.R.layout.about_fragment);
      sKeys.put("layout/base_category_fragment_0", com.caldavik.upack.R.layout.base_category_fragment);
      sKeys.put("layout-sw600dp/base_category_fragment_0", com.caldavik.upack.R.layout.base_category_fragment);
      sKeys.put("layout/base_item_child_0", com.caldavik.upack.R.layout.base_item_child);
      sKeys.put("layout/base_item_child_add_0", com.caldavik.upack.R.layout.base_item_child_add);
      sKeys.put("layout/base_item_fragment_0", com.caldavik.upack.R.layout.base_item_fragment);
      sKeys.put("layout-sw600dp/base_item_fragment_0", com.caldavik.upack.R.layout.base_item_fragment);
      sKeys.put("layout/base_item_group_0", com.caldavik.upack.R.layout.base_item_group);
      sKeys.put("layout/base_item_group_add_0", com.caldavik.upack.R.layout.base_item_group_add);
      sKeys.put("layout/base_item_select_0", com.caldavik.upack.R.layout.base_item_select);
      sKeys.put("layout/base_list_fragment_0", com.caldavik.upack.R.layout.base_list_fragment);
      sKeys.put("layout/base_list_tools_fragment_0", com.caldavik.upack.R.layout.base_list_tools_fragment);
      sKeys.put("layout/base_search_item_0", com.caldavik.upack.R.layout.base_search_item);
      sKeys.put("layout/base_search_item_add_0", com.caldavik.upack.R.layout.base_search_item_add);
      sKeys.put("layout/base_search_item_plus_0", com.caldavik.upack.R.layout.base_search_item_plus);
      sKeys.put("layout/base_search_title_0", com.caldavik.upack.R.layout.base_search_title);
      sKeys.put("layout/calendar_0", com.caldavik.upack.R.layout.calendar);
      sKeys.put("layout/cell_calendar_0", com.caldavik.upack.R.layout.cell_calendar);
      // These six cell_weather keys collapse to one R.layout.cell_weather, mirroring the six
      // checks in the first switch method.
      sKeys.put("layout-mdpi/cell_weather_0", com.caldavik.upack.R.layout.cell_weather);
      sKeys.put("layout/cell_weather_0", com.caldavik.upack.R.layout.cell_weather);
      sKeys.put("layout-xxxhdpi/cell_weather_0", com.caldavik.upack.R.layout.cell_weather);
      sKeys.put("layout-xxhdpi/cell_weather_0", com.caldavik.upack.R.layout.cell_weather);
      sKeys.put("layout-hdpi/cell_weather_0", com.caldavik.upack.R.layout.cell_weather);
      sKeys.put("layout-xhdpi/cell_weather_0", com.caldavik.upack.R.layout.cell_weather);
      sKeys.put("layout/cell_weather_empty_0", com.caldavik.upack.R.layout.cell_weather_empty);
      // All eight dialog_poll tags, including both smallest-width ones, resolve to one
      // R.layout.dialog_poll.
      sKeys.put("layout-hdpi/dialog_poll_0", com.caldavik.upack.R.layout.dialog_poll);
      sKeys.put("layout-xxxhdpi/dialog_poll_0", com.caldavik.upack.R.layout.dialog_poll);
      sKeys.put("layout-mdpi/dialog_poll_0", com.caldavik.upack.R.layout.dialog_poll);
      sKeys.put("layout-sw720dp/dialog_poll_0", com.caldavik.upack.R.layout.dialog_poll);
      sKeys.put("layout-xxhdpi/dialog_poll_0", com.caldavik.upack.R.layout.dialog_poll);
      sKeys.put("layout-xhdpi/dialog_poll_0", com.caldavik.upack.R.layout.dialog_poll);
      sKeys.put("layout-sw600dp/dialog_poll_0", com.caldavik.upack.R.layout.dialog_poll);
      sKeys.put("layout/dialog_poll_0", com.caldavik.upack.R.layout.dialog_poll);
      sKeys.put("layout/dialog_question_0", com.caldavik.upack.R.layout.dialog_question);
      sKeys.put("layout-sw600dp/form_category_fragment_0", com.caldavik.upack.R.layout.form_category_fragment);
      sKeys.put("layout/form_category_fragment_0", com.caldavik.upack.R.layout.form_category_fragment);
      sKeys.put("layout/form_item_child_0", com.caldavik.upack.R.layout.form_item_child);
      sKeys.put("layout/form_item_child_add_0", com.caldavik.upack.R.layout.form_item_child_add);
      sKeys.put("layout-xxhdpi/form_item_fragment_0", com.caldavik.upack.R.layout.form_item_fragment);
      sKeys.put("layout-xxxhdpi/form_item_fragment_0", com.caldavik.upack.R.layout.form_item_fragment);
      sKeys.put("layout-xhdpi/form_item_fragment_0", com.caldavik.upack.R.layout.form_item_fragment);
      sKeys.put("layout-mdpi/form_item_fragment_0", com.caldavik.upack.R.layout.form_item_fragment);
      sKeys.put("layout-hdpi/form_item_fragment_0", com.caldavik.upack.R.layout.form_item_fragment);
      sKeys.put("layout/form_item_fragment_0", com.caldavik.upack.R.layout.form_item_fragment);
      sKeys.put("layout-sw600dp/form_item_fragment_0", com.caldavik.upack.R.layout.form_item_fragment);
      sKeys.put("layout/form_item_group_0", com.caldavik.upack.R.layout.form_item_group);
      sKeys.put("layout/form_item_group_add_0", com.caldavik.upack.R.layout.form_item_group_add);
      sKeys.put("layout/form_item_select_0", com.caldavik.upack.R.layout.form_item_select);
      sKeys.put("layout/form_list_fragment_0", com.caldavik.upack.R.layout.form_list_fragment);
      sKeys.put("layout-sw600dp/gallery_item_0", com.caldavik.upack.R.layout.gallery_item);
      sKeys.put("layout/gallery_item_0", com.caldavik.upack.R.layout.gallery_item);
      sKeys.put("layout/help_fragment_0", com.caldavik.upack.R.layout.help_fragment);
      sKeys.put("layout-sw600dp/help_fragment_0", com.caldavik.upack.R.layout.help_fragment);
      sKeys.put("layout/import_fragment_0", com.caldavik.upack.R.layout.import_fragment);
      sKeys.put("layout/import_list_item_0", com.caldavik.upack.R.layout.import_list_item);
      sKeys.put("layout/lang_fragment_0", com.caldavik.upack.R.layout.lang_fragment);
      sKeys.put("layout/lang_item_0", com.caldavik.upack.R.layout.lang_item);
      sKeys.put("layout/pack_list_activity_0", com.caldavik.upack.R.layout.pack_list_activity);
      sKeys.put("layout/pack_list_dialog_0", com.caldavik.upack.R.layout.pack_list_dialog);
      sKeys.put("layout/pack_list_edit_fragment_0", com.caldavik.upack.R.layout.pack_list_edit_fragment);
      sKeys.put("layout-sw600dp/pack_list_edit_fragment_0", com.caldavik.upack.R.layout.pack_list_edit_fragment);
      sKeys.put("layout-xhdpi/pack_list_edit_fragment_0", com.caldavik.upack.R.layout.pack_list_edit_fragment);
      sKeys.put("layout-xxhdpi/pack_list_edit_fragment_0", com.caldavik.upack.R.layout.pack_list_edit_fragment);
      sKeys.put("layout-mdpi/pack_list_edit_fragment_0", com.caldavik.upack.R.layout.pack_list_edit_fragment);
      sKeys.put("layout-xxxhdpi/pack_list_edit_fragment_0", com.caldavik.upack.R.layout.pack_list_edit_fragment);
      sKeys.put("layout-hdpi/pack_list_edit_fragment_0", com.caldavik.upack.R.layout.pack_list_edit_fragment);
      sKeys.put("layout/pack_list_fragment_0", com.caldavik.upack.R.layout.pack_list_fragment);
      sKeys.put("layout-sw600dp/pack_list_fragment_0", com.caldavik.upack.R.layout.pack_list_fragment);
      sKeys.put("layout/pack_list_from_exist_0", com.caldavik.upack.R.layout.pack_list_from_exist);
      sKeys.put("layout/pack_list_item_0", com.caldavik.upack.R.layout.pack_list_item);
      sKeys.put("layout/pack_list_new_0", com.caldavik.upack.R.layout.pack_list_new);
      sKeys.put("layout/packing_all_fragment_0", com.caldavik.upack.R.layout.packing_all_fragment);
      sKeys.put("layout/packing_item_child_0", com.caldavik.upack.R.layout.packing_item_child);
      sKeys.put("layout/packing_item_child_add_0", com.caldavik.upack.R.layout.packing_item_child_add);
      sKeys.put("layout/packing_item_group_0", com.caldavik.upack.R.layout.packing_item_group);
      // The eight packing_list_fragment tags, including sw720dp, resolve to one
      // R.layout.packing_list_fragment. They mirror that layout's eight checks in the first switch
      // method.
      sKeys.put("layout-hdpi/packing_list_fragment_0", com.caldavik.upack.R.layout.packing_list_fragment);
      sKeys.put("layout/packing_list_fragment_0", com.caldavik.upack.R.layout.packing_list_fragment);
      sKeys.put("layout-sw600dp/packing_list_fragment_0", com.caldavik.upack.R.layout.packing_list_fragment);
      sKeys.put("layout-xxhdpi/packing_list_fragment_0", com.caldavik.upack.R.layout.packing_list_fragment);
      sKeys.put("layout-xxxhdpi/packing_list_fragment_0", com.caldavik.upack.R.layout.packing_list_fragment);
      sKeys.put("layout-sw720dp/packing_list_fragment_0", com.caldavik.upack.R.layout.packing_list_fragment);
      sKeys.put("layout-xhdpi/packing_list_fragment_0", com.caldavik.upack.R.layout.packing_list_fragment);
      sKeys.put("layout-mdpi/packing_list_fragment_0", com.caldavik.upack.R.layout.packing_list_fragment);
      sKeys.put("layout/packing_un_pack_fragment_0", com.caldavik.upack.R.layout.packing_un_pack_fragment);
      sKeys.put("layout/picker_onboard_0", com.caldavik.upack.R.layout.picker_onboard);
      sKeys.put("layout/reminder_fragment_0", com.caldavik.upack.R.layout.reminder_fragment);
      sKeys.put("layout-sw600dp/search_fragment_0", com.caldavik.upack.R.layout.search_fragment);
      sKeys.put("layout/search_fragment_0", com.caldavik.upack.R.layout.search_fragment);
      sKeys.put("layout-sw600dp/setting_fragment_0", com.caldavik.upack.R.layout.setting_fragment);
      sKeys.put("layout/setting_fragment_0", com.caldavik.upack.R.layout.setting_fragment);
      sKeys.put("layout/shop_item_child_0", com.caldavik.upack.R.layout.shop_item_child);
      sKeys.put("layout/shop_item_list_0", com.caldavik.upack.R.layout.shop_item_list);
      sKeys.put("layout-sw600dp/shop_list_fragment_0", com.caldavik.upack.R.layout.shop_list_fragment);
      sKeys.put("layout/shop_list_fragment_0", com.caldavik.upack.R.layout.shop_list_fragment);
      sKeys.put("layout/shopping_all_fragment_0", com.caldavik.upack.R.layout.shopping_all_fragment);
      sKeys.put("layout/shopping_no_shop_fragment_0", com.caldavik.upack.R.layout.shopping_no_shop_fragment);
      sKeys.put("layout/switch_shablon_0", com.caldavik.upack.R.layout.switch_shablon);
      sKeys.put("layout/sync_fragment_0", com.caldavik.upack.R.layout.sync_fragment);
      sKeys.put("layout/wizard_fragment_0", com.caldavik.upack.R.layout.wizard_fragment);
      // wizard_fragment_1 tags end in "_1_0", so they never collide with the wizard_fragment tag
      // above. Each of the seven keys maps to R.layout.wizard_fragment_1.
      sKeys.put("layout-xxhdpi/wizard_fragment_1_0", com.caldavik.upack.R.layout.wizard_fragment_1);
      sKeys.put("layout-sw600dp/wizard_fragment_1_0", com.caldavik.upack.R.layout.wizard_fragment_1);
      sKeys.put("layout/wizard_fragment_1_0", com.caldavik.upack.R.layout.wizard_fragment_1);
      sKeys.put("layout-mdpi/wizard_fragment_1_0", com.caldavik.upack.R.layout.wizard_fragment_1);
      sKeys.put("layout-hdpi/wizard_fragment_1_0", com.caldavik.upack.R.layout.wizard_fragment_1);
      sKeys.put("layout-xhdpi/wizard_fragment_1_0", com.caldavik.upack.R.layout.wizard_fragment_1);
      sKeys.put("layout-xxxhdpi/wizard_fragment_1_0", com.caldavik.upack.R.layout.wizard_fragment_1);
      sKeys.put("layout-sw600dp/wizard_fragment_2_0", com.caldavik.upack.R.layout.wizard_fragment_2);
      sKeys.put("layout/wizard_fragment_2_0", com.caldavik.upack.R.layout.wizard_fragment_2);
      sKeys.put("layout-mdpi/wizard_fragment_2_0", com.caldavik.upack.R.layout.wizard_fragment_2);
      sKeys.put("layout-xxhdpi/wizard_fragment_2_0", com.caldavik.upack.R.layout.wizard_fragment_2);
      sKeys.put("layout-hdpi/wizard_fragment_2_0", com.caldavik.upack.R.layout.wizard_fragment_2);
      sKeys.put("layout-xxxhdpi/wizard_fragment_2_0", com.caldavik.upack.R.layout.wizard_fragment_2);
      sKeys.put("layout-xhdpi/wizard_fragment_2_0", com.caldavik.upack.R.layout.wizard_fragment_2);
      sKeys.put("layout-mdpi/wizard_fragment_3_0", com.caldavik.upack.R.layout.wizard_fragment_3);
      sKeys.put("layout-hdpi/wizard_fragment_3_0", com.caldavik.upack.R.layout.wizard_fragment_3);
      sKeys.put("layout-xhdpi/wizard_fragment_3_0", com.caldavik.upack.R.layout.wizard_fragment_3);
      sKeys.put("layout-xxhdpi/wizard_fragment_3_0", com.caldavik.upack.R.layout.wizard_fragment_3);
      sKeys.put("layout-xxxhdpi/wizard_fragment_3_0", com.caldavik.upack.R.layout.wizard_fragment_3);
      sKeys.put("layout-sw600dp/wizard_fragment_3_0", com.caldavik.upack.R.layout.wizard_fragment_3);
      sKeys.put("layout/wizard_fragment_3_0", com.caldavik.upack.R.layout.wizard_fragment_3);
      sKeys.put("layout-sw600dp/wizard_item_visit_0", com.caldavik.upack.R.layout.wizard_item_visit);
      sKeys.put("layout-xhdpi/wizard_item_visit_0", com.caldavik.upack.R.layout.wizard_item_visit);
      sKeys.put("layout-xxhdpi/wizard_item_visit_0", com.caldavik.upack.R.layout.wizard_item_visit);
      sKeys.put("layout/wizard_item_visit_0", com.caldavik.upack.R.layout.wizard_item_visit);
      sKeys.put("layout-hdpi/wizard_item_visit_0", com.caldavik.upack.R.layout.wizard_item_visit);
      sKeys.put("layout-xxxhdpi/wizard_item_visit_0", com.caldavik.upack.R.layout.wizard_item_visit);
      // Last of the 128 entries. The seven wizard_item_visit tags, from the default through mdpi,
      // all resolve to R.layout.wizard_item_visit.
      sKeys.put("layout-mdpi/wizard_item_visit_0", com.caldavik.upack.R.layout.wizard_item_visit);
    }
  }
}
