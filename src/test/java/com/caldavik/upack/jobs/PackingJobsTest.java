/*
 * Runs the packing jobs under Robolectric on a 360 by 1000 dp screen. setUp makes the list Weekend
 * and chooses four items through the services; each test then opens the home screen, taps that
 * list's row and works on the packing screen it starts. After each tap, idle lets background
 * actions and their events reach the screen, and the checks read both the views and the stored
 * rows through Lookup. Local helpers read row texts, find on-screen rows by name, read the sticky
 * header and look up the stored percent, while ListScreens owns the activities and tears them
 * down.
 */
package com.caldavik.upack.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.activity.PackListActivity;
import com.caldavik.upack.view.activity.FormItemNewActivity;
import com.caldavik.upack.view.activity.PackingListActivity;
import com.caldavik.upack.view.activity.PackingSearchActivity;
import com.caldavik.upack.spotlight.SpotlightView;
import com.shawnlin.numberpicker.NumberPicker;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The packing jobs (22-26 and the packing half of 53), from the home screen: a tap on a list row
 * opens its packing screen, where the user ticks items, packs all, sets counts, takes items off,
 * searches and gets the guided tour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class PackingJobsTest {

    /**
     * Made anew in setUp, so each test starts with a new EventBus and database.
     */
    private ListScreens screens;
    /**
     * The list openPacking opens; a test may replace it before calling openPacking.
     */
    private PackListModel list;

    @Before
    public void setUp() throws InterruptedException {
        screens = new ListScreens();
        list = screens.newList("Weekend");
        // Chosen straight through the services; the base list files Passport and Tickets under
        // Documents and Cash and Wallet under Money, as the first test's rows show.
        choose(list, "Passport", "Tickets", "Cash", "Wallet");
    }

    @After
    public void tearDown() throws InterruptedException {
        screens.close();
    }

    @Test
    public void tickingAnItemMarksItPackedAndChangesThePercent() throws Exception {
        Activity packing = openPacking();
        RecyclerView all = packing.findViewById(R.id.listAll);
        // Categories start collapsed, each showing packed over chosen.
        assertEquals(Arrays.asList("Documents 0/2", "Money 0/2"), texts(all));

        // Tapping a category row expands it, so its items become rows that can be ticked.
        row(all, "Documents").findViewById(R.id.linLayPackingCategory).performClick();
        idle();
        row(all, "Passport").findViewById(R.id.frameLayoutItem).performClick();
        idle();

        assertEquals(1, stored().get("Passport").getCheck_packed());
        assertEquals(0, stored().get("Tickets").getCheck_packed());
        // One of four chosen items packed gives 25 percent.
        assertEquals(25, percent());
        // The expanded Documents header now counts 1 packed out of 2.
        assertEquals("1/2", header(all));

        // This filter shows the separate listUnPack list, which holds only the unticked items.
        packing.findViewById(R.id.buttonNoPacking).performClick();
        idle();
        RecyclerView unPacked = packing.findViewById(R.id.listUnPack);
        assertEquals(Arrays.asList("Tickets", "Cash", "Wallet"), texts(unPacked));
    }

    @Test
    public void packAllAfterConfirmingPacksEverything() throws Exception {
        Activity packing = openPacking();

        packing.findViewById(R.id.imagePackingAll).performClick();
        // Pack all asks first, and the dialog's text tells which way it will go.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Mark every item as packed?",
                ((TextView) dialog.findViewById(R.id.tvText)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        idle();

        for (UserCategoryItemView item : stored().values()) {
            assertEquals(item.getName(), 1, item.getCheck_packed());
        }
        assertEquals(100, percent());
        packing.findViewById(R.id.buttonNoPacking).performClick();
        idle();
        RecyclerView unPacked = packing.findViewById(R.id.listUnPack);
        assertEquals(new ArrayList<String>(), texts(unPacked));
        // With nothing left to pack, the unpacked view shows its message instead.
        assertEquals(View.VISIBLE, packing.findViewById(R.id.linLayMessage).getVisibility());
    }

    @Test
    public void countPickerSetsTheQuantityAndTheCountToBuy() throws Exception {
        Activity packing = openPacking();
        RecyclerView all = packing.findViewById(R.id.listAll);
        row(all, "Documents").findViewById(R.id.linLayPackingCategory).performClick();
        idle();

        ((View) row(all, "Passport").findViewById(R.id.tvCountItem).getParent()).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("Passport", ((TextView) picker.findViewById(R.id.tvItemName)).getText().toString());
        // The first wheel sets the count to take, the second the count to buy.
        turn(picker.findViewById(R.id.numberPickerCount), 3);
        turn(picker.findViewById(R.id.numberPickerShop), 2);
        // Cancelling the picker is what stores both values, as the checks below show.
        picker.cancel();
        idle();

        UserCategoryItemView passport = stored().get("Passport");
        assertEquals(3, passport.getCount());
        assertEquals(2, passport.getShoplist());
        List<String> toBuy = new ArrayList<>();
        // true asks for the list's shopping items, and only Passport has a count to buy.
        List<UserCategoryItemView> shopItems = Lookup.getUserCategoryItemRepository().getShopItems(list.getUUID(), true);
        for (UserCategoryItemView item : shopItems) {
            toBuy.add(item.getName());
        }
        assertEquals(Arrays.asList("Passport"), toBuy);
        View row = row(all, "Passport");
        assertEquals("3", ((TextView) row.findViewById(R.id.tvCountItem)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.tvCountShop)).getText().toString());
        // The row shows both counts, with the count to buy in its own visible view.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvCountShop).getVisibility());
    }

    @Test
    public void removingAnItemOrACategoryTakesItOffThePackingList() throws Exception {
        // Cash (in Money) is also on the shopping list, 2 to buy.
        UserCategoryItemModel cash = Lookup.getUserCategoryItemService().convertViewToViewModel(stored().get("Cash"));
        // Set through the service before the screen opens, so the screen's first load already has
        // Cash on the shopping list.
        cash.setShopList(2);
        Lookup.getUserCategoryItemService().savePickerItem(cash);
        Activity packing = openPacking();
        RecyclerView all = packing.findViewById(R.id.listAll);

        // The swipe's delete button on a category, then confirm.
        row(all, "Money").findViewById(R.id.delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Take this category off the packing list?",
                ((TextView) confirm.findViewById(R.id.tvText)).getText().toString());
        confirm.findViewById(R.id.ok).performClick();
        // Confirming removes Money, with both of its items, from the packing list.
        idle();
        assertEquals(Arrays.asList("Documents 0/2"), texts(all));
        // Taken off with its category, Cash leaves the list's shopping list too.
        assertEquals(0, Lookup.getUserCategoryItemRepository().getShopItems(list.getUUID(), true).size());

        // A long press on an item, "delete" in its menu, then confirm.
        row(all, "Documents").findViewById(R.id.linLayPackingCategory).performClick();
        idle();
        // A long press opens the item's menu dialog, and its delete row opens a second, confirming
        // dialog.
        row(all, "Tickets").findViewById(R.id.frameLayoutItem).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linLayDelete).performClick();
        idle();
        confirm = ShadowDialog.getLatestDialog();
        assertEquals("Take this item off the packing list?",
                ((TextView) confirm.findViewById(R.id.tvText)).getText().toString());
        confirm.findViewById(R.id.ok).performClick();
        idle();

        assertEquals(Arrays.asList("Passport"), texts(all));
        // The stored packing list agrees with the screen: only Passport is left.
        assertEquals(Arrays.asList("Passport"), new ArrayList<>(stored().keySet()));
    }

    @Test
    public void searchFindsAnItemByPartOfItsNameAndAddNewOpensTheNewItemScreen() throws Exception {
        Activity packing = openPacking();
        packing.findViewById(R.id.imageSearch).performClick();
        // follow builds the search screen from the intent the search icon started.
        Activity search = screens.follow(packing);
        assertTrue(search instanceof PackingSearchActivity);
        EditText field = search.findViewById(R.id.etSearch);
        RecyclerView results = search.findViewById(R.id.list);

        // Matches inside a name, not only at its start.
        field.setText("ass");
        idle();
        assertEquals(Arrays.asList("Passport"), texts(results));

        field.setText("Tent");
        idle();
        // No item matches, which leaves only the row offering a new item; texts skips it because
        // it has neither a category nor an item name view.
        assertEquals(new ArrayList<String>(), texts(results));
        // That row's click starts the new-item screen with the typed text as the item's name and
        // the list as a parcel.
        row(results, "New item").findViewById(R.id.linLayItem2).performClick();
        Intent newItem = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(FormItemNewActivity.class.getName(), newItem.getComponent().getClassName());
        assertEquals("Tent", newItem.getStringExtra("userCategoryItemName"));
        assertEquals(list.getUUID(), ((PackListModel) newItem.getParcelableExtra("PackListModel")).getUUID());
    }

    @Test
    public void afterTheFirstWizardListTheGuidedTourShowsItsFirstStep() throws Exception {
        // What WizardFragment.setOnboarding does once the first wizard list is made.
        Lookup.getPrefSetting().setOnboarding(false);
        Lookup.getPrefSetting().setShowOnboarding(true);

        Activity packing = openPacking();

        // Searched by tag from the decor view, so the step is found wherever it was added in the
        // window.
        View step = packing.getWindow().getDecorView().findViewWithTag("step1Id");
        assertTrue(step instanceof SpotlightView);
        assertEquals(View.VISIBLE, step.getVisibility());
        List<String> shown = new ArrayList<>();
        collectTexts(step, shown);
        // Only visible texts count, so the step shows just its title and its hint.
        assertEquals(Arrays.asList("Your list", "Tap a category to open its items"), shown);
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so nothing below it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    // The rules the jobs rest on.

    @Test
    public void whenEverythingIsPackedTheSameIconOffersToUnpackAll() throws Exception {
        Activity packing = openPacking();
        packing.findViewById(R.id.imagePackingAll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        idle();

        // Pressed again once everything is packed, the same icon now asks to unpack everything.
        packing.findViewById(R.id.imagePackingAll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Mark every item as not packed?",
                ((TextView) dialog.findViewById(R.id.tvText)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        idle();

        for (UserCategoryItemView item : stored().values()) {
            assertEquals(item.getName(), 0, item.getCheck_packed());
        }
        // Nothing packed gives 0 percent.
        assertEquals(0, percent());
    }

    @Test
    public void aCountOfZeroInThePickerTakesTheItemOffThePackingList() throws Exception {
        Activity packing = openPacking();
        RecyclerView all = packing.findViewById(R.id.listAll);
        row(all, "Money").findViewById(R.id.linLayPackingCategory).performClick();
        idle();

        ((View) row(all, "Wallet").findViewById(R.id.tvCountItem).getParent()).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // A count of zero, stored when the picker is cancelled, takes Wallet off the packing list
        // instead of keeping it there with a count of zero.
        turn(picker.findViewById(R.id.numberPickerCount), 0);
        picker.cancel();
        idle();

        assertEquals(Arrays.asList("Passport", "Tickets", "Cash"), texts(all));
        assertEquals(3, stored().size());
        assertTrue(!stored().containsKey("Wallet"));
    }

    @Test
    public void aListWithNothingChosenShowsHowToChooseInsteadOfTheFilters() throws Exception {
        // Replaces the list from setUp with one that has nothing chosen; openPacking finds that
        // list's row by its name.
        list = screens.newList("Empty");
        Activity packing = openPacking();

        assertEquals(View.VISIBLE, packing.findViewById(R.id.frameLayInfoList).getVisibility());
        assertEquals("Nothing to pack yet: tap + to choose what to take.",
                ((TextView) packing.findViewById(R.id.tvInfoList)).getText().toString());
        assertEquals(View.GONE, packing.findViewById(R.id.relLayFilters).getVisibility());
    }

    /** Drags a count wheel, a value at a time, until it shows the value wanted. */
    private static void turn(NumberPicker wheel, int value) {
        // Scrolls a third of the wheel's height each time, negative to raise the value, at most
        // 100 times; a wheel with zero height never moves and fails the assertion.
        int step = wheel.getHeight() / 3 * (value > wheel.getValue() ? -1 : 1);
        for (int i = 0; i < 100 && wheel.getValue() != value; i++) {
            wheel.scrollBy(0, step);
        }
        assertEquals(value, wheel.getValue());
    }

    /** Home screen -> tap the list's row -> the packing screen the row's click starts. */
    private Activity openPacking() throws Exception {
        Activity home = screens.open(PackListActivity.class, null);
        RecyclerView lists = home.findViewById(R.id.list);
        ((ViewGroup) row(lists, list.getName())).getChildAt(0).performClick();
        // The row's first child carries the click that starts the packing screen, and follow
        // builds that screen from the started intent.
        Activity packing = screens.follow(home);
        assertTrue(packing instanceof PackingListActivity);
        return packing;
    }

    private void idle() throws InterruptedException {
        screens.settle();
    }

    /** Puts the named items on the packing list with a count of 1, as the form list's tick does. */
    private void choose(PackListModel list, String... names) throws InterruptedException {
        List<String> wanted = Arrays.asList(names);
        // Reads with false, so items not yet on the packing list are there to be chosen.
        List<UserCategoryItemView> views = Lookup.getUserCategoryItemRepository()
                .getUserCategoryItemViewPackList(list.getUUID(), false);
        for (UserCategoryItemView view : views) {
            if (wanted.contains(view.getName())) {
                UserCategoryItemModel model = Lookup.getUserCategoryItemService().convertViewToViewModel(view);
                // setPacked with true puts the item on the packing list; its tick, check_packed,
                // stays 0, as the first test shows.
                Lookup.getUserCategoryItemService().setPacked(model.getUUID(), true);
                model.setCount(1);
                Lookup.getUserCategoryItemService().saveCountItem(model);
            }
        }
        // Waits for the services' background work before any screen reads it.
        screens.appData.awaitActions();
    }

    /** The list's items on the packing list, by name, as stored. */
    private Map<String, UserCategoryItemView> stored() {
        // Keyed by name, so of two items with one name only the last read would be kept; the names
        // here are unique.
        Map<String, UserCategoryItemView> items = new HashMap<>();
        List<UserCategoryItemView> views = Lookup.getUserCategoryItemRepository()
                .getUserCategoryItemViewPackList(list.getUUID(), true);
        for (UserCategoryItemView view : views) {
            items.put(view.getName(), view);
        }
        return items;
    }

    private int percent() {
        // Taken from the service's loaded lists and matched by UUID, because list names may
        // repeat.
        for (PackListModel model : Lookup.getPackListService().getLoadList()) {
            if (model.getUUID().equals(list.getUUID())) {
                return model.getPercent();
            }
        }
        throw new AssertionError("list not loaded");
    }

    /** What each row of a list shows: "Category n/m" for a category, the name for an item. */
    private static List<String> texts(RecyclerView recycler) {
        List<String> texts = new ArrayList<>();
        // Reads only rows laid out as children, in screen order; rows off screen are not read.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            // A row with a category name view is a category row and gets its count appended, as in
            // Documents 0/2.
            TextView category = child.findViewById(R.id.textViewCategoryName);
            TextView item = child.findViewById(R.id.tvNameItem);
            if (category != null) {
                texts.add(category.getText() + " "
                        + ((TextView) child.findViewById(R.id.textViewCountItem)).getText());
            } else if (item != null) {
                texts.add(item.getText().toString());
            }
        }
        return texts;
    }

    /** The row of a list showing this name (a list, a category or an item). */
    private static View row(RecyclerView recycler, String name) {
        // No scrolling: only rows on screen are searched, and the tall screen set by the Config
        // qualifier leaves room for all of them.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            // One id for each kind of row: a list on the home screen, a category, an item, and a
            // row with a title such as New item.
            for (int id : new int[]{R.id.packListName, R.id.textViewCategoryName, R.id.tvNameItem, R.id.tvTitle}) {
                TextView text = child.findViewById(id);
                if (text != null && name.contentEquals(text.getText())) {
                    return child;
                }
            }
        }
        throw new AssertionError("no row " + name + " in " + texts(recycler));
    }

    /** The category count the expanded list's sticky header shows above its first row. */
    private static String header(RecyclerView recycler) {
        // The first decoration is taken to be the sticky-header one, and its header for position 0
        // is the one above the first row.
        StickyRecyclerHeadersDecoration headers = (StickyRecyclerHeadersDecoration) recycler.getItemDecorationAt(0);
        View header = headers.getHeaderView(recycler, 0);
        return ((TextView) header.findViewById(R.id.textViewCountItem)).getText().toString();
    }
}
