/*
 * Turns a layout resource id plus an inflated root view into the matching binding object, and
 * turns a view's tag string back into a layout id. getDataBinder switches on the layout id.
 * Layouts with a single form are bound through their binding class's static bind method. Layouts
 * that come in several resource-folder forms read the view's tag and construct the implementation
 * class named for that form. getLayoutId works the other way, switching on the tag's hash and
 * confirming the text with equals, while convertBrIdToString maps a small integer to a property
 * name from a fixed table; no state is kept between calls, so the methods may be called in any
 * order.
 */
package android.databinding;

import android.view.View;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.AboutFragmentBindingImpl;
import com.caldavik.upack.databinding.AboutFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.BaseCategoryFragmentBindingImpl;
import com.caldavik.upack.databinding.BaseCategoryFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.BaseItemChildAddBinding;
import com.caldavik.upack.databinding.BaseItemChildBinding;
import com.caldavik.upack.databinding.BaseItemFragmentBindingImpl;
import com.caldavik.upack.databinding.BaseItemFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.BaseItemGroupAddBinding;
import com.caldavik.upack.databinding.BaseItemGroupBinding;
import com.caldavik.upack.databinding.BaseItemSelectBinding;
import com.caldavik.upack.databinding.BaseListFragmentBinding;
import com.caldavik.upack.databinding.BaseListToolsFragmentBinding;
import com.caldavik.upack.databinding.BaseSearchItemAddBinding;
import com.caldavik.upack.databinding.BaseSearchItemBinding;
import com.caldavik.upack.databinding.BaseSearchItemPlusBinding;
import com.caldavik.upack.databinding.BaseSearchTitleBinding;
import com.caldavik.upack.databinding.CalendarBinding;
import com.caldavik.upack.databinding.CellCalendarBinding;
import com.caldavik.upack.databinding.CellWeatherBindingHdpiImpl;
import com.caldavik.upack.databinding.CellWeatherBindingImpl;
import com.caldavik.upack.databinding.CellWeatherBindingMdpiImpl;
import com.caldavik.upack.databinding.CellWeatherBindingXhdpiImpl;
import com.caldavik.upack.databinding.CellWeatherBindingXxhdpiImpl;
import com.caldavik.upack.databinding.CellWeatherBindingXxxhdpiImpl;
import com.caldavik.upack.databinding.CellWeatherEmptyBinding;
import com.caldavik.upack.databinding.DialogPollBindingHdpiImpl;
import com.caldavik.upack.databinding.DialogPollBindingImpl;
import com.caldavik.upack.databinding.DialogPollBindingMdpiImpl;
import com.caldavik.upack.databinding.DialogPollBindingSw600dpImpl;
import com.caldavik.upack.databinding.DialogPollBindingSw720dpImpl;
import com.caldavik.upack.databinding.DialogPollBindingXhdpiImpl;
import com.caldavik.upack.databinding.DialogPollBindingXxhdpiImpl;
import com.caldavik.upack.databinding.DialogPollBindingXxxhdpiImpl;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.databinding.FormCategoryFragmentBindingImpl;
import com.caldavik.upack.databinding.FormCategoryFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.FormItemChildAddBinding;
import com.caldavik.upack.databinding.FormItemChildBinding;
import com.caldavik.upack.databinding.FormItemFragmentBindingHdpiImpl;
import com.caldavik.upack.databinding.FormItemFragmentBindingImpl;
import com.caldavik.upack.databinding.FormItemFragmentBindingMdpiImpl;
import com.caldavik.upack.databinding.FormItemFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.FormItemFragmentBindingXhdpiImpl;
import com.caldavik.upack.databinding.FormItemFragmentBindingXxhdpiImpl;
import com.caldavik.upack.databinding.FormItemFragmentBindingXxxhdpiImpl;
import com.caldavik.upack.databinding.FormItemGroupAddBinding;
import com.caldavik.upack.databinding.FormItemGroupBinding;
import com.caldavik.upack.databinding.FormItemSelectBinding;
import com.caldavik.upack.databinding.FormListFragmentBinding;
import com.caldavik.upack.databinding.GalleryItemBindingImpl;
import com.caldavik.upack.databinding.GalleryItemBindingSw600dpImpl;
import com.caldavik.upack.databinding.HelpFragmentBindingImpl;
import com.caldavik.upack.databinding.HelpFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.ImportFragmentBinding;
import com.caldavik.upack.databinding.ImportListItemBinding;
import com.caldavik.upack.databinding.LangFragmentBinding;
import com.caldavik.upack.databinding.LangItemBinding;
import com.caldavik.upack.databinding.PackListActivityBinding;
import com.caldavik.upack.databinding.PackListDialogBinding;
import com.caldavik.upack.databinding.PackListEditFragmentBindingHdpiImpl;
import com.caldavik.upack.databinding.PackListEditFragmentBindingImpl;
import com.caldavik.upack.databinding.PackListEditFragmentBindingMdpiImpl;
import com.caldavik.upack.databinding.PackListEditFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.PackListEditFragmentBindingXhdpiImpl;
import com.caldavik.upack.databinding.PackListEditFragmentBindingXxhdpiImpl;
import com.caldavik.upack.databinding.PackListEditFragmentBindingXxxhdpiImpl;
import com.caldavik.upack.databinding.PackListFragmentBindingImpl;
import com.caldavik.upack.databinding.PackListFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.PackListFromExistBinding;
import com.caldavik.upack.databinding.PackListItemBinding;
import com.caldavik.upack.databinding.PackListNewBinding;
import com.caldavik.upack.databinding.PackingAllFragmentBinding;
import com.caldavik.upack.databinding.PackingItemChildAddBinding;
import com.caldavik.upack.databinding.PackingItemChildBinding;
import com.caldavik.upack.databinding.PackingItemGroupBinding;
import com.caldavik.upack.databinding.PackingListFragmentBindingHdpiImpl;
import com.caldavik.upack.databinding.PackingListFragmentBindingImpl;
import com.caldavik.upack.databinding.PackingListFragmentBindingMdpiImpl;
import com.caldavik.upack.databinding.PackingListFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.PackingListFragmentBindingSw720dpImpl;
import com.caldavik.upack.databinding.PackingListFragmentBindingXhdpiImpl;
import com.caldavik.upack.databinding.PackingListFragmentBindingXxhdpiImpl;
import com.caldavik.upack.databinding.PackingListFragmentBindingXxxhdpiImpl;
import com.caldavik.upack.databinding.PackingUnPackFragmentBinding;
import com.caldavik.upack.databinding.PickerOnboardBinding;
import com.caldavik.upack.databinding.ReminderFragmentBinding;
import com.caldavik.upack.databinding.SearchFragmentBindingImpl;
import com.caldavik.upack.databinding.SearchFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.SettingFragmentBindingImpl;
import com.caldavik.upack.databinding.SettingFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.ShopItemChildBinding;
import com.caldavik.upack.databinding.ShopItemListBinding;
import com.caldavik.upack.databinding.ShopListFragmentBindingImpl;
import com.caldavik.upack.databinding.ShopListFragmentBindingSw600dpImpl;
import com.caldavik.upack.databinding.ShoppingAllFragmentBinding;
import com.caldavik.upack.databinding.ShoppingNoShopFragmentBinding;
import com.caldavik.upack.databinding.SwitchShablonBinding;
import com.caldavik.upack.databinding.SyncFragmentBinding;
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
import com.caldavik.upack.databinding.WizardFragmentBinding;
import com.caldavik.upack.databinding.WizardItemVisitBindingHdpiImpl;
import com.caldavik.upack.databinding.WizardItemVisitBindingImpl;
import com.caldavik.upack.databinding.WizardItemVisitBindingMdpiImpl;
import com.caldavik.upack.databinding.WizardItemVisitBindingSw600dpImpl;
import com.caldavik.upack.databinding.WizardItemVisitBindingXhdpiImpl;
import com.caldavik.upack.databinding.WizardItemVisitBindingXxhdpiImpl;
import com.caldavik.upack.databinding.WizardItemVisitBindingXxxhdpiImpl;

