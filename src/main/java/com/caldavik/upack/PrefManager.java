/*
 * Keeps a few settings in a private SharedPreferences file behind a singleton made on first use,
 * and holds static fields that the screens read and flip for each other. getInstance must first be
 * called with a context; after that every caller shares the same instance and file. getLong and
 * getString return fixed defaults for keys never written, and each setter commits its single value
 * at once.
 */
package com.caldavik.upack;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the old screens. The values live in a preferences file of their own, apart from the
 * default one that PreferencesActivity writes: there "autorotate" is the checkbox's boolean, while
 * here it is the stored orientation. The static fields are the in-memory state the screens share.
 */
public class PrefManager {

    private static final String PREFS_NAME = "upackinglist_prefs";

    /**
     * getLong's result for a key never set: -1 is "no active pack" for activePackageID and "follow
     * the user" for autorotate (see Constants.rotationMap).
     */
    private static final long NOT_SET = -1;

    /**
     * getString's result for a key never set. The only string kept is "lang", and the launch
     * screen defaults it to English too.
     */
    private static final String DEFAULT_LANGUAGE = "en";

    /**
     * The requested orientation setting, a key of Constants.rotationMap. The launch screen loads it
     * from "autorotate".
     */
    public static int orientation = -1;

    /**
     * Bit fields with one bit per screen (Constants.maskMap): a set bit makes that screen relabel
     * its views, or rebuild its menu, on the next resume or menu opening.
     */
    public static int shouldChangeViewLocale = 0;
    public static int shouldChangeMenuLocale = 0;

    /**
     * Language code to the index of the name in the beans' names arrays (name_en, name_ru),
     * stored as "lang_idx".
     */
    public static Map<String, Integer> localesIndexes = new HashMap<String, Integer>();

    static {
        localesIndexes.put("en", 0);
        localesIndexes.put("ru", 1);
    }

    private static PrefManager instance;
    private SharedPreferences preferences;

    private PrefManager(Context context) {
        // Holding the application context keeps the singleton from retaining whichever activity
        // made the first call.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * The first call needs a context; later calls may pass null.
     */
    public static PrefManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefManager(context);
        }
        return instance;
    }

    public long getLong(String key) {
        // A stored -1 cannot be told apart from a key that was never set.
        return preferences.getLong(key, NOT_SET);
    }

    public void setLong(String key, long value) {
        // commit writes to storage on the calling thread before returning, so the value is stored
        // by the time setLong returns.
        preferences.edit().putLong(key, value).commit();
    }

    public String getString(String key) {
        // Any key never written, not only "lang", comes back as "en".
        return preferences.getString(key, DEFAULT_LANGUAGE);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
