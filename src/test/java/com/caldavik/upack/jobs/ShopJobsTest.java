/*
 * Robolectric tests of the shopping screens. Each test stores lists and items through the helpers,
 * then opens `ShopListActivity` from the home or packing screen's cart icon. It acts by tapping
 * views and checks both the shown texts and the stored item fields read back with `reload`. Every
 * test runs on a fresh EventBus and a freshly built AppData, and waits for pending actions before
 * the database helper is closed. `idle` follows every action that loads or saves, so screens and
 * database agree before each assertion.
 */
package com.caldavik.upack.jobs;

import static com.caldavik.upack.jobs.ShopHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caldavik.upack.R;
import com.caldavik.upack.data.AppData;
import com.caldavik.upack.domain.events.syncevent.SyncModifyEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.activity.PackListActivity;
import com.caldavik.upack.view.activity.PackingListActivity;
import com.caldavik.upack.view.activity.ShopListActivity;
import com.caldavik.upack.view.syncdata.ModifyData;
import com.caldavik.upack.view.syncdata.ModifySyncData;
import com.caldavik.upack.view.fragment.shoplist.ShoppingAllFragment;
import com.caldavik.upack.view.fragment.shoplist.ShoppingNoShopFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The shopping list jobs (32-35) from the home screen: the cart icons, ticking items as bought,
 * removing items and lists, and sending the shopping list as a PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /** A list row's name and bought/to-buy count, an item row's name and count to buy. */
    private static final int[] LIST_TEXTS = {R.id.shopListName, R.id.tvTextProgress, R.id.tvNameItem, R.id.tvCount};

    /**
     * This is built fresh in `setUp`; its `awaitActions` is what `idle` and `waitFor` wait on.
     */
    private AppData appData;

    @Before
    public void setUp() throws Exception {
        // The new bus comes first, so fragments left over from earlier tests cannot react to this
        // test's events.
        newEventBus();
        appData = new AppData(RuntimeEnvironment.getApplication());
        // Opening the writable database before any test step makes the helper ready; the wait then
        // lets AppData's startup actions finish.
        Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        appData.awaitActions();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Pending actions finish before the helper closes, so none of them writes to a closed
        // database.
        appData.awaitActions();
        Lookup.getDbHelperRepository().getHelper().close();
    }

    /** Home -> cart icon: the shopping screen for every list. */
    private ShopListActivity openFromHome() throws InterruptedException {
        PackListActivity home = Robolectric.buildActivity(PackListActivity.class).setup().get();
        // Idling lets the home screen load its lists before the cart icon is tapped.
        idle(appData);
        home.findViewById(R.id.imageShopList).performClick();
        ShopListActivity shop = follow(home, ShopListActivity.class);
        idle(appData);
        return shop;
    }

    private void confirm() throws InterruptedException {
        // The latest dialog is the confirmation opened by the delete tap just before; its ok
        // button performs the removal.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok).performClick();
        idle(appData);
    }

    @Test
    public void cartOnHomeShowsEveryListWithItsItemsToBuy() throws Exception {
        PackListModel beach = newList("Beach");
        UserCategoryItemModel towel = pick(beach, "Towel", 1, 2);
        PackListModel ski = newList("Ski");
        UserCategoryItemModel gloves = pick(ski, "Gloves", 1, 1);
        // This list has no picked item, so it must not appear on the shopping screen.
        newList("Nothing to buy");

        ShopListActivity shop = openFromHome();
        View all = shop.findViewById(R.id.listAll);
        // "0/1" means none bought of one item to buy. The towel's to-buy count of 2 still counts
        // as a single item.
        assertEquals(List.of("Beach", "0/1", "Ski", "0/1"), texts(all, LIST_TEXTS));

        // A tap on a list opens every list's items, each with its count to buy.
        tapRow(all, "Beach");
        idle(appData);
        // Once expanded, the item rows show each item's to-buy count: 2 for the towel and 1 for
        // the gloves.
        assertEquals(List.of(towel.getName(), "2", gloves.getName(), "1"), texts(all, LIST_TEXTS));
    }

    @Test
    public void cartOnPackingScreenShowsThatListOnly() throws Exception {
        PackListModel beach = newList("Beach");
        UserCategoryItemModel towel = pick(beach, "Towel", 1, 2);
        PackListModel ski = newList("Ski");
        UserCategoryItemModel gloves = pick(ski, "Gloves", 1, 1);

        PackListActivity home = Robolectric.buildActivity(PackListActivity.class).setup().get();
        idle(appData);
        // Tapping Ski on the home list opens its packing screen, whose cart icon scopes the
        // shopping screen to Ski.
        tapRow(home.findViewById(R.id.list), "Ski");
        PackingListActivity packing = follow(home, PackingListActivity.class);
        idle(appData);
        packing.findViewById(R.id.imageShop).performClick();
        ShopListActivity shop = follow(packing, ShopListActivity.class);
        idle(appData);

        assertTrue(texts(shop.findViewById(R.id.relLayListName)).contains("Ski"));
        assertEquals(List.of(gloves.getName(), "1"), texts(shop.findViewById(R.id.listAll), LIST_TEXTS));
        // The whole window is searched, so Beach's towel must appear nowhere on the screen.
        assertNull(findText(shop.getWindow().getDecorView(), towel.getName()));
    }

    @Test
    public void tickingAnItemMarksItBoughtAndTheNotBoughtPageDropsIt() throws Exception {
        PackListModel beach = newList("Beach");
        UserCategoryItemModel towel = pick(beach, "Towel", 1, 2);
        UserCategoryItemModel hat = pick(beach, "Sun hat", 1, 1);

        ShopListActivity shop = openFromHome();
        View all = shop.findViewById(R.id.listAll);
        tapRow(all, "Beach");
        idle(appData);
        // A tap on an item row ticks it as bought, which sets its `checkShopList` to 1 and leaves
        // the hat at 0.
        tapRow(all, towel.getName());
        idle(appData);

        assertEquals(1, reload(towel).getCheckShopList());
        assertEquals(0, reload(hat).getCheckShopList());
        // This switches to the not-bought page, which should list the hat but not the towel.
        shop.findViewById(R.id.buttonNoShop).performClick();
        idle(appData);
        List<String> notBought = texts(shop.findViewById(R.id.listNoShop), LIST_TEXTS);
        assertTrue(notBought.contains(hat.getName()));
        assertFalse(notBought.contains(towel.getName()));
    }

    @Test
    public void removingAnItemAfterConfirmingClearsItsFlags() throws Exception {
        PackListModel beach = newList("Beach");
        UserCategoryItemModel towel = pick(beach, "Towel", 1, 2);
        UserCategoryItemModel hat = pick(beach, "Sun hat", 1, 1);

        ShopListActivity shop = openFromHome();
        View all = shop.findViewById(R.id.listAll);
        tapRow(all, "Beach");
        idle(appData);
        // The delete button inside the towel's row removes that one item and not the whole list.
        row(all, towel.getName()).findViewById(R.id.delete).performClick();
        confirm();

        assertEquals(0, reload(towel).getShopList());
        // Removing an item from shopping clears its to-buy count but keeps its packing count of 1.
        assertEquals(1, reload(towel).getCount());
        assertEquals(1, reload(hat).getShopList());
        assertNull(findText(all, towel.getName()));
    }

    @Test
    public void removingAListAfterConfirmingClearsItsItemsFlags() throws Exception {
        PackListModel beach = newList("Beach");
        UserCategoryItemModel towel = pick(beach, "Towel", 1, 2);
        UserCategoryItemModel hat = pick(beach, "Sun hat", 1, 1);
        PackListModel ski = newList("Ski");
        UserCategoryItemModel gloves = pick(ski, "Gloves", 1, 1);

        ShopListActivity shop = openFromHome();
        View all = shop.findViewById(R.id.listAll);
        // Deleting the Beach row clears to-buy on every Beach item, while Ski's gloves keep
        // theirs.
        row(all, "Beach").findViewById(R.id.delete).performClick();
        confirm();

        assertEquals(0, reload(towel).getShopList());
        assertEquals(0, reload(hat).getShopList());
        assertEquals(1, reload(gloves).getShopList());
        assertEquals(List.of("Ski", "0/1"), texts(all, LIST_TEXTS));
    }

    @Test
    public void cartOnHomeWithNoListsShowsTheInfoDialog() throws Exception {
        PackListActivity home = Robolectric.buildActivity(PackListActivity.class).setup().get();
        idle(appData);
        home.findViewById(R.id.imageShopList).performClick();

        // With no lists stored, the cart starts no screen and opens an info dialog instead.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView())
                .contains(home.getString(R.string.empty_packlist_shoplist)));
    }

    @Test
    public void sendOnAShoppingListWritesAPdfOfItsItemsToBuy() throws Exception {
        PackListModel beach = newList("Beach");
        UserCategoryItemModel towel = pick(beach, "Towel", 1, 2);
        UserCategoryItemModel hat = pick(beach, "Sun hat", 1, 3);
        // The hat is marked bought beforehand, so its PDF line ends in " +" while the towel's line
        // has no mark.
        Lookup.getUserCategoryItemService().setCheckShop(hat.getUUID(), true);

        ShopListActivity shop = openFromHome();
        // The list row's details button writes the PDF and offers it through a share chooser.
        row(shop.findViewById(R.id.listAll), "Beach").findViewById(R.id.details).performClick();
        idle(appData);

        sent(shop, "application/pdf");
        // The PDF is written to the app's external files folder and named after the list.
        File pdf = new File(shop.getExternalFilesDir(null), "Beach.pdf");
        String text = pdfText(pdf);
        assertTrue(text, text.contains("Beach"));
        assertTrue(text, text.contains(towel.getName() + " 2"));
        assertTrue(text, text.contains(hat.getName() + " 3 +"));
    }

    @Test
    public void aSyncThatChangedAnItemToBuyIsToldOnTheShoppingScreen() throws Exception {
        UserCategoryItemModel towel = pick(newList("Beach"), "Towel", 1, 2);
        ShopListActivity shop = openFromHome();

        ModifySyncData modified = new ModifySyncData();
        // A sync result naming the towel is posted as a sync would post it; the shopping screen
        // should answer with the upgrade toast.
        modified.getUserCategoryItemList().add(new ModifyData(towel.getUUID(), 2));
        EventBus.getDefault().post(new SyncModifyEvent(modified));
        idle(appData);

        assertEquals(shop.getString(R.string.upgrade_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendOnAListNamedWithASlashWritesItsPdfInTheFilesFolder() throws Exception {
        PackListModel beach = newList("Beach/Sea");
        UserCategoryItemModel towel = pick(beach, "Towel", 1, 2);

        ShopListActivity shop = openFromHome();
        row(shop.findViewById(R.id.listAll), "Beach/Sea").findViewById(R.id.details).performClick();
        idle(appData);

        sent(shop, "application/pdf");
        // The slash in "Beach/Sea" becomes an underscore, so the file lands directly in the files
        // folder and not in a subfolder.
        String text = pdfText(new File(shop.getExternalFilesDir(null), "Beach_Sea.pdf"));
        assertTrue(text, text.contains(towel.getName() + " 2"));
    }

    @Test
    public void bothPagesShowTheirListsAgainWhenTheirViewsAreRemade() throws Exception {
        PackListModel beach = newList("Beach");
        pick(beach, "Towel", 1, 2);

        ShopListActivity shop = openFromHome();
        FragmentManager manager = shop.getSupportFragmentManager();
        for (Fragment page : manager.getFragments()) {
            if (page instanceof ShoppingAllFragment || page instanceof ShoppingNoShopFragment) {
                // Detaching and then attaching each page synchronously destroys and rebuilds its
                // views while keeping the fragment. The checks below show that both pages fill
                // their new views again.
                manager.beginTransaction().detach(page).commitNow();
                manager.beginTransaction().attach(page).commitNow();
            }
        }
        idle(appData);

        assertEquals(List.of("Beach", "0/1"), texts(shop.findViewById(R.id.listAll), LIST_TEXTS));
        shop.findViewById(R.id.buttonNoShop).performClick();
        idle(appData);
        assertEquals(List.of("Beach", "0/1"), texts(shop.findViewById(R.id.listNoShop), LIST_TEXTS));
    }
}