/**
 * Package-private mapper with no instance fields. Each method's result depends only on its
 * arguments and on constants, so one instance can be shared by any number of callers. getLayoutId
 * and getDataBinder can be chained: the id found for a view's tag can be passed back with that
 * view to get its binding.
 */
class DataBinderMapper  {
  final static int TARGET_MIN_SDK = 16;

  /**
   * Nothing needs setting up, because the lookup tables are switch statements and a static array,
   * not fields filled in here.
   */
  public DataBinderMapper() {
  }

  /**
   * Returns the binding for one root view inflated from layoutId, or null when the id is not one
   * of the cases below. For layouts with several forms, the view's tag must already hold a string
   * naming the folder and layout, because the layout id is shared by all forms and only the tag
   * tells them apart. bindingComponent is passed through unchanged to whichever constructor or
   * bind method is chosen; this method neither reads nor checks it.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Each case label is an R.layout constant, and Java requires switch labels to be distinct
    // constants, so a given layout id reaches at most one branch.
    switch(layoutId) {
      // about_fragment has a default form and a sw600dp form, so the tag decides which
      // implementation class is built. Example: a view tagged "layout-sw600dp/about_fragment_0"
      // fails the first test, passes the second and gets an AboutFragmentBindingSw600dpImpl.
      case R.layout.about_fragment: {
      // Reading the tag once lets the null check and the string comparisons below all work on the
      // same value.
      final Object tag = view.getTag();
      // Without a tag the view cannot be matched to any form, so the call fails with a
      // RuntimeException instead of falling back to the default class. The same check opens each
      // multi-form case further down.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The comparison is written constant.equals(tag), so a tag that is not a String, an Integer
      // for instance, simply fails to match instead of throwing. The tags tested in one block are
      // distinct strings, so at most one test can succeed and the order of the tests does not
      // change the result.
      if ("layout/about_fragment_0".equals(tag)) {
                    return new AboutFragmentBindingImpl(bindingComponent, view);
                }
                if ("layout-sw600dp/about_fragment_0".equals(tag)) {
                    return new AboutFragmentBindingSw600dpImpl(bindingComponent, view);
                }
      // Reached when the tag is non-null but matches neither form, for example a tag from another
      // layout such as "layout/help_fragment_0". The message includes the received tag so the bad
      // value is visible in the stack trace.
      throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
      }
      // base_category_fragment tests the sw600dp form before the default one, the reverse of
      // about_fragment. Because each test is an exact string match, swapping them returns the same
      // class for the same tag.
      case R.layout.base_category_fragment: {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout-sw600dp/base_category_fragment_0".equals(tag)) {
                    return new BaseCategoryFragmentBindingSw600dpImpl(bindingComponent, view);
                }
                if ("layout/base_category_fragment_0".equals(tag)) {
                    return new BaseCategoryFragmentBindingImpl(bindingComponent, view);
                }
      throw new IllegalArgumentException("The tag for base_category_fragment is invalid. Received: " + tag);
      }
      // Single-form layouts skip the tag check here and hand off to the binding class's static
      // bind(view, component). Any checking of the view is left to that method; a null tag does
      // not stop the call at this level.
      case R.layout.base_item_child:
      return BaseItemChildBinding.bind(view, bindingComponent);
      case R.layout.base_item_child_add:
      return BaseItemChildAddBinding.bind(view, bindingComponent);
      // base_item_fragment follows the same two-form pattern as about_fragment, testing the
      // default tag first and the sw600dp tag second.
      case R.layout.base_item_fragment: {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/base_item_fragment_0".equals(tag)) {
                    return new BaseItemFragmentBindingImpl(bindingComponent, view);
                }
                if ("layout-sw600dp/base_item_fragment_0".equals(tag)) {
                    return new BaseItemFragmentBindingSw600dpImpl(bindingComponent, view);
                }
      throw new IllegalArgumentException("The tag for base_item_fragment is invalid. Received: " + tag);
      }
      // From here through base_search_title each layout has a single form, so each case is a
      // direct return; the return ends the case, which is why no break is needed between them.
      case R.layout.base_item_group:
      return BaseItemGroupBinding.bind(view, bindingComponent);
      case R.layout.base_item_group_add:
      return BaseItemGroupAddBinding.bind(view, bindingComponent);
      case R.layout.base_item_select:
      return BaseItemSelectBinding.bind(view, bindingComponent);
      case R.layout.base_list_fragment:
      return BaseListFragmentBinding.bind(view, bindingComponent);
      case R.layout.base_list_tools_fragment:
      return BaseListToolsFragmentBinding.bind(view, bindingComponent);
      case R.layout.base_search_item:
      return BaseSearchItemBinding.bind(view, bindingComponent);
      case R.layout.base_search_item_add:
      return BaseSearchItemAddBinding.bind(view, bindingComponent);
      case R.layout.base_search_item_plus:
      return BaseSearchItemPlusBinding.bind(view, bindingComponent);
      case R.layout.base_search_title:
      return BaseSearchTitleBinding.bind(view, bindingComponent);
      // calendar and cell_calendar are separate layout ids with separate binding classes, so a
      // view passed under one id goes to a different bind method than it would under the other.
      case R.layout.calendar:
      return CalendarBinding.bind(view, bindingComponent);
      case R.layout.cell_calendar:
      return CellCalendarBinding.bind(view, bindingComponent);
      // cell_weather has six forms: the default folder and five density folders, mdpi, hdpi,
      // xhdpi, xxhdpi and xxxhdpi. It has no sw600dp form, so a tag such as
      // "layout-sw600dp/cell_weather_0" falls through to the IllegalArgumentException at the end
      // of this block.
      case R.layout.cell_weather: {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/cell_weather_0".equals(tag)) {
                    return new CellWeatherBindingImpl(bindingComponent, view);
                }
                // Density tags differ from one another only in the folder part, so
                // "layout-hdpi/cell_weather_0" and "layout-xhdpi/cell_weather_0" are different
                // strings and cannot both match one tag.
                if ("layout-hdpi/cell_weather_0".equals(tag)) {
                    return new CellWeatherBindingHdpiImpl(bindingComponent, view);
                }
                if ("layout-mdpi/cell_weather_0".equals(tag)) {
                    return new CellWeatherBindingMdpiImpl(bindingComponent, view);
                }
                if ("layout-xxxhdpi/cell_weather_0".equals(tag)) {
                    return new CellWeatherBindingXxxhdpiImpl(bindingComponent, view);
                }
                if ("layout-xxhdpi/cell_weather_0".equals(tag)) {
                    return new CellWeatherBindingXxhdpiImpl(bindingComponent, view);
                }
                if ("layout-xhdpi/cell_weather_0".equals(tag)) {
                    return new CellWeatherBindingXhdpiImpl(bindingComponent, view);
                }
      // A tag for a folder not tested above, such as a new variant of cell_weather, or a misspelt
      // tag ends here; it throws until a test and implementation class for it are added to this
      // block.
      throw new IllegalArgumentException("The tag for cell_weather is invalid. Received: " + tag);
      }
      // cell_weather_empty is its own layout id with one form; it does not share the tag checks of
      // cell_weather even though the names begin alike.
      case R.layout.cell_weather_empty:
      return CellWeatherEmptyBinding.bind(view, bindingComponent);
      // dialog_poll has eight forms, the most of any layout here alongside packing_list_fragment:
      // the default folder, two smallest-width folders (sw600dp and sw720dp) and five density
      // folders.
      case R.layout.dialog_poll: {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout-xhdpi/dialog_poll_0".equals(tag)) {
                    return new DialogPollBindingXhdpiImpl(bindingComponent, view);
                }
                if ("layout-mdpi/dialog_poll_0".equals(tag)) {
                    return new DialogPollBindingMdpiImpl(bindingComponent, view);
                }
                if ("layout-hdpi/dialog_poll_0".equals(tag)) {
                    return new DialogPollBindingHdpiImpl(bindingComponent, view);
                }
                if ("layout-xxhdpi/dialog_poll_0".equals(tag)) {
                    return new DialogPollBindingXxhdpiImpl(bindingComponent, view);
                }
                // sw600dp and sw720dp are separate tags with separate classes. Matching is by
                // exact string, not by resource-qualifier rules, so a view tagged for sw720dp
                // never falls back to the sw600dp class here.
                if ("layout-sw600dp/dialog_poll_0".equals(tag)) {
                    return new DialogPollBindingSw600dpImpl(bindingComponent, view);
                }
                if ("layout-xxxhdpi/dialog_poll_0".equals(tag)) {
                    return new DialogPollBindingXxxhdpiImpl(bindingComponent, view);
                }
                if ("layout-sw720dp/dialog_poll_0".equals(tag)) {
                    return new DialogPollBindingSw720dpImpl(bindingComponent, view);
                }
                // The default form is tested last in this block, yet the test is still an exact
                // match, so "layout/dialog_poll_0" is not shadowed by the density tests before it
                // and reaches DialogPollBindingImpl.
                if ("layout/dialog_poll_0".equals(tag)) {
                    return new DialogPollBindingImpl(bindingComponent, view);
                }
      throw new IllegalArgumentException("The tag for dialog_poll is invalid. Received: " + tag);
      }
      // dialog_question has a single form and binds through its static bind method without a tag
      // check at this level.
      case R.layout.dialog_question:
      return DialogQuestionBinding.bind(view, bindingComponent);
      // form_category_fragment has only the default and sw600dp forms; a density-folder tag for it
      // throws the IllegalArgumentException below.
      case R.layout.form_category_fragment: {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/form_category_fragment_0".equals(tag)) {
                    return new FormCategoryFragmentBindingImpl(bindingComponent, view);
                }
                if ("layout-sw600dp/form_category_fragment_0".equals(tag)) {
                    return new FormCategoryFragmentBindingSw600dpImpl(bindingComponent, view);
                }
      throw new IllegalArgumentException("The tag for form_category_fragment is invalid. Received: " + tag);
      }
      case R.layout.form_item_child:
      return FormItemChildBinding.bind(view, bindingComponent);
      case R.layout.form_item_child_add:
      return FormItemChildAddBinding.bind(view, bindingComponent);
      // form_item_fragment has seven forms: the default, sw600dp and the five density folders, but
      // no sw720dp form. The tests begin with the density folders and end with the default; that
      // order has no effect on the result because each test is an exact string comparison.
      case R.layout.form_item_fragment: {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout-xxhdpi/form_item_fragment_0".equals(tag)) {
                    return new FormItemFragmentBindingXxhdpiImpl(bindingComponent, view);
                }
                if ("layout-xxxhdpi/form_item_fragment_0".equals(tag)) {
                    return new FormItemFragmentBindingXxxhdpiImpl(bindingComponent, view);
                }
                if ("layout-hdpi/form_item_fragment_0".equals(tag)) {
                    return new FormItemFragmentBindingHdpiImpl(bindingComponent, view);
                }
                if ("layout-xhdpi/form_item_fragment_0".equals(tag)) {
                    return new FormItemFragmentBindingXhdpiImpl(bindingComponent, view);
                }
                if ("layout-mdpi/form_item_fragment_0".equals(tag)) {
                    return new FormItemFragmentBindingMdpiImpl(bindingComponent, view);
                }
                if ("layout-sw600dp/form_item_fragment_0".equals(tag)) {
                    return new FormItemFragmentBindingSw600dpImpl(bindingComponent, view);
                }
                if ("layout/form_item_fragment_0".equals(tag)) {
                    return new FormItemFragmentBindingImpl(bindingComponent, view);
                }
      // Seven tags are accepted in this block, and getLayoutId accepts the same seven tags,
      // mapping each one back to R.layout.form_item_fragment.
      throw new IllegalArgumentException("The tag for form_item_fragment is invalid. Received: " + tag);
      }
      // form_item_group and form_item_group_add are distinct layouts; the _add suffix selects a
      // different binding class, not a variant of the same one, so it needs no tag test.
      case R.layout.form_item_group:
      return FormItemGroupBinding.bind(view, bindingComponent);
      case R.layout.form_item_group_add:
      return FormItemGroupAddBinding.bind(view, bindingComponent);
      case R.layout.form_item_select:
      return FormItemSelectBinding.bind(view, bindingComponent);
      case R.layout.form_list_fragment:
      return FormListFragmentBinding.bind(view, bindingComponent);
      // gallery_item has an sw600dp form and a default form, tested in that order; any other tag
      // throws.
      case R.layout.gallery_item: {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout-sw600dp/gallery_item_0".equals(tag)) {
                    return new GalleryItemBindingSw600dpImpl(bindingComponent, view);
                }
                if ("layout/gallery_item_0".equals(tag)) {
                    return new GalleryItemBindingImpl(bindingComponent, view);
                }
      throw new IllegalArgumentException("The tag for gallery_item is invalid. Received: " + tag);
      }
      // help_fragment: default then sw600dp, the same two-form shape as about_fragment and
      // search_fragment.
      case R.layout.help_fragment: {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/help_fragment_0".equals(tag)) {
                    return new HelpFragmentBindingImpl(bindingComponent, view);
                }
                if ("layout-sw600dp/help_fragment_0".equals(tag)) {
                    return new HelpFragmentBindingSw600dpImpl(bindingComponent, view);
                }
      throw new IllegalArgumentException("The tag for help_fragment is invalid. Received: " + tag);
      }
      // import_fragment and import_list_item each have a single form and bind directly.
      case R.layout.import_fragment:
      return ImportFragmentBinding.bind(view, bindingComponent);
      case R.layout.import_list_item:
      return ImportListItemBinding.bind(view, bindingComponent);
      case R.layout.lang_fragment:
      return LangFragmentBinding.bind(view, bindingComponent);
      case R.layout.lang_item:
      return LangItemBinding.bind(view, bindingComponent);
      // pack_list_activity and pack_list_dialog each have one form; neither reads the view's tag
      // at this level.
      case R.layout.pack_list_activity:
      return PackListActivityBinding.bind(view, bindingComponent);
      case R.layout.pack_list_dialog:
      return PackListDialogBinding.bind(view, bindingComponent);
      // pack_list_edit_fragment has seven forms: the default, sw600dp and five density folders.
      // The tests start with xxxhdpi and put the default second; the order still has no bearing on
      // which class is returned.
      case R.layout.pack_list_edit_fragment: {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout-xxxhdpi/pack_list_edit_fragment_0".equals(tag)) {
                    return new PackListEditFragmentBindingXxxhdpiImpl(bindingComponent, view);
                }
                if ("layout/pack_list_edit_fragment_0".equals(tag)) {
                    return new PackListEditFragmentBindingImpl(bindingComponent, view);
                }
                if ("layout-xxhdpi/pack_list_edit_fragment_0".equals(tag)) {
                    return new PackListEditFragmentBindingXxhdpiImpl(bindingComponent, view);
                }
                if ("layout-hdpi/pack_list_edit_fragment_0".equals(tag)) {
                    return new PackListEditFragmentBindingHdpiImpl(bindingComponent, view);
                }
                if ("layout-sw600dp/pack_list_edit_fragment_0".equals(tag)) {
                    return new PackListEditFragmentBindingSw600dpImpl(bindingComponent, view);
                }
                if ("layout-mdpi/pack_list_edit_fragment_0".equals(tag)) {
                    return new PackListEditFragmentBindingMdpiImpl(bindingComponent, view);
                }
                if ("layout-xhdpi/pack_list_edit_fragment_0".equals(tag)) {
                    return new PackListEditFragmentBindingXhdpiImpl(bindingComponent, view);
                }
      // A tag belonging to pack_list_fragment, a different layout id, also ends here, since this
      // block only recognises pack_list_edit_fragment tags. A view passed with the wrong one of
      // these two related ids therefore throws instead of getting the wrong class.
      throw new IllegalArgumentException("The tag for pack_list_edit_fragment is invalid. Received: " + tag);
      }
      // pack_list_fragment has only the sw600dp and default forms.
      case R.layout.pack_list_fragment: {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout-sw600dp/pack_list_fragment_0".equals(tag)) {
                    return new PackListFragmentBindingSw600dpImpl(bindingComponent, view);
                }
                if ("layout/pack_list_fragment_0".equals(tag)) {
                    return new PackListFragmentBindingImpl(bindingComponent, view);
                }
      throw new IllegalArgumentException("The tag for pack_list_fragment is invalid. Received: " + tag);
      }
      // The next seven layouts, pack_list_from_exist through packing_item_group, each have one
      // form and bind through their static bind methods.
      case R.layout.pack_list_from_exist:
      return PackListFromExistBinding.bind(view, bindingComponent);
      case R.layout.pack_list_item:
      return PackListItemBinding.bind(view, bindingComponent);
      case R.layout.pack_list_new:
      return PackListNewBinding.bind(view, bindingComponent);
      case R.layout.packing_all_fragment:
      return PackingAllFragmentBinding.bind(view, bindingComponent);
      case R.layout.packing_item_child:
      return PackingItemChildBinding.bind(view, bindingComponent);
      case R.layout.packing_item_child_add:
      return PackingItemChildAddBinding.bind(view, bindingComponent);
      case R.layout.packing_item_group:
      return PackingItemGroupBinding.bind(view, bindingComponent);
      // packing_list_fragment has eight forms, including both sw600dp and sw720dp; it and
      // dialog_poll are the two layouts here that have an sw720dp class.
      case R.layout.packing_list_fragment: {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout-xxxhdpi/packing_list_fragment_0".equals(tag)) {
                    return new PackingListFragmentBindingXxxhdpiImpl(bindingComponent, view);
                }
                if ("layout-sw720dp/packing_list_fragment_0".equals(tag)) {
                    return new PackingListFragmentBindingSw720dpImpl(bindingComponent, view);
                }
                if ("layout-mdpi/packing_list_fragment_0".equals(tag)) {
                    return new PackingListFragmentBindingMdpiImpl(bindingComponent, view);
                }
                if ("layout-hdpi/packing_list_fragment_0".equals(tag)) {
                    return new PackingListFragmentBindingHdpiImpl(bindingComponent, view);
                }
                if ("layout-sw600dp/packing_list_fragment_0".equals(tag)) {
                    return new PackingListFragmentBindingSw600dpImpl(bindingComponent, view);
                }
                if ("layout-xxhdpi/packing_list_fragment_0".equals(tag)) {
                    return new PackingListFragmentBindingXxhdpiImpl(bindingComponent, view);
                }
                // The default "layout/" tag sits among the density tests in this block; its place
                // is free because no two tags are equal.
                if ("layout/packing_list_fragment_0".equals(tag)) {
                    return new PackingListFragmentBindingImpl(bindingComponent, view);
                }
                if ("layout-xhdpi/packing_list_fragment_0".equals(tag)) {
                    return new PackingListFragmentBindingXhdpiImpl(bindingComponent, view);
                }
      throw new IllegalArgumentException("The tag for packing_list_fragment is invalid. Received: " + tag);
      }
      // packing_un_pack_fragment, picker_onboard and reminder_fragment each have a single form.
      case R.layout.packing_un_pack_fragment:
      return PackingUnPackFragmentBinding.bind(view, bindingComponent);
      case R.layout.picker_onboard:
      return PickerOnboardBinding.bind(view, bindingComponent);
      case R.layout.reminder_fragment:
      return ReminderFragmentBinding.bind(view, bindingComponent);
      // search_fragment: default and sw600dp forms, tested in that order.
      case R.layout.search_fragment: {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/search_fragment_0".equals(tag)) {
                    return new SearchFragmentBindingImpl(bindingComponent, view);
                }
                if ("layout-sw600dp/search_fragment_0".equals(tag)) {
                    return new SearchFragmentBindingSw600dpImpl(bindingComponent, view);
                }
      throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      // setting_fragment: sw600dp first, then default; a density tag for it throws.
      case R.layout.setting_fragment: {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout-sw600dp/setting_fragment_0".equals(tag)) {
                    return new SettingFragmentBindingSw600dpImpl(bindingComponent, view);
                }
                if ("layout/setting_fragment_0".equals(tag)) {
                    return new SettingFragmentBindingImpl(bindingComponent, view);
                }
      throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
      }
      // shop_item_child and shop_item_list are single-form layouts bound directly.
      case R.layout.shop_item_child:
      return ShopItemChildBinding.bind(view, bindingComponent);
      case R.layout.shop_item_list:
      return ShopItemListBinding.bind(view, bindingComponent);
      // shop_list_fragment has an sw600dp form and a default form; this is the only multi-form
      // shop layout.
      case R.layout.shop_list_fragment: {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout-sw600dp/shop_list_fragment_0".equals(tag)) {
                    return new ShopListFragmentBindingSw600dpImpl(bindingComponent, view);
                }
                if ("layout/shop_list_fragment_0".equals(tag)) {
                    return new ShopListFragmentBindingImpl(bindingComponent, view);
                }
      throw new IllegalArgumentException("The tag for shop_list_fragment is invalid. Received: " + tag);
      }
      // shopping_all_fragment, shopping_no_shop_fragment, switch_shablon and sync_fragment each
      // have a single form.
      case R.layout.shopping_all_fragment:
      return ShoppingAllFragmentBinding.bind(view, bindingComponent);
      case R.layout.shopping_no_shop_fragment:
      return ShoppingNoShopFragmentBinding.bind(view, bindingComponent);
      case R.layout.switch_shablon:
      return SwitchShablonBinding.bind(view, bindingComponent);
      case R.layout.sync_fragment:
      return SyncFragmentBinding.bind(view, bindingComponent);
      // wizard_fragment is a separate layout id from wizard_fragment_1 through wizard_fragment_3;
      // it has one form, while each numbered one has seven.
      case R.layout.wizard_fragment:
      return WizardFragmentBinding.bind(view, bindingComponent);
      // wizard_fragment_1 accepts seven tags: the default, sw600dp and five density folders. Its
      // tags end in "_1_0": the layout name followed by the "_0" suffix that every tag in this
      // file carries.
      case R.layout.wizard_fragment_1: {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout-xxhdpi/wizard_fragment_1_0".equals(tag)) {
                    return new WizardFragment1BindingXxhdpiImpl(bindingComponent, view);
                }
                if ("layout-mdpi/wizard_fragment_1_0".equals(tag)) {
                    return new WizardFragment1BindingMdpiImpl(bindingComponent, view);
                }
                if ("layout/wizard_fragment_1_0".equals(tag)) {
                    return new WizardFragment1BindingImpl(bindingComponent, view);
                }
                if ("layout-xxxhdpi/wizard_fragment_1_0".equals(tag)) {
                    return new WizardFragment1BindingXxxhdpiImpl(bindingComponent, view);
                }
                if ("layout-xhdpi/wizard_fragment_1_0".equals(tag)) {
                    return new WizardFragment1BindingXhdpiImpl(bindingComponent, view);
                }
                if ("layout-sw600dp/wizard_fragment_1_0".equals(tag)) {
                    return new WizardFragment1BindingSw600dpImpl(bindingComponent, view);
                }
                if ("layout-hdpi/wizard_fragment_1_0".equals(tag)) {
                    return new WizardFragment1BindingHdpiImpl(bindingComponent, view);
                }
      // A wizard_fragment_2 tag passed with the wizard_fragment_1 id lands here, because the two
      // names differ in one character and equals does not match them.
      throw new IllegalArgumentException("The tag for wizard_fragment_1 is invalid. Received: " + tag);
      }
      // wizard_fragment_2 has the same seven forms as wizard_fragment_1, each with its own
      // implementation class.
      case R.layout.wizard_fragment_2: {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout-xxxhdpi/wizard_fragment_2_0".equals(tag)) {
                    return new WizardFragment2BindingXxxhdpiImpl(bindingComponent, view);
                }
                if ("layout-xxhdpi/wizard_fragment_2_0".equals(tag)) {
                    return new WizardFragment2BindingXxhdpiImpl(bindingComponent, view);
                }
                if ("layout/wizard_fragment_2_0".equals(tag)) {
                    return new WizardFragment2BindingImpl(bindingComponent, view);
                }
                if ("layout-hdpi/wizard_fragment_2_0".equals(tag)) {
                    return new WizardFragment2BindingHdpiImpl(bindingComponent, view);
                }
                if ("layout-mdpi/wizard_fragment_2_0".equals(tag)) {
                    return new WizardFragment2BindingMdpiImpl(bindingComponent, view);
                }
                if ("layout-sw600dp/wizard_fragment_2_0".equals(tag)) {
                    return new WizardFragment2BindingSw600dpImpl(bindingComponent, view);
                }
                if ("layout-xhdpi/wizard_fragment_2_0".equals(tag)) {
                    return new WizardFragment2BindingXhdpiImpl(bindingComponent, view);
                }
      throw new IllegalArgumentException("The tag for wizard_fragment_2 is invalid. Received: " + tag);
      }
      // wizard_fragment_3 also has seven forms; its block starts with sw600dp, but order does not
      // affect the outcome.
      case R.layout.wizard_fragment_3: {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout-sw600dp/wizard_fragment_3_0".equals(tag)) {
                    return new WizardFragment3BindingSw600dpImpl(bindingComponent, view);
                }
                if ("layout-xxhdpi/wizard_fragment_3_0".equals(tag)) {
                    return new WizardFragment3BindingXxhdpiImpl(bindingComponent, view);
                }
                if ("layout-xxxhdpi/wizard_fragment_3_0".equals(tag)) {
                    return new WizardFragment3BindingXxxhdpiImpl(bindingComponent, view);
                }
                if ("layout/wizard_fragment_3_0".equals(tag)) {
                    return new WizardFragment3BindingImpl(bindingComponent, view);
                }
                if ("layout-xhdpi/wizard_fragment_3_0".equals(tag)) {
                    return new WizardFragment3BindingXhdpiImpl(bindingComponent, view);
                }
                if ("layout-hdpi/wizard_fragment_3_0".equals(tag)) {
                    return new WizardFragment3BindingHdpiImpl(bindingComponent, view);
                }
                if ("layout-mdpi/wizard_fragment_3_0".equals(tag)) {
                    return new WizardFragment3BindingMdpiImpl(bindingComponent, view);
                }
      throw new IllegalArgumentException("The tag for wizard_fragment_3 is invalid. Received: " + tag);
      }
      // wizard_item_visit has seven forms: sw600dp, the default and the five density folders.
      case R.layout.wizard_item_visit: {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout-xhdpi/wizard_item_visit_0".equals(tag)) {
                    return new WizardItemVisitBindingXhdpiImpl(bindingComponent, view);
                }
                if ("layout-sw600dp/wizard_item_visit_0".equals(tag)) {
                    return new WizardItemVisitBindingSw600dpImpl(bindingComponent, view);
                }
                if ("layout-xxxhdpi/wizard_item_visit_0".equals(tag)) {
                    return new WizardItemVisitBindingXxxhdpiImpl(bindingComponent, view);
                }
                if ("layout-hdpi/wizard_item_visit_0".equals(tag)) {
                    return new WizardItemVisitBindingHdpiImpl(bindingComponent, view);
                }
                if ("layout-xxhdpi/wizard_item_visit_0".equals(tag)) {
                    return new WizardItemVisitBindingXxhdpiImpl(bindingComponent, view);
                }
                if ("layout-mdpi/wizard_item_visit_0".equals(tag)) {
                    return new WizardItemVisitBindingMdpiImpl(bindingComponent, view);
                }
                if ("layout/wizard_item_visit_0".equals(tag)) {
                    return new WizardItemVisitBindingImpl(bindingComponent, view);
                }
      throw new IllegalArgumentException("The tag for wizard_item_visit is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches no case, for example the id of a layout that has no
    // binding class. Callers get null instead of an exception here, unlike a listed id paired with
    // a bad or missing tag.
    return null;
  }

  /**
   * Overload taking several root views for one layout id. It returns null whatever the array and
   * id, so no binding is produced through this mapper for a view array.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layout id. Several tags can give the same id: all
   * eight dialog_poll tags return R.layout.dialog_poll, so the folder is lost here and must be
   * read from the tag again, as getDataBinder does. Returns 0 when nothing matches.
   */
  int getLayoutId(String tag) {
    // A null tag returns 0 straight away; calling hashCode on null would throw a
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is computed from the characters alone, so equal tags give equal codes, and
    // each case constant below is the hash of the tag tested inside that case.
    final int code = tag.hashCode();
    // Switching on the int hash selects at most one case in one step instead of comparing the tag
    // against each string in turn. The equals test inside the case then rules out a different
    // string that happens to share the same hash.
    switch(code) {
      // Cases run in ascending order of hash, from the most negative to the most positive.
      // Example: for "layout-sw600dp/search_fragment_0" the hash equals this label, equals
      // confirms the text, and R.layout.search_fragment is returned.
      case -2141132764: {
        if(tag.equals("layout-sw600dp/search_fragment_0")) {
          return R.layout.search_fragment;
        }
        // When equals fails, break leaves the switch, so a colliding string reaches the final
        // return 0 instead of falling into the next case.
        break;
      }
      case -2078775841: {
        if(tag.equals("layout-xhdpi/wizard_item_visit_0")) {
          return R.layout.wizard_item_visit;
        }
        break;
      }
      case -2073289340: {
        if(tag.equals("layout-hdpi/pack_list_edit_fragment_0")) {
          return R.layout.pack_list_edit_fragment;
        }
        break;
      }
      case -2028555914: {
        if(tag.equals("layout/pack_list_edit_fragment_0")) {
          return R.layout.pack_list_edit_fragment;
        }
        break;
      }
      case -2016708705: {
        if(tag.equals("layout-mdpi/pack_list_edit_fragment_0")) {
          return R.layout.pack_list_edit_fragment;
        }
        break;
      }
      // These three cases hold tags that differ only in the digit before "_0", and '1', '2' and
      // '3' are one apart. hashCode multiplies by 31 for each later character and two characters
      // follow the digit, so the codes step by 31 × 31 = 961: -2010127440, -2010126479,
      // -2010125518.
      case -2010127440: {
        if(tag.equals("layout-hdpi/wizard_fragment_1_0")) {
          return R.layout.wizard_fragment_1;
        }
        break;
      }
      case -2010126479: {
        if(tag.equals("layout-hdpi/wizard_fragment_2_0")) {
          return R.layout.wizard_fragment_2;
        }
        break;
      }
      case -2010125518: {
        if(tag.equals("layout-hdpi/wizard_fragment_3_0")) {
          return R.layout.wizard_fragment_3;
        }
        break;
      }
      case -1991034345: {
        if(tag.equals("layout-xhdpi/form_item_fragment_0")) {
          return R.layout.form_item_fragment;
        }
        break;
      }
      case -1953220353: {
        if(tag.equals("layout/wizard_item_visit_0")) {
          return R.layout.wizard_item_visit;
        }
        break;
      }
      case -1951566761: {
        if(tag.equals("layout-xxxhdpi/form_item_fragment_0")) {
          return R.layout.form_item_fragment;
        }
        break;
      }
      case -1938955361: {
        if(tag.equals("layout-xxxhdpi/wizard_item_visit_0")) {
          return R.layout.wizard_item_visit;
        }
        break;
      }
      // Single-form layouts use only the plain "layout/" folder. For example,
      // "layout/sync_fragment_0" maps to R.layout.sync_fragment, which getDataBinder binds without
      // reading the tag.
      case -1830692544: {
        if(tag.equals("layout/sync_fragment_0")) {
          return R.layout.sync_fragment;
        }
        break;
      }
      case -1742741286: {
        if(tag.equals("layout/help_fragment_0")) {
          return R.layout.help_fragment;
        }
        break;
      }
      case -1715899065: {
        if(tag.equals("layout-sw600dp/about_fragment_0")) {
          return R.layout.about_fragment;
        }
        break;
      }
      case -1700862401: {
        if(tag.equals("layout-hdpi/cell_weather_0")) {
          return R.layout.cell_weather;
        }
        break;
      }
      case -1642258797: {
        if(tag.equals("layout-sw600dp/base_item_fragment_0")) {
          return R.layout.base_item_fragment;
        }
        break;
      }
      case -1641905959: {
        if(tag.equals("layout/pack_list_dialog_0")) {
          return R.layout.pack_list_dialog;
        }
        break;
      }
      case -1634042291: {
        if(tag.equals("layout-sw600dp/shop_list_fragment_0")) {
          return R.layout.shop_list_fragment;
        }
        break;
      }
      case -1628254460: {
        if(tag.equals("layout-mdpi/cell_weather_0")) {
          return R.layout.cell_weather;
        }
        break;
      }
      case -1593081044: {
        if(tag.equals("layout/form_category_fragment_0")) {
          return R.layout.form_category_fragment;
        }
        break;
      }
      case -1578115163: {
        if(tag.equals("layout/shop_item_child_0")) {
          return R.layout.shop_item_child;
        }
        break;
      }
      case -1536930843: {
        if(tag.equals("layout-sw600dp/gallery_item_0")) {
          return R.layout.gallery_item;
        }
        break;
      }
      case -1416492004: {
        if(tag.equals("layout/form_item_group_add_0")) {
          return R.layout.form_item_group_add;
        }
        break;
      }
      case -1324315095: {
        if(tag.equals("layout-hdpi/form_item_fragment_0")) {
          return R.layout.form_item_fragment;
        }
        break;
      }
      case -1308034250: {
        if(tag.equals("layout/import_fragment_0")) {
          return R.layout.import_fragment;
        }
        break;
      }
      case -1300018207: {
        if(tag.equals("layout/pack_list_fragment_0")) {
          return R.layout.pack_list_fragment;
        }
        break;
      }
      case -1282194355: {
        if(tag.equals("layout/base_item_group_0")) {
          return R.layout.base_item_group;
        }
        break;
      }
      case -1270047824: {
        if(tag.equals("layout-mdpi/packing_list_fragment_0")) {
          return R.layout.packing_list_fragment;
        }
        break;
      }
      case -1267866602: {
        if(tag.equals("layout-xxxhdpi/pack_list_edit_fragment_0")) {
          return R.layout.pack_list_edit_fragment;
        }
        break;
      }
      case -1184494615: {
        if(tag.equals("layout-xxhdpi/form_item_fragment_0")) {
          return R.layout.form_item_fragment;
        }
        break;
      }
      case -1075941519: {
        if(tag.equals("layout/pack_list_new_0")) {
          return R.layout.pack_list_new;
        }
        break;
      }
      case -1005783879: {
        if(tag.equals("layout/base_category_fragment_0")) {
          return R.layout.base_category_fragment;
        }
        break;
      }
      case -868281880: {
        if(tag.equals("layout-mdpi/wizard_item_visit_0")) {
          return R.layout.wizard_item_visit;
        }
        break;
      }
      case -853650502: {
        if(tag.equals("layout/packing_all_fragment_0")) {
          return R.layout.packing_all_fragment;
        }
        break;
      }
      case -829354070: {
        if(tag.equals("layout/base_item_child_0")) {
          return R.layout.base_item_child;
        }
        break;
      }
      case -806104430: {
        if(tag.equals("layout/base_search_item_0")) {
          return R.layout.base_search_item;
        }
        break;
      }
      case -798311004: {
        if(tag.equals("layout-sw600dp/setting_fragment_0")) {
          return R.layout.setting_fragment;
        }
        break;
      }
      case -791012429: {
        if(tag.equals("layout-sw600dp/dialog_poll_0")) {
          return R.layout.dialog_poll;
        }
        break;
      }
      case -759428348: {
        if(tag.equals("layout/base_item_fragment_0")) {
          return R.layout.base_item_fragment;
        }
        break;
      }
      case -751211842: {
        if(tag.equals("layout/shop_list_fragment_0")) {
          return R.layout.shop_list_fragment;
        }
        break;
      }
      case -722722539: {
        if(tag.equals("layout-xxhdpi/packing_list_fragment_0")) {
          return R.layout.packing_list_fragment;
        }
        break;
      }
      case -711680851: {
        if(tag.equals("layout-xhdpi/cell_weather_0")) {
          return R.layout.cell_weather;
        }
        break;
      }
      case -709277836: {
        if(tag.equals("layout/calendar_0")) {
          return R.layout.calendar;
        }
        break;
      }
      case -699490498: {
        if(tag.equals("layout/shopping_no_shop_fragment_0")) {
          return R.layout.shopping_no_shop_fragment;
        }
        break;
      }
      case -698727880: {
        if(tag.equals("layout/about_fragment_0")) {
          return R.layout.about_fragment;
        }
        break;
      }
      // Same 961 step as the hdpi wizard cases: -687631437, -687630476, -687629515 for the sw600dp
      // tags of wizard_fragment_1, 2 and 3.
      case -687631437: {
        if(tag.equals("layout-sw600dp/wizard_fragment_1_0")) {
          return R.layout.wizard_fragment_1;
        }
        break;
      }
      case -687630476: {
        if(tag.equals("layout-sw600dp/wizard_fragment_2_0")) {
          return R.layout.wizard_fragment_2;
        }
        break;
      }
      case -687629515: {
        if(tag.equals("layout-sw600dp/wizard_fragment_3_0")) {
          return R.layout.wizard_fragment_3;
        }
        break;
      }
      case -673597101: {
        if(tag.equals("layout/search_fragment_0")) {
          return R.layout.search_fragment;
        }
        break;
      }
      case -533248115: {
        if(tag.equals("layout-hdpi/wizard_item_visit_0")) {
          return R.layout.wizard_item_visit;
        }
        break;
      }
      case -505648695: {
        if(tag.equals("layout/dialog_question_0")) {
          return R.layout.dialog_question;
        }
        break;
      }
      case -410372293: {
        if(tag.equals("layout-sw600dp/form_category_fragment_0")) {
          return R.layout.form_category_fragment;
        }
        break;
      }
      case -408107152: {
        if(tag.equals("layout/base_item_select_0")) {
          return R.layout.base_item_select;
        }
        break;
      }
      case -403022009: {
        if(tag.equals("layout/packing_list_fragment_0")) {
          return R.layout.packing_list_fragment;
        }
        break;
      }
      case -398681698: {
        if(tag.equals("layout/packing_item_child_add_0")) {
          return R.layout.packing_item_child_add;
        }
        break;
      }
      case -398608810: {
        if(tag.equals("layout-xhdpi/pack_list_edit_fragment_0")) {
          return R.layout.pack_list_edit_fragment;
        }
        break;
      }
      case -165546583: {
        if(tag.equals("layout/base_search_item_plus_0")) {
          return R.layout.base_search_item_plus;
        }
        break;
      }
      case -111823873: {
        if(tag.equals("layout-xxhdpi/cell_weather_0")) {
          return R.layout.cell_weather;
        }
        break;
      }
      case -38886772: {
        if(tag.equals("layout/base_item_child_add_0")) {
          return R.layout.base_item_child_add;
        }
        break;
      }
      case -28340901: {
        if(tag.equals("layout/cell_weather_empty_0")) {
          return R.layout.cell_weather_empty;
        }
        break;
      }
      case -23119932: {
        if(tag.equals("layout-xxhdpi/pack_list_edit_fragment_0")) {
          return R.layout.pack_list_edit_fragment;
        }
        break;
      }
      case -20512320: {
        if(tag.equals("layout/switch_shablon_0")) {
          return R.layout.switch_shablon;
        }
        break;
      }
      // From here the case labels are positive. hashCode wraps around in int arithmetic, so a
      // tag's hash can have either sign and the sign says nothing about the tag.
      case 3634901: {
        if(tag.equals("layout-hdpi/packing_list_fragment_0")) {
          return R.layout.packing_list_fragment;
        }
        break;
      }
      case 9000333: {
        if(tag.equals("layout/cell_weather_0")) {
          return R.layout.cell_weather;
        }
        break;
      }
      case 21479738: {
        if(tag.equals("layout/form_item_group_0")) {
          return R.layout.form_item_group;
        }
        break;
      }
      // The xxhdpi wizard tags show the same 961 step: 72592880, 72593841, 72594802.
      case 72592880: {
        if(tag.equals("layout-xxhdpi/wizard_fragment_1_0")) {
          return R.layout.wizard_fragment_1;
        }
        break;
      }
      case 72593841: {
        if(tag.equals("layout-xxhdpi/wizard_fragment_2_0")) {
          return R.layout.wizard_fragment_2;
        }
        break;
      }
      case 72594802: {
        if(tag.equals("layout-xxhdpi/wizard_fragment_3_0")) {
          return R.layout.wizard_fragment_3;
        }
        break;
      }
      case 73848843: {
        if(tag.equals("layout-mdpi/dialog_poll_0")) {
          return R.layout.dialog_poll;
        }
        break;
      }
      case 97909264: {
        if(tag.equals("layout/lang_item_0")) {
          return R.layout.lang_item;
        }
        break;
      }
      case 176924872: {
        if(tag.equals("layout-sw600dp/base_category_fragment_0")) {
          return R.layout.base_category_fragment;
        }
        break;
      }
      case 189180972: {
        if(tag.equals("layout/picker_onboard_0")) {
          return R.layout.picker_onboard;
        }
        break;
      }
      case 190988428: {
        if(tag.equals("layout/form_list_fragment_0")) {
          return R.layout.form_list_fragment;
        }
        break;
      }
      case 266182669: {
        if(tag.equals("layout/lang_fragment_0")) {
          return R.layout.lang_fragment;
        }
        break;
      }
      case 275676999: {
        if(tag.equals("layout-sw600dp/pack_list_edit_fragment_0")) {
          return R.layout.pack_list_edit_fragment;
        }
        break;
      }
      case 287952263: {
        if(tag.equals("layout/cell_calendar_0")) {
          return R.layout.cell_calendar;
        }
        break;
      }
      case 298554463: {
        if(tag.equals("layout/packing_item_group_0")) {
          return R.layout.packing_item_group;
        }
        break;
      }
      // One of eight dialog_poll tags scattered through this switch. Hash order spreads a layout's
      // forms apart, so adding or removing a form means searching the whole switch for its
      // siblings, besides updating the matching block in getDataBinder.
      case 403758178: {
        if(tag.equals("layout/dialog_poll_0")) {
          return R.layout.dialog_poll;
        }
        break;
      }
      case 474320023: {
        if(tag.equals("layout/form_item_child_0")) {
          return R.layout.form_item_child;
        }
        break;
      }
      case 519057730: {
        if(tag.equals("layout-xhdpi/dialog_poll_0")) {
          return R.layout.dialog_poll;
        }
        break;
      }
      case 665338290: {
        if(tag.equals("layout-sw720dp/dialog_poll_0")) {
          return R.layout.dialog_poll;
        }
        break;
      }
      // xhdpi wizard tags, 961 apart again: 739312130, 739313091, 739314052.
      case 739312130: {
        if(tag.equals("layout-xhdpi/wizard_fragment_1_0")) {
          return R.layout.wizard_fragment_1;
        }
        break;
      }
      case 739313091: {
        if(tag.equals("layout-xhdpi/wizard_fragment_2_0")) {
          return R.layout.wizard_fragment_2;
        }
        break;
      }
      case 739314052: {
        if(tag.equals("layout-xhdpi/wizard_fragment_3_0")) {
          return R.layout.wizard_fragment_3;
        }
        break;
      }
      case 751394748: {
        if(tag.equals("layout/packing_item_child_0")) {
          return R.layout.packing_item_child;
        }
        break;
      }
      case 764243312: {
        if(tag.equals("layout-hdpi/dialog_poll_0")) {
          return R.layout.dialog_poll;
        }
        break;
      }
      case 789247888: {
        if(tag.equals("layout-sw600dp/wizard_item_visit_0")) {
          return R.layout.wizard_item_visit;
        }
        break;
      }
      case 835772665: {
        if(tag.equals("layout/form_item_child_add_0")) {
          return R.layout.form_item_child_add;
        }
        break;
      }
      // Default-folder wizard tags: 864867618, 864868579, 864869540, each 961 above the one
      // before.
      case 864867618: {
        if(tag.equals("layout/wizard_fragment_1_0")) {
          return R.layout.wizard_fragment_1;
        }
        break;
      }
      case 864868579: {
        if(tag.equals("layout/wizard_fragment_2_0")) {
          return R.layout.wizard_fragment_2;
        }
        break;
      }
      case 864869540: {
        if(tag.equals("layout/wizard_fragment_3_0")) {
          return R.layout.wizard_fragment_3;
        }
        break;
      }
      case 875737060: {
        if(tag.equals("layout/pack_list_item_0")) {
          return R.layout.pack_list_item;
        }
        break;
      }
      // xxxhdpi wizard tags, following the same 961 step.
      case 879132610: {
        if(tag.equals("layout-xxxhdpi/wizard_fragment_1_0")) {
          return R.layout.wizard_fragment_1;
        }
        break;
      }
      case 879133571: {
        if(tag.equals("layout-xxxhdpi/wizard_fragment_2_0")) {
          return R.layout.wizard_fragment_2;
        }
        break;
      }
      case 879134532: {
        if(tag.equals("layout-xxxhdpi/wizard_fragment_3_0")) {
          return R.layout.wizard_fragment_3;
        }
        break;
      }
      case 950382964: {
        if(tag.equals("layout/base_search_item_add_0")) {
          return R.layout.base_search_item_add;
        }
        break;
      }
      case 951957991: {
        if(tag.equals("layout-xxxhdpi/packing_list_fragment_0")) {
          return R.layout.packing_list_fragment;
        }
        break;
      }
      case 962211633: {
        if(tag.equals("layout/shopping_all_fragment_0")) {
          return R.layout.shopping_all_fragment;
        }
        break;
      }
      case 1018355334: {
        if(tag.equals("layout-sw600dp/form_item_fragment_0")) {
          return R.layout.form_item_fragment;
        }
        break;
      }
      case 1023209865: {
        if(tag.equals("layout/reminder_fragment_0")) {
          return R.layout.reminder_fragment;
        }
        break;
      }
      case 1113747888: {
        if(tag.equals("layout/wizard_fragment_0")) {
          return R.layout.wizard_fragment;
        }
        break;
      }
      case 1133940715: {
        if(tag.equals("layout-sw600dp/help_fragment_0")) {
          return R.layout.help_fragment;
        }
        break;
      }
      case 1141219606: {
        if(tag.equals("layout/gallery_item_0")) {
          return R.layout.gallery_item;
        }
        break;
      }
      case 1174540078: {
        if(tag.equals("layout-mdpi/form_item_fragment_0")) {
          return R.layout.form_item_fragment;
        }
        break;
      }
      case 1269223984: {
        if(tag.equals("layout/import_list_item_0")) {
          return R.layout.import_list_item;
        }
        break;
      }
      case 1303873261: {
        if(tag.equals("layout-xxxhdpi/cell_weather_0")) {
          return R.layout.cell_weather;
        }
        break;
      }
      case 1351084067: {
        if(tag.equals("layout/form_item_select_0")) {
          return R.layout.form_item_select;
        }
        break;
      }
      case 1454228275: {
        if(tag.equals("layout/pack_list_from_exist_0")) {
          return R.layout.pack_list_from_exist;
        }
        break;
      }
      case 1508239280: {
        if(tag.equals("layout-xxhdpi/dialog_poll_0")) {
          return R.layout.dialog_poll;
        }
        break;
      }
      case 1549472205: {
        if(tag.equals("layout-xxhdpi/wizard_item_visit_0")) {
          return R.layout.wizard_item_visit;
        }
        break;
      }
      case 1574792536: {
        if(tag.equals("layout-sw600dp/packing_list_fragment_0")) {
          return R.layout.packing_list_fragment;
        }
        break;
      }
      case 1593457655: {
        if(tag.equals("layout/shop_item_list_0")) {
          return R.layout.shop_item_list;
        }
        break;
      }
      case 1652081979: {
        if(tag.equals("layout/base_search_title_0")) {
          return R.layout.base_search_title;
        }
        break;
      }
      case 1745621589: {
        if(tag.equals("layout/setting_fragment_0")) {
          return R.layout.setting_fragment;
        }
        break;
      }
      case 1758421143: {
        if(tag.equals("layout-sw720dp/packing_list_fragment_0")) {
          return R.layout.packing_list_fragment;
        }
        break;
      }
      case 1795120412: {
        if(tag.equals("layout/packing_un_pack_fragment_0")) {
          return R.layout.packing_un_pack_fragment;
        }
        break;
      }
      case 1814767840: {
        if(tag.equals("layout/pack_list_activity_0")) {
          return R.layout.pack_list_activity;
        }
        break;
      }
      case 1825341593: {
        if(tag.equals("layout/base_list_fragment_0")) {
          return R.layout.base_list_fragment;
        }
        break;
      }
      case 1901185783: {
        if(tag.equals("layout/form_item_fragment_0")) {
          return R.layout.form_item_fragment;
        }
        break;
      }
      // mdpi wizard tags complete the pattern: 1949806091, 1949807052, 1949808013.
      case 1949806091: {
        if(tag.equals("layout-mdpi/wizard_fragment_1_0")) {
          return R.layout.wizard_fragment_1;
        }
        break;
      }
      case 1949807052: {
        if(tag.equals("layout-mdpi/wizard_fragment_2_0")) {
          return R.layout.wizard_fragment_2;
        }
        break;
      }
      case 1949808013: {
        if(tag.equals("layout-mdpi/wizard_fragment_3_0")) {
          return R.layout.wizard_fragment_3;
        }
        break;
      }
      case 1994202151: {
        if(tag.equals("layout-xhdpi/packing_list_fragment_0")) {
          return R.layout.packing_list_fragment;
        }
        break;
      }
      case 2003815855: {
        if(tag.equals("layout/base_item_group_add_0")) {
          return R.layout.base_item_group_add;
        }
        break;
      }
      case 2098434941: {
        if(tag.equals("layout/base_list_tools_fragment_0")) {
          return R.layout.base_list_tools_fragment;
        }
        break;
      }
      case 2108096258: {
        if(tag.equals("layout-xxxhdpi/dialog_poll_0")) {
          return R.layout.dialog_poll;
        }
        break;
      }
      case 2112118640: {
        if(tag.equals("layout-sw600dp/pack_list_fragment_0")) {
          return R.layout.pack_list_fragment;
        }
        break;
      }
    }
    // Reached for a non-null tag whose hash matches no case, or whose hash matches but whose text
    // does not; both return 0, the same value as for a null tag.
    return 0;
  }

