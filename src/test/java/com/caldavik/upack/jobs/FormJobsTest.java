/*
 * Drives the form list, where a list's contents are chosen, and the screens it opens: new and edit
 * forms for categories and items, search, the count picker, drag reordering and the guided tour.
 * Every test starts from a list named Trip made by ListScreens and reaches the form list through
 * the packing screen's FAB. It then acts through clicks and typed text and settles background
 * work. Finally it checks both the database, through Lookup's repositories and services, and what
 * the screens show. The categories and items used, such as Money with Cash, Bank cards and Wallet,
 * are the contents a new list gets, as the assertions show.
 */
package com.caldavik.upack.jobs;

import static com.caldavik.upack.jobs.ListScreens.click;
import static com.caldavik.upack.jobs.ListScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.CategoryItemView;
import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.spotlight.SpotlightView;
import com.caldavik.upack.view.activity.FormCategoryEditActivity;
import com.caldavik.upack.view.activity.FormCategoryNewActivity;
import com.caldavik.upack.view.activity.FormItemEditActivity;
import com.caldavik.upack.view.activity.FormItemNewActivity;
import com.caldavik.upack.view.activity.FormListActivity;
import com.caldavik.upack.view.activity.FormSearchActivity;
import com.caldavik.upack.view.activity.PackingListActivity;
import com.caldavik.upack.view.adapter.WrapperUser;
import com.caldavik.upack.view.adapter.form.FormListAdapter;
import com.caldavik.upack.view.fragment.formlist.FormListFragment;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Jobs 27-31 and the form list's half of job 15: choosing a list's contents on the form list,
 * reached from the list's packing screen; then the rules these jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class FormJobsTest {

    /**
     * Owns the screens and test data; it is made fresh for each test and closed after it.
     */
    private ListScreens screens;
    /**
     * The list every test works on; a second list is made only where a test needs one.
     */
    private PackListModel trip;

    @Before
    public void setUp() throws InterruptedException {
        screens = new ListScreens();
        trip = screens.newList("Trip");
    }

    @After
    public void tearDown() throws InterruptedException {
        screens.close();
    }

    /** The packing screen of the list, as the home screen opens it. */
    private Activity openPacking() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PackingListActivity.class);
        intent.putExtra("PackListModel", trip);
        intent.putExtra("fromWizard", false);
        return screens.open(PackingListActivity.class, intent);
    }

    /** The packing screen's FAB: the form list. */
    private Activity openFormList() throws Exception {
        Activity packing = openPacking();
        packing.findViewById(R.id.fabToPack).performClick();
        // follow opens the activity that the FAB started, and the test fails unless it is the form
        // list.
        Activity form = screens.follow(packing);
        assertTrue(form instanceof FormListActivity);
        return form;
    }

    private Set<String> packed() {
        Set<String> names = new HashSet<>();
        // Collects into a set the names the repository returns for Trip's packing list, so order
        // and duplicates are ignored.
        List<UserCategoryItemView> items = Lookup.getUserCategoryItemRepository()
                .getUserCategoryItemViewPackList(trip.getUUID(), true);
        for (UserCategoryItemView item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void job27_selectingAnItemAndAWholeCategoryPutsThemOnThePackingList() throws Exception {
        Activity form = openFormList();
        RecyclerView list = form.findViewById(R.id.list);
        // Money's header reads chosen/total, so "0/3" means none of its three items is on the list
        // yet.
        TextView count = ListScreens.rowView(list, row(list, "Money")).findViewById(R.id.textViewCountItem);
        assertEquals("0/3", count.getText().toString());

        // The tap on Clothes puts none of its items on the list, as the final set shows; Passport
        // is a single item.
        click(row(list, "Clothes"));
        click(row(list, "Passport"));
        // Row type 5 under Money is the row expected to read "Select all", and tapping its name
        // packs all three Money items.
        View selectAll = ListScreens.rowAt(list, rowOfType(form, 5, "Money"));
        assertEquals("Select all", ((TextView) selectAll.findViewById(R.id.tvNameItem)).getText().toString());
        click(selectAll.findViewById(R.id.tvNameItem));
        screens.settle();

        assertEquals(Set.of("Passport", "Cash", "Bank cards", "Wallet"), packed());
        // Once all of Money is packed, the same row turns to "Deselect all".
        assertEquals("Deselect all", ((TextView) ListScreens.rowAt(list, rowOfType(form, 5, "Money"))
                .findViewById(R.id.tvNameItem)).getText().toString());
        // A reopened packing screen shows only the categories that have packed items.
        RecyclerView packingList = openPacking().findViewById(R.id.listAll);
        // The packing screen now shows the two categories with something to pack.
        assertTrue(ListScreens.shows(packingList, "Documents"));
        assertTrue(ListScreens.shows(packingList, "Money"));
        assertFalse(ListScreens.shows(packingList, "Clothes"));
    }

    /** The list's adapter position of the first row of the given view type under the category. */
    private static int rowOfType(Activity form, int type, String category) {
        // Walks the adapter's data rather than the views, so it also finds rows that are not laid
        // out yet. getPositionHeader indexes the group list to give each row's category.
        FormListAdapter adapter = adapter(form);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            WrapperUser row = adapter.getData().get(i);
            if (row.getType() == type && adapter.getGroup().get(row.getPositionHeader()).getName().equals(category)) {
                return i;
            }
        }
        throw new AssertionError("no row of type " + type + " under " + category);
    }

    private static FormListAdapter adapter(Activity form) {
        return ((FormListFragment) ((FormListActivity) form).getSupportFragmentManager()
                .findFragmentByTag("formListFragment")).getListAdapter();
    }

    /** Types a name into the "+" row under the category and presses the keyboard's Done. */
    private void quickAdd(Activity form, String category, String name) throws InterruptedException {
        RecyclerView list = form.findViewById(R.id.list);
        // The type 3 row holds the inline add field. The click focuses it as a user would, the
        // name is typed, and the Done action submits it.
        EditText field = ListScreens.rowAt(list, rowOfType(form, 3, category)).findViewById(R.id.etAddItem);
        field.performClick();
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        screens.settle();
    }

    @Test
    public void job28_theInlinePlusAddsAnItemAndWithSaveToBaseListAlsoToTheBaseList() throws Exception {
        Activity form = openFormList();
        RecyclerView list = form.findViewById(R.id.list);
        click(row(list, "Money"));

        // With the save-to-base-list setting off, the new item is packed and shown, but
        // existNameItem finds nothing in the base list.
        quickAdd(form, "Money", "Coins");
        assertTrue(packed().contains("Coins"));
        assertTrue(ListScreens.shows(list, "Coins"));
        assertNull(Lookup.getCategoryItemRepository().existNameItem("Coins"));

        // Turning the setting on makes the next quick add also create a base-list item.
        Lookup.getPrefSetting().setSaveTemplate(true);
        quickAdd(form, "Money", "Traveller cheques");
        assertTrue(packed().contains("Traveller cheques"));
        assertNotNull(Lookup.getCategoryItemRepository().existNameItem("Traveller cheques"));
    }

    private List<String> categoryNames() {
        List<String> names = new ArrayList<>();
        // Trip's categories in the order the service returns them.
        for (UserCategoryModel category : Lookup.getUserCategoryService().getUserCategory(trip.getUUID(), false)) {
            names.add(category.getName());
        }
        return names;
    }

    private static CharSequence error(Activity screen, int layout) {
        // Returns the error text the form set on the field's TextInputLayout, or null if there is
        // none.
        return ((TextInputLayout) screen.findViewById(layout)).getError();
    }

    @Test
    public void job29_aNewCategoryIsSavedWithItsIconThenEditedAndDeleted() throws Exception {
        Activity form = openFormList();
        RecyclerView list = form.findViewById(R.id.list);
        click(row(list, "New category"));
        Activity newCategory = screens.follow(form);
        assertTrue(newCategory instanceof FormCategoryNewActivity);

        // OK with an empty name keeps the form open and shows the name error.
        newCategory.findViewById(R.id.imageOK).performClick();
        assertEquals("Enter a category name", error(newCategory, R.id.tilNameCategory).toString());
        ((EditText) newCategory.findViewById(R.id.etNameCategory)).setText("Camping");
        RecyclerView gallery = newCategory.findViewById(R.id.list);
        // Picks the first icon in the gallery; a later test shows that the form refuses to save
        // without one.
        click(ListScreens.rowAt(gallery, 0));
        newCategory.findViewById(R.id.imageOK).performClick();
        assertTrue(newCategory.isFinishing());
        screens.settle();
        assertTrue(categoryNames().contains("Camping"));
        assertTrue(ListScreens.shows(list, "Camping"));

        // A long-press on the category opens its menu dialog, and the details entry leads to the
        // edit form.
        ListScreens.longClick(row(list, "Camping"));
        ListScreens.clickInDialog(R.id.linLayDetails);
        screens.settle();
        Activity edit = screens.follow(form);
        assertTrue(edit instanceof FormCategoryEditActivity);
        assertEquals("Camping", ((EditText) edit.findViewById(R.id.etNameCategory)).getText().toString());
        ((EditText) edit.findViewById(R.id.etNameCategory)).setText("Camp");
        // Back on the edit form saves the rename and finishes the form, with no OK needed.
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
        screens.settle();
        assertTrue(categoryNames().contains("Camp"));
        assertFalse(categoryNames().contains("Camping"));

        // The row's delete button asks for confirmation before the category is removed.
        ListScreens.rowView(list, row(list, "Camp")).findViewById(R.id.delete).performClick();
        assertEquals("Delete this category?", ((TextView) ListScreens.dialog().findViewById(R.id.tvText)).getText().toString());
        ListScreens.clickInDialog(R.id.ok);
        screens.settle();
        assertFalse(categoryNames().contains("Camp"));
        assertFalse(ListScreens.shows(list, "Camp"));
    }

    @Test
    public void job31_searchAddsAnItemFromTheBaseListAndOneFromAnotherList() throws Exception {
        // Setup: a base-list item Camping chair, and a list Beach whose Sport and outdoors
        // category holds Kite, which Trip does not have.
        List<CategoryItemView> baseItems = Lookup.getCategoryItemRepository().getCategoryItemViewAll();
        CategoryItem chair = new CategoryItem();
        chair.setCategory_uuid(baseItems.get(0).getCategory_uuid());
        chair.setName("Camping chair");
        chair.setOrig_name("Default item name");
        Lookup.getCategoryItemRepository().createCategoryItem(chair);
        PackListModel beach = screens.newList("Beach");
        UserCategoryModel beachSport = category(beach, "Sport and outdoors");
        UserCategoryItemModel kite = new UserCategoryItemModel();
        kite.setUserCategoryUUID(beachSport.getUUID());
        kite.setName("Kite");
        kite.setOrigName("Default item name");
        kite.setCount(1);
        Lookup.getUserCategoryItemService().createUserCategoryItem(beachSport, kite, false, false);
        screens.settle();
        Activity form = openFormList();
        form.findViewById(R.id.imageSearch).performClick();
        Activity search = screens.follow(form);
        assertTrue(search instanceof FormSearchActivity);
        RecyclerView results = search.findViewById(R.id.list);
        EditText query = search.findViewById(R.id.etSearch);

        // Each query is typed and settled before the matching row is tapped, since the results
        // follow the text.
        query.setText("Camping");
        screens.settle();
        click(row(results, "Camping chair"));
        screens.settle();
        query.setText("Kit");
        screens.settle();
        click(row(results, "Kite"));
        screens.settle();

        assertTrue(packed().containsAll(Set.of("Camping chair", "Kite")));
        UserCategoryItemModel added = null;
        for (UserCategoryItemModel item : Lookup.getUserCategoryItemService()
                .getUserCategoryItem(category(trip, "Sport and outdoors").getUUID(), false)) {
            if (item.getName().equals("Kite")) {
                added = item;
            }
        }
        // Kite must land in Trip's own Sport and outdoors category; the loop keeps the last match.
        assertNotNull("the other list's item goes into the same category of this list", added);
    }

    private static UserCategoryModel category(PackListModel list, String name) {
        for (UserCategoryModel category : Lookup.getUserCategoryService().getUserCategory(list.getUUID(), false)) {
            if (category.getName().equals(name)) {
                return category;
            }
        }
        throw new AssertionError("no category " + name);
    }

    @Test
    public void job30_aNewItemWithCommentAndCategoryIsSavedThenEditedAndDeleted() throws Exception {
        Activity form = openFormList();
        form.findViewById(R.id.imageSearch).performClick();
        Activity search = screens.follow(form);
        ((EditText) search.findViewById(R.id.etSearch)).setText("Headlamp");
        screens.settle();
        // A name that no item has makes search offer a New item row, and the new-item form opens
        // with that name filled in.
        click(row(search.findViewById(R.id.list), "New item"));
        Activity newItem = screens.follow(search);
        assertTrue(newItem instanceof FormItemNewActivity);
        EditText name = newItem.findViewById(R.id.etNameItem);
        assertEquals("Headlamp", name.getText().toString());

        // With the name cleared, OK shows the name error and the form stays open.
        name.setText("");
        newItem.findViewById(R.id.imageOK).performClick();
        assertEquals("Enter an item name", error(newItem, R.id.tilNameItem).toString());
        assertFalse(newItem.isFinishing());

        name.setText("Headlamp");
        click(newItem.findViewById(R.id.tvNameCategory));
        ListView categories = ((AlertDialog) ListScreens.dialog()).getListView();
        // Finds Electronics by name among the dialog's categories; the last match wins.
        int electronics = -1;
        for (int i = 0; i < categories.getAdapter().getCount(); i++) {
            if (((UserCategoryModel) categories.getAdapter().getItem(i)).getName().equals("Electronics")) {
                electronics = i;
            }
        }
        Shadows.shadowOf(categories).performItemClick(electronics);
        screens.settle();
        assertEquals("Electronics", ((TextView) newItem.findViewById(R.id.tvNameCategory)).getText().toString());
        ((EditText) newItem.findViewById(R.id.etComment)).setText("With spare batteries");
        newItem.findViewById(R.id.imageOK).performClick();
        assertTrue(newItem.isFinishing());
        screens.settle();

        UserCategoryItemModel headlamp = item(category(trip, "Electronics"), "Headlamp");
        assertEquals("With spare batteries", headlamp.getComment());
        // A new item starts with count 1 and is on the packing list straight away.
        assertEquals(1, headlamp.getCount());
        assertTrue(packed().contains("Headlamp"));

        // Its count is set on the form list's count badge.
        RecyclerView list = form.findViewById(R.id.list);
        click(row(list, "Electronics"));
        // The count badge opens a number picker for the item. Turning it to 3 and then cancelling
        // the dialog still stores 3, as the assertion expects.
        ListScreens.rowView(list, row(list, "Headlamp")).findViewById(R.id.linLayCount).performClick();
        screens.settle();
        Dialog picker = ListScreens.dialog();
        assertEquals("Headlamp", ((TextView) picker.findViewById(R.id.tvItemName)).getText().toString());
        ListScreens.turn(picker.findViewById(R.id.numberPickerCount), 3);
        picker.cancel();
        screens.settle();
        assertEquals(3, item(category(trip, "Electronics"), "Headlamp").getCount());

        // The details button opens the edit form. Back saves both the new name and the new
        // comment, and the count set before is kept.
        ListScreens.rowView(list, row(list, "Headlamp")).findViewById(R.id.details).performClick();
        Activity edit = screens.follow(form);
        assertTrue(edit instanceof FormItemEditActivity);
        assertEquals("With spare batteries", ((EditText) edit.findViewById(R.id.etComment)).getText().toString());
        ((EditText) edit.findViewById(R.id.etNameItem)).setText("Head torch");
        ((EditText) edit.findViewById(R.id.etComment)).setText("AAA batteries");
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
        screens.settle();
        UserCategoryItemModel torch = item(category(trip, "Electronics"), "Head torch");
        assertEquals("AAA batteries", torch.getComment());
        assertEquals(3, torch.getCount());
        assertTrue(ListScreens.shows(list, "Head torch"));

        // An item is deleted from its long-press menu, followed by a confirmation.
        ListScreens.longClick(row(list, "Head torch"));
        ListScreens.clickInDialog(R.id.linLayDelete);
        screens.settle();
        assertEquals("Delete this item?", ((TextView) ListScreens.dialog().findViewById(R.id.tvText)).getText().toString());
        ListScreens.clickInDialog(R.id.ok);
        screens.settle();
        assertFalse(packed().contains("Head torch"));
        assertFalse(ListScreens.shows(list, "Head torch"));
    }

    private static UserCategoryItemModel item(UserCategoryModel category, String name) {
        for (UserCategoryItemModel item : Lookup.getUserCategoryItemService()
                .getUserCategoryItem(category.getUUID(), false)) {
            if (item.getName().equals(name)) {
                return item;
            }
        }
        throw new AssertionError("no item " + name + " in " + category.getName());
    }

    @Test
    public void job15_draggingACategoryReordersTheFormListAndTheOrderIsStored() throws Exception {
        Activity form = openFormList();
        RecyclerView list = form.findViewById(R.id.list);
        // Clothes comes before Electronics both by name and in the base list's order.
        assertTrue(category(trip, "Clothes").getPriority() < category(trip, "Electronics").getPriority());
        // Clothes starts ahead of Electronics, so a stored swap shows in their priorities. Sort in
        // the long-press menu turns on dragging by each row's handle.
        ListScreens.longClick(row(list, "Electronics"));
        ListScreens.clickInDialog(R.id.linLaySort);
        screens.settle();

        View electronics = ListScreens.rowView(list, row(list, "Electronics"));
        View clothes = ListScreens.rowView(list, row(list, "Clothes"));
        // Electronics is dragged by its handle onto Clothes, and back then stores the new order.
        ListScreens.drag(list, electronics.findViewById(R.id.imageOrder), clothes);
        form.onBackPressed();
        screens.settle();

        // A lower priority comes first, so Electronics now leads.
        assertTrue(category(trip, "Electronics").getPriority() < category(trip, "Clothes").getPriority());
        // A freshly opened form list must show the stored order.
        RecyclerView reopened = openFormList().findViewById(R.id.list);
        assertTrue(reopened.getChildAdapterPosition(ListScreens.rowView(reopened, row(reopened, "Electronics")))
                < reopened.getChildAdapterPosition(ListScreens.rowView(reopened, row(reopened, "Clothes"))));
    }

    @Test
    public void job53_theFormListsGuidedTourShowsItsFirstStepThenTheNext() throws Exception {
        // What WizardFragment.setOnboarding does once the first wizard list is made.
        Lookup.getPrefSetting().setOnboarding(false);
        Lookup.getPrefSetting().setShowOnboarding(true);

        Activity form = openFormList();
        // Tour steps are found by tag anywhere in the window's view tree.
        View step = form.getWindow().getDecorView().findViewWithTag("step4Id");
        assertTrue(step instanceof SpotlightView);
        assertEquals(View.VISIBLE, step.getVisibility());
        assertEquals(Arrays.asList("Items", "Tap an item to put it on the list"), shownTexts(step));

        // A tap on the spotlit item puts it on the list and leads to the next step.
        ListScreens.click(form.getWindow().getDecorView().findViewWithTag("frameOnboardingItem"));
        screens.settle();
        View next = form.getWindow().getDecorView().findViewWithTag("step5Id");
        assertTrue(next instanceof SpotlightView);
        assertEquals(Arrays.asList("Take off", "Tap it again to take it off the list"), shownTexts(next));
    }

    private static List<String> shownTexts(View view) {
        // Walks the views depth-first in child order. A view that is not VISIBLE adds nothing, and
        // neither does anything under it, so hidden parts of the tour are left out.
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    // ---- Rules the form list's jobs rest on ----

    /** The item editor for a new item, as the form list's search opens it for a name not found. */
    private Activity openNewItem(String name) throws Exception {
        Activity form = openFormList();
        form.findViewById(R.id.imageSearch).performClick();
        Activity search = screens.follow(form);
        ((EditText) search.findViewById(R.id.etSearch)).setText(name);
        screens.settle();
        click(row(search.findViewById(R.id.list), "New item"));
        // Returns the new-item form, with the searched name already in its name field.
        return screens.follow(search);
    }

    @Test
    public void theItemsPictureComesFromTheCameraThroughTheFileProviderOrFromTheGallery() throws Exception {
        Activity newItem = openNewItem("Headlamp");
        // The picture area opens a dialog offering camera or gallery.
        click(ListScreens.findText(newItem.getWindow().getDecorView(), "Tap to add a picture"));
        assertEquals("Camera", ((TextView) ListScreens.dialog().findViewById(R.id.tvImageCamera)).getText().toString());
        ListScreens.clickInDialog(R.id.tvImageCamera);
        // The camera intent must write to a content URI from the app's file provider, and the temp
        // file named in the preferences must already exist.
        Intent camera = Shadows.shadowOf(newItem).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.caldavik.upack.fileProvider", output.getAuthority());
        assertTrue(new File(Lookup.getPrefSetting().getImageTempFile()).exists());

        click(ListScreens.findText(newItem.getWindow().getDecorView(), "Tap to add a picture"));
        // The gallery choice starts a pick over any image type.
        ListScreens.clickInDialog(R.id.tvImageGallery);
        Intent gallery = Shadows.shadowOf(newItem).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals("image/*", gallery.getType());
    }

    @Test
    public void aNewCategoryNeedsANameFreeInTheListAndAnIconAndCanGoToTheBaseListToo() throws Exception {
        Activity form = openFormList();
        RecyclerView list = form.findViewById(R.id.list);
        click(row(list, "New category"));
        Activity newCategory = screens.follow(form);
        EditText name = newCategory.findViewById(R.id.etNameCategory);

        // The duplicate check ignores case, so "money" clashes with the existing Money.
        name.setText("money");
        newCategory.findViewById(R.id.imageOK).performClick();
        assertEquals("A category with this name already exists", error(newCategory, R.id.tilNameCategory).toString());
        // A free name without an icon still fails, with the icon error shown on the name field.
        name.setText("Camping");
        newCategory.findViewById(R.id.imageOK).performClick();
        assertEquals("Choose a picture for the category", error(newCategory, R.id.tilNameCategory).toString());
        assertFalse(newCategory.isFinishing());

        // Ticking this box makes the save also add the category to the base list; the icon picked
        // is at gallery position 1.
        click(ListScreens.findText(newCategory.getWindow().getDecorView(), "Also save to the base list"));
        click(ListScreens.rowAt(newCategory.findViewById(R.id.list), 1));
        newCategory.findViewById(R.id.imageOK).performClick();
        screens.settle();
        assertTrue(categoryNames().contains("Camping"));
        assertTrue(Lookup.getCategoryService().existNameCategoryInBaseList("Camping"));
    }

    @Test
    public void deletingWithTheBaseListBoxTickedAlsoDeletesFromTheBaseList() throws Exception {
        Activity form = openFormList();
        RecyclerView list = form.findViewById(R.id.list);
        // Money is deleted with the base-list box ticked and Food without it. Both leave Trip, but
        // only Money leaves the base list.
        ListScreens.rowView(list, row(list, "Money")).findViewById(R.id.delete).performClick();
        CheckBox alsoBase = ListScreens.dialog().findViewById(R.id.cbShablon);
        assertEquals("Also delete from the base list", alsoBase.getText().toString());
        alsoBase.setChecked(true);
        ListScreens.clickInDialog(R.id.ok);
        screens.settle();
        ListScreens.rowView(list, row(list, "Food")).findViewById(R.id.delete).performClick();
        ListScreens.clickInDialog(R.id.ok);
        screens.settle();

        assertFalse(categoryNames().contains("Money"));
        assertFalse(categoryNames().contains("Food"));
        assertFalse(Lookup.getCategoryService().existNameCategoryInBaseList("Money"));
        assertTrue(Lookup.getCategoryService().existNameCategoryInBaseList("Food"));

        // The same box on an item's delete dialog removes Passport from the base list too.
        click(row(list, "Documents"));
        ListScreens.rowView(list, row(list, "Passport")).findViewById(R.id.delete).performClick();
        ((CheckBox) ListScreens.dialog().findViewById(R.id.cbShablon)).setChecked(true);
        ListScreens.clickInDialog(R.id.ok);
        screens.settle();
        assertNull(Lookup.getCategoryItemRepository().existNameItem("Passport"));
    }

    @Test
    public void anEmptyQuickAddIsRefused() throws Exception {
        Activity form = openFormList();
        click(row(form.findViewById(R.id.list), "Money"));
        // An empty name is refused with a toast, and Money keeps its three items.
        quickAdd(form, "Money", "");
        assertEquals("Enter an item name", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Lookup.getUserCategoryItemService().getUserCategoryItem(category(trip, "Money").getUUID(), false).size());
    }

    @Test
    public void anItemDraggedUnderAnotherCategoryMovesThere() throws Exception {
        Activity form = openFormList();
        RecyclerView list = form.findViewById(R.id.list);
        click(row(list, "Money"));
        ListScreens.longClick(row(list, "Wallet"));
        ListScreens.clickInDialog(R.id.linLaySort);
        screens.settle();

        View preparations = ListScreens.rowView(list, row(list, "Preparations"));
        // Away from the list's bottom edge, where a drag would scroll the list.
        ListScreens.rowAt(list, list.getChildAdapterPosition(preparations) + 4);
        // Row views are fetched again after the scroll, since scrolling may rebind them.
        preparations = ListScreens.rowView(list, row(list, "Preparations"));
        View wallet = ListScreens.rowView(list, row(list, "Wallet"));
        // Wallet is dragged by its handle onto the Preparations category row.
        ListScreens.drag(list, wallet.findViewById(R.id.imageOrder), preparations);
        form.onBackPressed();
        screens.settle();

        UserCategoryItemModel moved = item(category(trip, "Preparations"), "Wallet");
        // Wallet now sits in Preparations with priority 0, and Money keeps its other two items.
        assertEquals(0, moved.getPriority());
        assertEquals(2, Lookup.getUserCategoryItemService().getUserCategoryItem(category(trip, "Money").getUUID(), false).size());
    }
}
