/*
 * Swaps one install's database, files and preferences in and out of the single Robolectric
 * application, so that two installs can take turns on it. Each install gets an empty temp folder
 * at construction. leave() waits for pending work, stops sync, closes the database, saves and
 * clears the preferences, then moves the database and files into that folder. enter() moves them
 * back, rewrites the preferences, sets the device model and builds a new AppData. Calls must
 * alternate, with leave given the AppData that enter returned. Only one install may be in front at
 * a time, because all installs share the application's folders and preferences.
 */
package com.caldavik.upack.jobs;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldavik.upack.data.AppData;
import com.caldavik.upack.data.db.AppOpenHelper;
import com.caldavik.upack.service.Lookup;

import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Test helper: one install of the app on its own device, for tests where two installs talk to
 * each other (sync). Robolectric gives a test one application, so the install that is not in
 * front keeps its database, files (item images) and preferences in a folder of its own, and
 * they are moved back when it comes to the front again, with a fresh ServiceLocator (AppData).
 */
final class Install {
    /** PrefSettingBean's preferences file. */
    private static final String PREF_NAME = "pref";

    private final Context context;
    private final String model;
    private final File store;
    /**
     * Copy of the preferences taken at leave(); it is empty for a new install, so its first
     * enter() starts from cleared preferences.
     */
    private final Map<String, Object> prefs = new HashMap<>();

    Install(Context context, String model) throws IOException {
        this.context = context;
        this.model = model;
        // Holds the db and files subfolders while this install is in the back; a new folder is
        // empty, so a first enter() finds nothing to move.
        this.store = Files.createTempDirectory("install").toFile();
    }

    /**
     * Brings this install to the front: its files and preferences back in place, the device
     * model set, and the app's services made anew on them.
     */
    AppData enter() throws InterruptedException {
        // listFiles gives null for a missing folder, so moving from a store that was never filled
        // does nothing.
        move(new File(store, "db"), dbDir(), null);
        move(new File(store, "files"), filesDir(), null);
        // Clearing first drops any keys left behind, so only this install's saved keys are present
        // after the commit.
        SharedPreferences.Editor editor = preferences().edit().clear();
        for (Map.Entry<String, Object> entry : prefs.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else {
                editor.putString(entry.getKey(), String.valueOf(value));
            }
        }
        // commit writes synchronously, so the values are in place before the new AppData below is
        // built.
        editor.commit();
        ShadowBuild.setManufacturer("Robolectric");
        // Set before AppData is built, so anything read from Build while it is built sees this
        // install's model.
        ShadowBuild.setModel(model);
        AppData appData = new AppData(context);
        Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        appData.awaitActions();
        return appData;
    }

    /**
     * Sends this install to the back: sync stopped (the starter leaves the EventBus), the
     * database closed, its files and preferences put aside.
     */
    void leave(AppData appData) throws InterruptedException {
        // Pending actions finish first, so nothing writes to the database or preferences after
        // they are put aside.
        appData.awaitActions();
        Lookup.getSyncStarter().stopSync();
        // Closed before its files are renamed, so no open handle is left pointing at a moved file.
        Lookup.getDbHelperRepository().getHelper().close();
        prefs.clear();
        // The copy is taken before the clear below, so the next enter() can restore exactly these
        // keys.
        prefs.putAll(preferences().getAll());
        preferences().edit().clear().commit();
        // Only files whose name begins with the database name move, so companion files named after
        // it go along while other files in that folder stay.
        move(dbDir(), new File(store, "db"), AppOpenHelper.DATABASE_NAME);
        move(filesDir(), new File(store, "files"), null);
    }

    /**
     * Moves the plain files of one folder (those whose name starts with prefix, when given) into
     * another.
     */
    private static void move(File from, File to, String prefix) {
        File[] files = from.listFiles();
        if (files == null) {
            return;
        }
        to.mkdirs();
        for (File file : files) {
            // Folders are skipped, so only top-level plain files move. A failed rename throws
            // instead of leaving a half-moved install unnoticed.
            if (file.isFile() && (prefix == null || file.getName().startsWith(prefix))
                    && !file.renameTo(new File(to, file.getName()))) {
                throw new IllegalStateException("cannot move " + file);
            }
        }
    }

    private File dbDir() {
        // The folder holding the database file, taken from the path the context gives for that
        // name.
        return context.getDatabasePath(AppOpenHelper.DATABASE_NAME).getParentFile();
    }

    private File filesDir() {
        return context.getFilesDir();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
