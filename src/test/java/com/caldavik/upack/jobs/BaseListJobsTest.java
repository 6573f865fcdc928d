/*
 * Robolectric UI tests of the base-list screens, driven through the ListScreens helper. That
 * helper opens activities, follows the activity a screen starts, settles pending work, and clicks
 * rows and dialog buttons. Each test goes from the home screen's drawer to the base-list tools or
 * the base list, acts on views as a user would, and then checks stored state through Lookup's
 * services and repositories. The small static helpers read names, categories and items back from
 * storage for those checks. The later tests cover rules the jobs depend on: taken names, list
 * copies, drag order, sort-mode touches and pictures.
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
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.CategoryItemView;
import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.domain.events.LoadImageEvent;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.activity.BaseCategoryEditActivity;
import com.caldavik.upack.view.activity.BaseCategoryNewActivity;
import com.caldavik.upack.view.activity.BaseItemEditActivity;
import com.caldavik.upack.view.activity.BaseItemNewActivity;
import com.caldavik.upack.view.activity.BaseListActivity;
import com.caldavik.upack.view.activity.BaseListToolsActivity;
import com.caldavik.upack.view.activity.BaseSearchActivity;
import com.caldavik.upack.view.activity.PackListActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Jobs 36-41: the base list, reached from the home screen's drawer; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseListJobsTest {

    /**
     * The seeded base item count; item totals are checked against it after adds and deletes.
     */
    private static final int BASE_ITEMS = 71;

    /**
     * A new ListScreens per test owns the screens it opens; tearDown closes it.
     */
    private ListScreens screens;

    @Before
    public void setUp() throws InterruptedException {
        screens = new ListScreens();
    }

    @After
    public void tearDown() throws InterruptedException {
        screens.close();
    }

    /** Home screen, drawer, "Base list": the base-list tools. */
    private Activity openTools() throws Exception {
        Activity home = screens.open(PackListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PackListActivity.class));
        NavigationView drawer = home.findViewById(R.id.navigation);
        // Returns true only when the drawer handled the item, so a missing or renamed menu entry
        // fails here.
        assertTrue(drawer.getMenu().performIdentifierAction(R.id.baselist, 0));
        // The screen the home screen started is taken as the next one; the type check catches a
        // wrong destination.
        Activity tools = screens.follow(home);
        assertTrue(tools instanceof BaseListToolsActivity);
        return tools;
    }

    /** The tools' "edit" row: the base list itself. */
    private Activity openBaseList() throws Exception {
        Activity tools = openTools();
        // The tools screen's rows are found by their visible label, so the test breaks if that
        // text changes.
        click(ListScreens.findText(tools.getWindow().getDecorView(), "Edit the base list"));
        Activity baseList = screens.follow(tools);
        assertTrue(baseList instanceof BaseListActivity);
        return baseList;
    }

    /**
     * Flattens every base category's items; its size is the total item count.
     */
    private static List<String> itemNames() {
        List<String> names = new ArrayList<>();
        List<CategoryItemView> items = Lookup.getCategoryItemRepository().getCategoryItemViewAll();
        for (CategoryItemView item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void job36_theBaseListShowsItsCategoriesAndTheirItems() throws Exception {
        Activity baseList = openBaseList();
        RecyclerView list = baseList.findViewById(R.id.list);
        // Categories start collapsed, so an item such as Passport is not shown until its category
        // is clicked open.
        assertTrue(ListScreens.shows(list, "Documents"));
        assertTrue(ListScreens.shows(list, "Sport and outdoors"));
        assertFalse(ListScreens.shows(list, "Passport"));

        click(row(list, "Documents"));
        assertTrue(ListScreens.shows(list, "Passport"));
        assertTrue(ListScreens.shows(list, "Wallet"));
    }

    private static List<String> categoryNames() {
        List<String> names = new ArrayList<>();
        for (CategoryModel category : Lookup.getCategoryService().loadListCategory()) {
            names.add(category.getName());
        }
        return names;
    }

    /**
     * Fails the test for an unknown category, whereas item returns null, so tests can assertNull
     * on items but not on categories.
     */
    private static CategoryModel category(String name) {
        for (CategoryModel category : Lookup.getCategoryService().loadListCategory()) {
            if (category.getName().equals(name)) {
                return category;
            }
        }
        throw new AssertionError("no base category " + name);
    }

    /**
     * Both the new-category and edit-category screens put the name error on the same
     * TextInputLayout id, so one helper serves both.
     */
    private static CharSequence error(Activity screen) {
        return ((TextInputLayout) screen.findViewById(R.id.tilNameCategory)).getError();
    }

    @Test
    public void job37_aNewBaseCategoryWithAnIconIsSavedThenEditedAndDeleted() throws Exception {
        Activity baseList = openBaseList();
        RecyclerView list = baseList.findViewById(R.id.list);
        click(row(list, "New category"));
        Activity newCategory = screens.follow(baseList);
        assertTrue(newCategory instanceof BaseCategoryNewActivity);
        EditText name = newCategory.findViewById(R.id.etNameCategory);

        // An empty name and then a taken name are each refused with an error on the field. The
        // screen stays open, and only a unique name lets OK finish it.
        newCategory.findViewById(R.id.imageOK).performClick();
        assertEquals("Enter a category name", error(newCategory).toString());
        name.setText("Documents");
        newCategory.findViewById(R.id.imageOK).performClick();
        assertEquals("A category with this name already exists", error(newCategory).toString());
        name.setText("Camping");
        // The icon grid row at position 3 is picked; the check below expects the stored image to
        // be entry 3 of forPictureGallery, so grid rows follow that array's order.
        click(ListScreens.rowAt(newCategory.findViewById(R.id.list), 3));
        newCategory.findViewById(R.id.imageOK).performClick();
        assertTrue(newCategory.isFinishing());
        // Lets the save and the list refresh finish before the stored category and the visible row
        // are checked.
        screens.settle();
        assertEquals(baseList.getResources().getStringArray(R.array.forPictureGallery)[3], category("Camping").getImage());
        assertTrue(ListScreens.shows(list, "Camping"));

        // The row's details button opens the edit screen; a plain click on the row would expand
        // the category instead.
        ListScreens.rowView(list, row(list, "Camping")).findViewById(R.id.details).performClick();
        Activity edit = screens.follow(baseList);
        assertTrue(edit instanceof BaseCategoryEditActivity);
        ((EditText) edit.findViewById(R.id.etNameCategory)).setText("Camp");
        // Back both saves and closes the edit screen when the name is valid.
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
        screens.settle();
        assertTrue(categoryNames().contains("Camp"));
        assertFalse(categoryNames().contains("Camping"));

        ListScreens.longClick(row(list, "Camp"));
        // The long-press menu's delete entry opens a confirmation dialog, so the screen settles
        // before OK is pressed in that second dialog.
        ListScreens.clickInDialog(R.id.linLayDelete);
        screens.settle();
        ListScreens.clickInDialog(R.id.ok);
        screens.settle();
        assertFalse(categoryNames().contains("Camp"));
        assertFalse(ListScreens.shows(list, "Camp"));
    }

    /** The "+" row of the category whose items end with the named item. */
    private static EditText plusRowAfter(RecyclerView list, String lastItem) {
        // Walks forward from the named item's adapter position to the first row of view type 3,
        // the category's "+" row. The category must be expanded and the item shown, or row lookup
        // fails.
        int position = list.getChildAdapterPosition(ListScreens.rowView(list, row(list, lastItem)));
        while (list.getAdapter().getItemViewType(position) != 3) {
            position++;
        }
        return ListScreens.rowAt(list, position).findViewById(R.id.etAddItem);
    }

    private void quickAdd(EditText field, String name) throws InterruptedException {
        // The click puts the field into its editing state before the text is set; IME_ACTION_DONE
        // then submits it as the keyboard's done key would.
        field.performClick();
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        screens.settle();
    }

    private static List<String> listItems(PackListModel list) {
        List<String> names = new ArrayList<>();
        // Passing false returns every item in the user list, not only those chosen for packing.
        List<UserCategoryItemView> items = Lookup.getUserCategoryItemRepository()
                .getUserCategoryItemViewPackList(list.getUUID(), false);
        for (UserCategoryItemView item : items) {
            names.add(item.getName());
        }
        return names;
    }

    /**
     * Returns null rather than failing when the item is absent, so deletions and renames can be
     * checked with assertNull.
     */
    private static CategoryItemModel item(String category, String name) {
        for (CategoryItemModel item : Lookup.getCategoryItemService().getCategoryItemModel(category(category).getUUID())) {
            if (item.getName().equals(name)) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void job38_aNewBaseItemIsSavedAndATakenOrEmptyNameRefusedThenEditedAndDeleted() throws Exception {
        Activity baseList = openBaseList();
        RecyclerView list = baseList.findViewById(R.id.list);
        click(row(list, "Money"));

        // Each attempt goes through the "+" row of Money, which was expanded above. An empty name
        // and a name already used in another category are each refused with a toast. The toast
        // names the other category, and the total stays at 71.
        quickAdd(plusRowAfter(list, "Wallet"), "");
        assertEquals("Enter an item name", ShadowToast.getTextOfLatestToast());
        quickAdd(plusRowAfter(list, "Wallet"), "Passport");
        assertEquals("This item is already in the category \"Documents\"", ShadowToast.getTextOfLatestToast());
        assertEquals(BASE_ITEMS, itemNames().size());
        quickAdd(plusRowAfter(list, "Wallet"), "Coins");
        assertNotNull(item("Money", "Coins"));
        assertTrue(ListScreens.shows(list, "Coins"));

        ListScreens.rowView(list, row(list, "Coins")).findViewById(R.id.details).performClick();
        Activity edit = screens.follow(baseList);
        assertTrue(edit instanceof BaseItemEditActivity);
        ((EditText) edit.findViewById(R.id.etNameItem)).setText("");
        edit.onBackPressed();
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.etNameItem)).setText("Small coins");
        ((EditText) edit.findViewById(R.id.etComment)).setText("For parking meters");
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
        screens.settle();
        assertNull(item("Money", "Coins"));
        assertEquals("For parking meters", item("Money", "Small coins").getComment());
        // A list made afterwards copies the base list as it now stands, so it holds the renamed
        // item.
        assertTrue("a list created afterwards holds the new item",
                listItems(screens.newList("Later")).contains("Small coins"));

        // The row's delete button asks for confirmation before the item is removed.
        ListScreens.rowView(list, row(list, "Small coins")).findViewById(R.id.delete).performClick();
        assertEquals("Delete this item from the base list?",
                ((TextView) ListScreens.dialog().findViewById(R.id.tvText)).getText().toString());
        ListScreens.clickInDialog(R.id.ok);
        screens.settle();
        assertNull(item("Money", "Small coins"));
        assertFalse(ListScreens.shows(list, "Small coins"));
    }

    @Test
    public void job38_selectModeDeletesSeveralItemsAtOnce() throws Exception {
        Activity baseList = openBaseList();
        RecyclerView list = baseList.findViewById(R.id.list);
        click(row(list, "Money"));
        // With Money open, clicking item rows marks them. imageDelete then removes all marked
        // items after one confirmation.
        click(row(list, "Cash"));
        click(row(list, "Wallet"));
        baseList.findViewById(R.id.imageDelete).performClick();
        assertEquals("Delete the selected items?",
                ((TextView) ListScreens.dialog().findViewById(R.id.tvText)).getText().toString());
        ListScreens.clickInDialog(R.id.ok);
        screens.settle();

        assertNull(item("Money", "Cash"));
        assertNull(item("Money", "Wallet"));
        assertNotNull(item("Money", "Bank cards"));
        // Two of the 71 seeded items were removed, leaving 69.
        assertEquals(BASE_ITEMS - 2, itemNames().size());
        assertFalse(ListScreens.shows(list, "Cash"));

        // A list created afterwards from scratch is built from the changed base list.
        List<String> later = listItems(screens.newList("Later"));
        assertEquals(BASE_ITEMS - 2, later.size());
        assertTrue(later.contains("Bank cards"));
        assertFalse(later.contains("Cash"));
        assertFalse(later.contains("Wallet"));
    }

    @Test
    public void job39_searchFindsAnItemCopiesOneFromAUserListAndAddsANewOne() throws Exception {
        PackListModel beach = screens.newList("Beach");
        // Finds the Beach list's copy of the Sport and outdoors category so an item can be added
        // to that list only.
        UserCategoryModel sport = null;
        for (UserCategoryModel category : Lookup.getUserCategoryService().getUserCategory(beach.getUUID(), false)) {
            if (category.getName().equals("Sport and outdoors")) {
                sport = category;
            }
        }
        UserCategoryItemModel kite = new UserCategoryItemModel();
        kite.setUserCategoryUUID(sport.getUUID());
        kite.setName("Kite");
        kite.setOrigName("Default item name");
        kite.setCount(1);
        Lookup.getUserCategoryItemService().createUserCategoryItem(sport, kite, false, false);
        screens.settle();
        // An item added to a user list does not reach the base list.
        assertNull(item("Sport and outdoors", "Kite"));

        Activity baseList = openBaseList();
        baseList.findViewById(R.id.imageSearch).performClick();
        Activity search = screens.follow(baseList);
        assertTrue(search instanceof BaseSearchActivity);
        RecyclerView results = search.findViewById(R.id.list);
        EditText query = search.findViewById(R.id.etSearch);

        // The search filters as the text changes; settling lets the results update before they are
        // checked.
        query.setText("Pass");
        screens.settle();
        assertTrue(ListScreens.shows(results, "Passport"));
        assertFalse(ListScreens.shows(results, "Wallet"));

        query.setText("Kit");
        screens.settle();
        // Clicking a result that exists only in a user list copies it into the base list and
        // confirms with a toast.
        click(row(results, "Kite"));
        screens.settle();
        assertEquals("The item was added to the base list", ShadowToast.getTextOfLatestToast());
        assertNotNull(item("Sport and outdoors", "Kite"));

        query.setText("Hammock");
        screens.settle();
        // The "New item" row starts the new-item screen with the search text already filled in as
        // the name.
        click(row(results, "New item"));
        Activity newItem = screens.follow(search);
        assertTrue(newItem instanceof BaseItemNewActivity);
        EditText name = newItem.findViewById(R.id.etNameItem);
        assertEquals("Hammock", name.getText().toString());
        name.setText("");
        newItem.findViewById(R.id.imageOK).performClick();
        assertEquals("Enter an item name", ((TextInputLayout) newItem.findViewById(R.id.tilNameItem)).getError().toString());
        name.setText("Hammock");
        ((EditText) newItem.findViewById(R.id.etComment)).setText("Light one");
        newItem.findViewById(R.id.imageOK).performClick();
        assertTrue(newItem.isFinishing());
        screens.settle();
        // The test never picks a category, so it reads the one the new-item screen shows and looks
        // the item up there.
        String category = ((TextView) newItem.findViewById(R.id.tvNameCategory)).getText().toString();
        assertEquals("Light one", item(category, "Hammock").getComment());
    }

    private static List<String> itemsInOrder(String category) {
        // Sorted by priority here, so the check reads the stored order whatever order the service
        // returns.
        List<CategoryItemModel> items = Lookup.getCategoryItemService().getCategoryItemModel(category(category).getUUID());
        items.sort((a, b) -> Integer.compare(a.getPriority(), b.getPriority()));
        List<String> names = new ArrayList<>();
        for (CategoryItemModel item : items) {
            names.add(item.getName());
        }
        return names;
    }

    private static List<String> categoriesInOrder() {
        List<CategoryModel> categories = Lookup.getCategoryService().loadListCategory();
        categories.sort((a, b) -> Integer.compare(a.getPriority(), b.getPriority()));
        List<String> names = new ArrayList<>();
        for (CategoryModel category : categories) {
            names.add(category.getName());
        }
        return names;
    }

    @Test
    public void job36_draggingACategoryReordersTheBaseListAndTheOrderIsStored() throws Exception {
        Activity baseList = openBaseList();
        RecyclerView list = baseList.findViewById(R.id.list);
        // Before the drag, Clothes comes before Electronics.
        assertTrue(categoriesInOrder().indexOf("Clothes") < categoriesInOrder().indexOf("Electronics"));
        ListScreens.longClick(row(list, "Electronics"));
        // The long-press menu's sort entry puts the list into sort mode, where rows show a drag
        // handle.
        ListScreens.clickInDialog(R.id.linLaySort);
        screens.settle();

        View electronics = ListScreens.rowView(list, row(list, "Electronics"));
        // Electronics is dragged by its handle onto the Clothes row; leaving with back then lets
        // the new order be stored.
        ListScreens.drag(list, electronics.findViewById(R.id.imageOrder), ListScreens.rowView(list, row(list, "Clothes")));
        baseList.onBackPressed();
        screens.settle();

        assertTrue(categoriesInOrder().indexOf("Electronics") < categoriesInOrder().indexOf("Clothes"));
        // A newly opened base list is built from the stored priorities, so its row order proves
        // the change was saved, not just shown.
        RecyclerView reopened = openBaseList().findViewById(R.id.list);
        assertTrue(reopened.getChildAdapterPosition(ListScreens.rowView(reopened, row(reopened, "Electronics")))
                < reopened.getChildAdapterPosition(ListScreens.rowView(reopened, row(reopened, "Clothes"))));
    }

    @Test
    public void job40_restoreBringsBackTheSeededBaseListAfterConfirming() throws Exception {
        // The base list is changed away from its seeded state: Passport is removed and a Coins
        // item of the user's own is added.
        Lookup.getCategoryItemRepository().deleteCategoryItem(item("Documents", "Passport").getUUID());
        CategoryItem own = new CategoryItem();
        own.setCategory_uuid(category("Money").getUUID());
        own.setName("Coins");
        own.setOrig_name("Default item name");
        Lookup.getCategoryItemRepository().createCategoryItem(own);

        Activity tools = openTools();
        click(ListScreens.findText(tools.getWindow().getDecorView(), "Restore the original base list"));
        assertEquals("Restore the original base list? Your changes to it will be lost.",
                ((TextView) ListScreens.dialog().findViewById(R.id.tvText)).getText().toString());
        // Cancelling the confirmation leaves the changes in place.
        ListScreens.clickInDialog(R.id.cancel);
        screens.settle();
        assertNull(item("Documents", "Passport"));

        click(ListScreens.findText(tools.getWindow().getDecorView(), "Restore the original base list"));
        // Confirming restores the seeded items and drops the user's own item, bringing the total
        // back to 71.
        ListScreens.clickInDialog(R.id.ok);
        screens.settle();
        assertEquals("The base list was restored", ShadowToast.getTextOfLatestToast());
        assertNotNull(item("Documents", "Passport"));
        assertNull(item("Money", "Coins"));
        assertEquals(BASE_ITEMS, itemNames().size());
    }

    @Test
    public void job41_aToZSortsTheBaseListAfterConfirming() throws Exception {
        // A new install's base list is in A-Z order: put Tickets and Sport and outdoors first.
        CategoryItemModel tickets = item("Documents", "Tickets");
        // A priority of −1 sorts ahead of the seeded ones, as the asserts below confirm. This
        // makes the list out of A–Z order before sorting.
        tickets.setPriority(-1);
        Lookup.getCategoryItemService().editCategoryItemPriority(tickets);
        CategoryModel sport = category("Sport and outdoors");
        sport.setPriority(-1);
        Lookup.getCategoryService().editCategoryPriority(sport);
        screens.settle();
        assertEquals("Tickets", itemsInOrder("Documents").get(0));
        assertEquals("Sport and outdoors", categoriesInOrder().get(0));

        Activity tools = openTools();
        click(ListScreens.findText(tools.getWindow().getDecorView(), "Sort the base list A–Z"));
        assertEquals("Sort the base list A–Z? Your own order will be lost.",
                ((TextView) ListScreens.dialog().findViewById(R.id.tvText)).getText().toString());
        ListScreens.clickInDialog(R.id.ok);
        screens.settle();

        assertEquals("The base list was sorted A–Z", ShadowToast.getTextOfLatestToast());
        List<String> items = itemsInOrder("Documents");
        List<String> sortedItems = new ArrayList<>(items);
        // The expected order is String's natural, case-sensitive order, so the check passes only
        // if the sort matches it.
        sortedItems.sort(String::compareTo);
        assertEquals(sortedItems, items);
        List<String> categories = categoriesInOrder();
        List<String> sortedCategories = new ArrayList<>(categories);
        sortedCategories.sort(String::compareTo);
        assertEquals(sortedCategories, categories);
    }

    // ---- Rules the base list's jobs rest on ----

    @Test
    public void aBaseCategoryCannotBeRenamedToATakenName() throws Exception {
        Activity baseList = openBaseList();
        RecyclerView list = baseList.findViewById(R.id.list);
        // Renaming to another category's name keeps the screen open with an error. Putting back
        // the category's own name is accepted, so a category's own name does not count as taken.
        ListScreens.rowView(list, row(list, "Money")).findViewById(R.id.details).performClick();
        Activity edit = screens.follow(baseList);
        ((EditText) edit.findViewById(R.id.etNameCategory)).setText("Documents");
        edit.onBackPressed();
        assertFalse(edit.isFinishing());
        assertEquals("A category with this name already exists", error(edit).toString());
        ((EditText) edit.findViewById(R.id.etNameCategory)).setText("Money");
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
    }

    @Test
    public void deletingABaseCategoryKeepsTheListsCopyOfIt() throws Exception {
        // The list is made first, so it holds its own copy of Money.
        PackListModel trip = screens.newList("Trip");
        Activity baseList = openBaseList();
        RecyclerView list = baseList.findViewById(R.id.list);
        ListScreens.rowView(list, row(list, "Money")).findViewById(R.id.delete).performClick();
        assertEquals("Delete this category from the base list?",
                ((TextView) ListScreens.dialog().findViewById(R.id.tvText)).getText().toString());
        ListScreens.clickInDialog(R.id.ok);
        screens.settle();

        // Deleting the base category removes it for future lists only; the existing list still
        // holds Wallet.
        assertFalse(categoryNames().contains("Money"));
        assertTrue(listItems(trip).contains("Wallet"));
        assertFalse(listItems(screens.newList("Later")).contains("Wallet"));
    }

    @Test
    public void draggingAnItemReordersItsCategoryAndTheOrderIsStored() throws Exception {
        Activity baseList = openBaseList();
        RecyclerView list = baseList.findViewById(R.id.list);
        click(row(list, "Money"));
        // The seeded items of Money are in A–Z order.
        assertEquals(List.of("Bank cards", "Cash", "Wallet"), itemsInOrder("Money"));
        ListScreens.longClick(row(list, "Wallet"));
        ListScreens.clickInDialog(R.id.linLaySort);
        screens.settle();

        View bankCards = ListScreens.rowView(list, row(list, "Bank cards"));
        View wallet = ListScreens.rowView(list, row(list, "Wallet"));
        // Wallet is dropped on Bank cards' slot and takes it; the other two move down one place
        // each.
        ListScreens.drag(list, wallet.findViewById(R.id.imageOrder), bankCards);
        baseList.onBackPressed();
        screens.settle();

        // Reordering writes new priorities, so the stored order is Wallet, Bank cards, Cash.
        assertEquals(List.of("Wallet", "Bank cards", "Cash"), itemsInOrder("Money"));
    }

    @Test
    public void aSidewaysDragOnACategoryWhileSortingLeavesTheCategoriesOpenable() throws Exception {
        Activity baseList = openBaseList();
        RecyclerView list = baseList.findViewById(R.id.list);
        ListScreens.longClick(row(list, "Electronics"));
        ListScreens.clickInDialog(R.id.linLaySort);
        screens.settle();

        // While sorting, rows don't swipe open; a sideways drag on one only slips off.
        View swipe = ListScreens.rowView(list, row(list, "Clothes")).findViewById(R.id.swipe);
        // All four events share one down time. Positional arguments are x then y, so the touch
        // presses at x 300 and moves left through 200 to 100 before lifting, with y fixed at 20.
        long down = SystemClock.uptimeMillis();
        for (int[] event : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 200},
                {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), event[0], event[1], 20, 0));
        }
        baseList.onBackPressed();
        screens.settle();

        // After sort mode ends, a category still expands on click, so the sideways drag left no
        // row stuck.
        click(row(list, "Documents"));
        assertTrue(ListScreens.shows(list, "Passport"));
    }

    @Test
    public void aNewItemsPictureCanBeDeletedBeforeTheItemIsSaved() throws Exception {
        Activity baseList = openBaseList();
        baseList.findViewById(R.id.imageSearch).performClick();
        Activity search = screens.follow(baseList);
        ((EditText) search.findViewById(R.id.etSearch)).setText("Hammock");
        screens.settle();
        click(row(search.findViewById(R.id.list), "New item"));
        Activity newItem = screens.follow(search);
        // An empty file in the app's files directory stands for a stored picture; the event names
        // it as the loader would.
        File picture = new File(newItem.getFilesDir(), "hammock.png");
        assertTrue(picture.createNewFile());
        // As the picture loader reports a stored picture.
        EventBus.getDefault().post(new LoadImageEvent(picture.getName()));
        screens.settle();

        // Deleting the picture on the unsaved new item and confirming removes the file from disk.
        newItem.findViewById(R.id.tvDelete).performClick();
        ListScreens.clickInDialog(R.id.ok);
        assertFalse(picture.exists());
    }
}
