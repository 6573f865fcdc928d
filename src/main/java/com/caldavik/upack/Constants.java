package com.caldavik.upack;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields of an interface are implicitly public, static and final.
 */
public interface Constants {
    /**
     * Application package name.
     */
    static final String PACKAGE_NAME = "com.caldavik.upack";

    /**
     * Main application class name.
     */
    static final String MAIN_CLASS_NAME = "com.caldavik.upack.UPackingListLaunchActivity";

    static final String PARAM_ACTION = "action";
    static final String PARAM_ID = "id";

    /**
     * Used in Preferences object to save sorting criteria.
     */
    public static final String PREFERENCE_KEY_SORTING = "sort";
    public static final String PREFERENCE_VALUE_SORTING_AZ = "sort_az";

    /**
     * Used in Preferences object to save alias of used language.
     */
    public static final String PREFERENCE_KEY_LANGUAGE = "lang";
    public static final String PREFERENCE_KEY_LANG_INDEX = "lang_idx";

    /**
     * Used in Preferences object to show or hide welcome screen.
     */
    public static final String PREFERENCE_KEY_WELCOME = "welcomescreen";

    /**
     * Used in Preferences object to save current skin choose
     */
    public static final String PREFERENCE_KEY_THEME = "theme";
    public static final String PREFERENCE_VALUE_THEME_1 = "theme1";
    public static final String PREFERENCE_VALUE_THEME_2 = "theme2";

    /**
     * Used in Preferences object to save screen rotation setting
     */
    public static final String PREFERENCE_KEY_ROTATE = "autorotate";

    public static final int MAX_NAME_LENGTH = 15;

    static final String LIST_KEY_GROUP_NAME = "groupName";
    static final String LIST_KEY_GROUP_ICON = "groupIcon";
    static final String LIST_KEY_GROUP_VAL1 = "groupVal1";
    static final String LIST_KEY_GROUP_SIZE = "groupSize";
    static final String LIST_KEY_GROUP_ID = "groupId";

    /**
     * Double-brace initialisation makes an anonymous HashMap subclass. It declares
     * serialVersionUID because HashMap is Serializable. These maps remain mutable and are shared
     * app-wide.
     */
    public static final Map<String, Integer> themeMap = new HashMap<String, Integer>() {
	private static final long serialVersionUID = 1L;

	{
	    put(PREFERENCE_VALUE_THEME_1, R.drawable.background_main_1);
	    put(PREFERENCE_VALUE_THEME_2, R.drawable.background_main_2);
	}
    };

    public static final Map<String, Integer> textThemeMap = new HashMap<String, Integer>() {
	private static final long serialVersionUID = 1L;

	{
	    put(PREFERENCE_VALUE_THEME_1, Color.BLACK);
	    put(PREFERENCE_VALUE_THEME_2, Color.LTGRAY);
	}
    };

    public static final Map<String, Integer> buttonThemeMap = new HashMap<String, Integer>() {
	private static final long serialVersionUID = 1L;

	{
	    put(PREFERENCE_VALUE_THEME_1, R.drawable.background_button);
	    put(PREFERENCE_VALUE_THEME_2, R.drawable.background_button_dark);
	}
    };

    /**
     * Maps the stored orientation setting to the requested screen orientation.
     */
    public static final Map<Integer, Integer> rotationMap = new HashMap<Integer, Integer>() {
	private static final long serialVersionUID = 2L;

	{
	    // Keys are the stored orientation setting: -1 follows the user, 1 is landscape, 0 is
	    // portrait. Any other key yields null.
	    put(-1,
		    ActivityInfo.SCREEN_ORIENTATION_USER);
	    put(1,
		    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	    put(0,
		    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
    };

    /**
     * Used to identify request code in onActivityResult() in
     * {@link CategoryItemsListActivity}.
     */
    public static final int RESULT_CODE_REQUESTED_FROM_ITEMINFO = 1;

    /**
     * Used to identify result code in onActivityResult() in
     * {@link CategoryItemsListActivity}.
     */
    public static final int RESULT_CODE_FROM_ITEMINFO_SAVE = 1;

    /**
     * Each activity owns one distinct bit, from 1 up to 512, so a single int holds per-screen
     * flags. For example, AboutActivity plus PackListActivity gives 1 + 32 = 33. A new activity
     * needs the next unused shift, and a class missing here yields null from get.
     */
    public static final Map<Class<? extends Activity>, Integer> maskMap = new HashMap<Class<? extends Activity>, Integer>() {
	private static final long serialVersionUID = 3L;

	{
	    put(AboutActivity.class, 1);
	    put(CategoryItemsListActivity.class, 1 << 1);
	    put(ExistingPackListsActivity.class, 1 << 2);
	    put(HelpActivity.class, 1 << 3);
	    put(ItemInfoActivity.class, 1 << 4);
	    put(PackListActivity.class, 1 << 5);
	    put(UPackingListActivity.class, 1 << 6);
	    put(UPackingListLaunchActivity.class, 1 << 7);
	    put(WelcomeActivity.class, 1 << 8);
	    put(PreferencesActivity.class, 1 << 9);
	}
    };

}