  /**
   * Maps a property index to its name in InnerBrLookup.sKeys, or returns null when the index is
   * out of range. Example: 0 gives "_all", 1 gives "arrivalDate", 34, the last index, gives
   * "shopList", and 35 or -1 gives null.
   */
  String convertBrIdToString(int localId) {
    String tmpVal;
    // Both bounds are checked, so a negative or too-large id returns null instead of throwing
    // ArrayIndexOutOfBoundsException. The upper bound comes from the array's length, so adding a
    // name widens the accepted range without changing this test.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    tmpVal = InnerBrLookup.sKeys[localId];
    return tmpVal;
  }

  /**
   * Holder for the name table. Java initialises a nested class the first time one of its static
   * fields is used, so the array is created when sKeys is first read, which in this file happens
   * on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Thirty-five names at indexes 0 to 34, in ascending character order, with "_all" first
     * because '_' sorts before the lowercase letters. A name's id is its position, so inserting a
     * name shifts each later index and changes what existing ids map to.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"arrivalDate"
      ,"checkPacked"
      ,"checkShopList"
      ,"click"
      ,"clickBeforeLeaving"
      ,"clickPreparations"
      ,"clicker"
      ,"clickerPicker"
      ,"clickerSelectAll"
      ,"comment"
      ,"context"
      ,"count"
      ,"countAll"
      ,"countPackAll"
      ,"countPackCheck"
      ,"countSelect"
      ,"countSelectOrPack"
      ,"delete"
      ,"deleteAll"
      ,"departureDate"
      ,"image"
      ,"imageCollapse"
      ,"longClicker"
      ,"model"
      ,"name"
      ,"onItemClickListener"
      ,"onSelectClickListener"
      ,"origName"
      ,"packed"
      ,"percent"
      ,"selectModel"
      ,"shadowDown"
      ,"shadowUp"
      ,"shopList"};
  }
}
