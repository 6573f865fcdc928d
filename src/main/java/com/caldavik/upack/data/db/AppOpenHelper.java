/*
 * Creates and upgrades the app's SQLite database, whose entity classes are registered with
 * Cupboard when the class loads. On first creation, three raw SQL scripts run in one transaction.
 * After commit, every row of five tables is stamped with this device's provider id, name and a UTC
 * time, and a poll counter preference is stored. Upgrades raise an update flag in preferences and
 * hand the version range to UpgradesVersion.
 */
package com.caldavik.upack.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.caldavik.upack.R;
import com.caldavik.upack.data.db.bean.CalendarEvent;
import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.CategoryItemView;
import com.caldavik.upack.data.db.bean.CategoryView;
import com.caldavik.upack.data.db.bean.CountPackedView;
import com.caldavik.upack.data.db.bean.Forecast;
import com.caldavik.upack.data.db.bean.ListImageView;
import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.data.db.bean.Reminder;
import com.caldavik.upack.data.db.bean.Translation;
import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.data.db.bean.UserCategoryView;
import com.caldavik.upack.data.db.bean.Wizard;
import com.caldavik.upack.data.repos.file.FileService;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;

import java.io.IOException;

import static nl.qbusict.cupboard.CupboardFactory.cupboard;

public class AppOpenHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "upackinglist.db";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on existing installs.
     */
    public static final int DATABASE_VERSION = 55;
    public static final int POLL_COUNT_PASS_UPD = 1;
    @SuppressWarnings("FieldCanBeLocal")
    private static final int POLL_COUNT_PASS_NEW = POLL_COUNT_PASS_UPD + 3;
    private static final String TAG = "AppOpenHelper";

    // Registers the entity classes with Cupboard
    static {
        cupboard().register(Category.class);
        cupboard().register(CategoryItem.class);
        cupboard().register(PackList.class);
        cupboard().register(Translation.class);
        cupboard().register(UserCategory.class);
        cupboard().register(UserCategoryItem.class);
        cupboard().register(UserCategoryView.class);
        cupboard().register(UserCategoryItemView.class);
        cupboard().register(CountPackedView.class);
        cupboard().register(CategoryView.class);
        cupboard().register(CategoryItemView.class);
        cupboard().register(Forecast.class);
        cupboard().register(Wizard.class);
        cupboard().register(Reminder.class);
        cupboard().register(ListImageView.class);
        cupboard().register(CalendarEvent.class);
    }

    public AppOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static void execSQLScriptFromRes(SQLiteDatabase db, int rawRsr) {
        FileService fileService = Lookup.getFileService();
        try {
            fileService.insertFromFile(db, rawRsr);
        } catch (IOException e) {
            // An IOException is only logged, so a failing script does not stop onCreate; other
            // exceptions still propagate.
            Log.d(TAG, null, e);
        }

    }

    /**
     * Stamps category, categoryitem, packlist, usercategory and usercategoryitem with the same
     * provider id, device name and UTC milliseconds string.
     */
    public static void setSync(SQLiteDatabase db) {
        String providerId = Lookup.getPrefSetting().getProviderID();
        String providerName = Utility.getDeviceName();
        String date = Long.toString(Utility.getTimeUTC());
        setDataSync(db, "category", providerId, providerName, date);
        setDataSync(db, "categoryitem", providerId, providerName, date);
        setDataSync(db, "packlist", providerId, providerName, date);
        setDataSync(db, "usercategory", providerId, providerName, date);
        setDataSync(db, "usercategoryitem", providerId, providerName, date);
        Lookup.getPrefSetting().getDateTimeBaseList();
    }

    /**
     * This does the same stamping as setSync but only for the category and categoryitem tables.
     */
    public static void setSyncBaseList(SQLiteDatabase db) {
        String providerId = Lookup.getPrefSetting().getProviderID();
        String providerName = Utility.getDeviceName();
        String date = Long.toString(Utility.getTimeUTC());
        setDataSync(db, "category", providerId, providerName, date);
        setDataSync(db, "categoryitem", providerId, providerName, date);
        Lookup.getPrefSetting().getDateTimeBaseList();
    }

    private static void setDataSync(SQLiteDatabase db, String table, String changeProviderId, String changeProviderName, String date) {
        // The statement has no WHERE clause, so every row in the table gets the three change
        // values.
        String sql = "update " + table
                + " set change_provider_id = ?, change_provider_name = ?, change_date = ?";
        // The values are bound as arguments in the order of the three placeholders.
        db.execSQL(sql, new String[] {changeProviderId, changeProviderName, date});
    }

    private static void setPollCountPass() {
        Lookup.getPrefSetting().setPollCountPass(POLL_COUNT_PASS_NEW);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The scripts must run in order: create the schema, then seed the base list, then
            // apply the remaining init data. If any step throws, endTransaction rolls all of them
            // back.
            db.beginTransaction();
            execSQLScriptFromRes(db, R.raw.database_create);
            execSQLScriptFromRes(db, R.raw.database_init_baselist);
            execSQLScriptFromRes(db, R.raw.database_init);

            Lookup.getCategoryItemService().setSortBaseListAlphabet(false);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Any failure is rethrown unchecked, so the database is not left half-created.
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
        // Stamping runs after the transaction ends and only once creation has succeeded.
        setSync(db);
        setPollCountPass();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The update flag is set before the upgrades run, and UpgradesVersion receives both
        // versions so it can apply the steps in between.
        if (newVersion > oldVersion) {
            Lookup.getPrefSetting().setUpdate(true);

            UpgradesVersion updater = new UpgradesVersion(db, oldVersion, newVersion);
            updater.startUpgrades();
        }
    }
}
