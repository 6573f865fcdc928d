/*
 * Keeps the app's user settings in one private SharedPreferences file named "pref" and exposes
 * them as typed getters and setters. Each getter reads its key with a fallback default, and every
 * write goes through one of four helpers that open an editor and call apply. A few values are
 * filled in lazily on first read and then persisted: a random provider ID, a seconds timestamp for
 * the base list, and a database time derived from the pack list service. Theme, temperature and
 * sort values are compared with entries of string array resources fetched through the resource
 * manager, and locale reads are narrowed to the languages listed in a resource array.
 */
package com.caldavik.upack.view.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.caldavik.upack.R;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.service.core.Service;
import com.caldavik.upack.service.core.ServiceType;
import com.caldavik.upack.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Implements both the settings contract and the service contract so it can be served through
 * Lookup; all state lives in the preferences file, not in fields.
 */
public class PrefSettingBean implements PrefSetting, Service {

	private static final String PREF_NAME = "pref";
	private static final String PREF_ACCOUNT_NAME = "accountName";
	private static final String PREF_ACCOUNT_TYPE = "accountType";

	private static final String PROVIDER_ID = "providerID";

	private static final String IMAGE_TEMP_FILE = "imageTempFile";

	private static final String MAN = "man";
	private static final String WOMAN = "woman";
	private static final String CHILD = "child";

    /**
     * Public because it is both the default returned by getSortBaseList and the value
     * isSortBaseListAlphabet compares against.
     */
    public static final String SORT_BASE_LIST_ALPHABET = "SortBaseListAlphabet";
    private static final String SORT_BASE_LIST_CUSTOM = "SortBaseListCustom";
	private static final String SORT_BASE_LIST = "SortBaseList";
	private static final String SORT_BASE_LIST_CHANGE_TYPE = "SortBaseListChangeType";
	private static final String DATE_TIME_BASE_LIST = "DateBaseTime";
	private static final String POLL_COUNT_PASS = "PollCountPass";
	private static final String POLL_ID = "PollId";
    private static final String CALENDAR_CURRENT_ID = "CalendarCurrentID";

	private static final String DEFAULT_LOCALE = "en";
	private static final int DEFAULT_LOCALE_INDEX = 0;
	private static final String PREF_LOCALE = "prefLocale";
	private static final String PREF_LOCALE_INDEX = "prefLocaleIndex";
	private static final String CALENDAR_SWITCH_SETTING = "CalendarSwitchSetting";

	private static final boolean DEFAULT_FALSE = false;
	private static final boolean DEFAULT_TRUE = true;

    private static final String WINTER_HOLIDAYS = "winterHolidays";
    private static final String BEACH_HOLIDAYS = "beachHolidays";

	/**
	 * Resolved when the class loads, so the resource manager behind Lookup must already be usable
	 * before this class is first touched.
	 */
	private static final String THEME = Lookup.getResourceManager().getString(R.string.keyTheme);
	/**
	 * Entry 0 of selectThemeValues, which is also the fallback in getTypeTheme, so with no stored
	 * theme isPinkTheme returns true.
	 */
	private static final String THEME_PINK = Lookup.getResourceManager()
			.getStringFromArrayResource(R.array.selectThemeValues, 0);

	private static final String TEMP = Lookup.getResourceManager().getString(R.string.keyTemp);

	private static final String PREPARATIONS = "preparations";
	private static final String BEFORE_LEAVING = "before_leaving";
	private static final String SAVE_ITEM_TEMPLATE = "saveItemTemplate";
	private static final String BUSINESS = "business";
	private static final String PICNIC = "picnic";
	private static final String HIKE = "hike";
	private static final String SYNC = "sync";
	private static final String GOOGLE_DRIVE = "google_drive";
	private static final String DROP_BOX = "drop_box";
	private static final String GOOGLE_LAST_SYNC_DATE = "GoogleLastSyncDate";
	private static final String DROP_BOX_TOKEN = "dropBoxToken";
	private static final String DROP_BOX_INFO = "dropBoxInfo";
	private static final String ONBOARDING = "onboarding";
	private static final String SHOW_ONBOARDING = "show_onboarding";
	private static final String DATE_TIME_DB = "dateTimeDB";
	private static final String SORT = Lookup.getResourceManager().getString(R.string.keySort);

	private static final int DEFAULT_INDEX = 0;

	private final Context context;
	private final SharedPreferences pref;

	/**
	 * The context is kept for resource lookups and the package name; MODE_PRIVATE limits the file
	 * to this app.
	 */
	public PrefSettingBean(Context context) {
		this.context = context;
		pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Language and index are stored separately and not checked against each other, then the
	 * language is pushed to the resource manager at once so later string lookups use it.
	 */
	@Override
	public void setLocale(String lang, int index) {
		setStringValue(PREF_LOCALE, lang);
		setIntValue(PREF_LOCALE_INDEX, index);
		Lookup.getResourceManager().setLocale(lang);
	}

	@Override
	public String getLocale() {
		// Falls back to the device language when nothing is stored, then to "en" if that language
		// is not in selectLangValues; for example a stored or device value of "xx" that is not
		// listed yields "en".
		return getSupportLanguage(pref.getString(PREF_LOCALE, Locale.getDefault().getLanguage()));
	}

	@Override
	public int getLocaleIndex() {
		// Recomputes the position from the stored language rather than reading the saved index,
		// giving 0 for any unsupported language.
		return getSupportLanguageIndex(pref.getString(PREF_LOCALE, Locale.getDefault().getLanguage()));
	}

	@Override
	public String getPackageName() {
		return context.getPackageName();
	}

	@Override
	public String getSortingList() {
		// The default is entry 0 of listSortingValues, the same value setSortModified writes.
		return pref.getString(context.getResources().getString(R.string.keySort), getFromSortResource(DEFAULT_INDEX));
	}

	@Override
	public String getTypeTemperature() {
		// The default is entry 0 of selectTempValues, the same value setTemperatureCelsius writes.
		return pref.getString(context.getResources().getString(R.string.keyTemp), getFromTempResource(DEFAULT_INDEX));
	}

	@Override
	public boolean isUpdate() {
		return pref.getBoolean(context.getResources().getString(R.string.keyUpdate), DEFAULT_FALSE);
	}

	@Override
	public void setUpdate(boolean isUpdate) {
		setBooleanValue(context.getResources().getString(R.string.keyUpdate), isUpdate);
	}

	@Override
	public boolean isMan() {
		return pref.getBoolean(MAN, DEFAULT_FALSE);
	}

	@Override
	public void setMan(boolean isMan) {
		setBooleanValue(MAN, isMan);
	}

	@Override
	public boolean isWoman() {
		return pref.getBoolean(WOMAN, DEFAULT_FALSE);
	}

	@Override
	public void setWoman(boolean isWoman) {
		setBooleanValue(WOMAN, isWoman);
	}

	@Override
	public boolean isChild() {
		return pref.getBoolean(CHILD, DEFAULT_FALSE);
	}

	@Override
	public void setChild(boolean isChild) {
		setBooleanValue(CHILD, isChild);
	}

	@Override
	public boolean isPreparations() {
		return pref.getBoolean(PREPARATIONS, DEFAULT_FALSE);
	}

	@Override
	public void setPreparations(boolean isPreparations) {
		setBooleanValue(PREPARATIONS, isPreparations);
	}

	@Override
	public boolean isBeforeLeaving() {
		return pref.getBoolean(BEFORE_LEAVING, DEFAULT_FALSE);
	}

	@Override
	public void setBeforeLeaving(boolean isBeforeLeaving) {
		setBooleanValue(BEFORE_LEAVING, isBeforeLeaving);
	}

	@Override
	public boolean isSync() {
		// Unlike the other flags here, sync reads as true until something stores false.
		return pref.getBoolean(SYNC, DEFAULT_TRUE);
	}

	@Override
	public void setSync(boolean isSync) {
		setBooleanValue(SYNC, isSync);
	}

	@Override
	public boolean isGoogleDrive() {
		return pref.getBoolean(GOOGLE_DRIVE, DEFAULT_FALSE);
	}

	@Override
	public void setGoogleDrive(boolean isGoogleDrive) {
		setBooleanValue(GOOGLE_DRIVE, isGoogleDrive);
	}

	@Override
	public boolean isDropBox() {
		return pref.getBoolean(DROP_BOX, DEFAULT_FALSE);
	}

	@Override
	public void setDropBox(boolean isDropBox) {
		setBooleanValue(DROP_BOX, isDropBox);
	}

	@Override
	public String getGoogleLastSyncDate() {
		// Returns null until a sync date has been stored; the string is stored as given, with no
		// format check.
		return pref.getString(GOOGLE_LAST_SYNC_DATE, null);
	}

	@Override
	public void setGoogleLastSyncDate(String date) {
		setStringValue(GOOGLE_LAST_SYNC_DATE, date);
	}

	@Override
	public String getDropBoxToken() {
		return pref.getString(DROP_BOX_TOKEN, null);
	}

	@Override
	public void setDropBoxToken(String date) {
		setStringValue(DROP_BOX_TOKEN, date);
	}

	@Override
	public String getDropBoxInfo() {
		return pref.getString(DROP_BOX_INFO, null);
	}

	@Override
	public void setDropBoxInfo(String info) {
		setStringValue(DROP_BOX_INFO, info);
	}

	/**
	 * Only two styles exist, so any stored theme other than the pink entry gives the green style;
	 * Android applies a theme set this way only to views inflated afterwards.
	 */
	@Override
	public void setTheme(BaseActivity baseActivity) {
		if (isPinkTheme()) {
			baseActivity.setTheme(R.style.AppThemePink);
		} else {
			baseActivity.setTheme(R.style.AppThemeGreen);
		}
	}

	@Override
	public void setThemeNavigationImage(ImageView imageView) {
		if (isPinkTheme()) {
			imageView.setImageResource(R.mipmap.settings_bg_pink);
		} else {
			imageView.setImageResource(R.mipmap.settings_bg_green);
		}
	}

	@Override
	public boolean isPinkTheme() {
		return getTypeTheme().equals(THEME_PINK);
	}

	@Override
	public boolean isBusiness() {
		return pref.getBoolean(BUSINESS, DEFAULT_FALSE);
	}

	@Override
	public void setBusiness(boolean isBusiness) {
		setBooleanValue(BUSINESS, isBusiness);
	}

	@Override
	public boolean isPicnic() {
		return pref.getBoolean(PICNIC, DEFAULT_FALSE);
	}

	@Override
	public void setPicnic(boolean isPicnic) {
		setBooleanValue(PICNIC, isPicnic);
	}

    @Override
    public boolean isWinterHolidays() {
        return pref.getBoolean(WINTER_HOLIDAYS, DEFAULT_FALSE);
    }

    @Override
    public void setWinterHolidays(boolean isWinterHolidays) {
        setBooleanValue(WINTER_HOLIDAYS, isWinterHolidays);
    }

    @Override
    public boolean isBeachHolidays() {
        return pref.getBoolean(BEACH_HOLIDAYS, DEFAULT_FALSE);
    }

    @Override
    public void setBeachHolidays(boolean isBeachHolidays) {
        setBooleanValue(BEACH_HOLIDAYS, isBeachHolidays);
    }

	@Override
	public boolean isHike() {
		return pref.getBoolean(HIKE, DEFAULT_FALSE);
	}

	@Override
	public void setHike(boolean isHike) {
		setBooleanValue(HIKE, isHike);
	}

	/**
	 * Writes entry 0 of selectThemeValues under THEME, the key getTypeTheme reads via
	 * R.string.keyTheme.
	 */
	@Override
	public void setPinkTheme() {
		setStringValue(THEME, Lookup.getResourceManager().getStringFromArrayResource(R.array.selectThemeValues, 0));
	}

	@Override
	public void setGreenTheme() {
		// Entry 1 is the only non-pink value written here, so isPinkTheme becomes false.
		setStringValue(THEME, Lookup.getResourceManager().getStringFromArrayResource(R.array.selectThemeValues, 1));
	}

	@Override
	public void setTemperatureCelsius() {
		// Entries 0 and 1 of selectTempValues are the two values stored under the temperature key.
		setStringValue(TEMP, Lookup.getResourceManager().getStringFromArrayResource(R.array.selectTempValues, 0));
	}

	@Override
	public void setTemperatureFahrenheit() {
		setStringValue(TEMP, Lookup.getResourceManager().getStringFromArrayResource(R.array.selectTempValues, 1));
	}

	@Override
	public void setSortModified() {
		// Entry 0 of listSortingValues matches the default used by getSortingList, so setting it
		// looks the same as never having chosen a sort.
		setStringValue(SORT, Lookup.getResourceManager().getStringFromArrayResource(R.array.listSortingValues, 0));
	}

	@Override
	public void setSortAlphabet() {
		setStringValue(SORT, Lookup.getResourceManager().getStringFromArrayResource(R.array.listSortingValues, 1));
	}

	@Override
	public String getProviderID() {
		// The ID is created once and persisted; apply updates the in-memory map at once, so a
		// second call in the same process gets the same ID even before the disk write finishes.
		String providerID = pref.getString(PROVIDER_ID, null);
		if (providerID == null) {
			providerID = UUID.randomUUID().toString();
			setStringValue(PROVIDER_ID, providerID);
		}
		return providerID;
	}

	@Override
	public long getDateTimeBaseList() {
		// Zero means unset; the time is stored in whole seconds, so a clock reading of
		// 1234567890123 ms is saved as 1234567890.
		long dateTime = pref.getLong(DATE_TIME_BASE_LIST, 0);
		if (dateTime == 0) {
			dateTime = new Date().getTime() / 1000;
			setLongValue(DATE_TIME_BASE_LIST, dateTime);
		}
		return dateTime;
	}

	@Override
	public void updateDateTimeBaseList() {
		// Overwrites the timestamp unconditionally, unlike getDateTimeBaseList, which only fills
		// it when missing.
		setLongValue(DATE_TIME_BASE_LIST, new Date().getTime() / 1000);
	}

	@Override
	public int getPollCountPass() {
		return pref.getInt(POLL_COUNT_PASS, 0);
	}

	@Override
	public void setPollCountPass(int count) {
		setIntValue(POLL_COUNT_PASS, count);
	}

	@Override
	public long getPollId() {
		return pref.getLong(POLL_ID, 0);
	}

	@Override
	public void setPollId(long pollId) {
		setLongValue(POLL_ID, pollId);
	}

	@Override
	public String getSortBaseList() {
		// Returns the alphabet mode until one of the two sort setters stores a value.
		return pref.getString(SORT_BASE_LIST, SORT_BASE_LIST_ALPHABET);
	}

	@Override
	public void setSortBaseListCustom(int changeType) {
		// Stores the mode, refreshes the base list timestamp, then records the change type, so a
		// reader sees all three updated together after one call.
		setStringValue(SORT_BASE_LIST, SORT_BASE_LIST_CUSTOM);
        updateDateTimeBaseList();
        setSortBaseListChangeType(changeType);
	}

	@Override
	public boolean isSortBaseListAlphabet() {
		return getSortBaseList().equals(SORT_BASE_LIST_ALPHABET);
	}

	@Override
	public void setSortBaseListAlphabet(int changeType) {
		// Same three steps as the custom setter; only the stored mode differs.
		setStringValue(SORT_BASE_LIST, SORT_BASE_LIST_ALPHABET);
        updateDateTimeBaseList();
        setSortBaseListChangeType(changeType);
	}

	@Override
	public int getSortBaseListChangeType() {
		// Zero until either sort setter has recorded a change type.
		return pref.getInt(SORT_BASE_LIST_CHANGE_TYPE, 0);
	}

    private void setSortBaseListChangeType(int changeType) {
        setIntValue(SORT_BASE_LIST_CHANGE_TYPE, changeType);
    }

	@Override
	public boolean getOnboarding() {
		// Reads true until setOnboarding stores false, while the show flag below defaults to
		// false.
		return pref.getBoolean(ONBOARDING, true);
	}

	@Override
	public void setOnboarding(boolean isFirstLaunch) {
		setBooleanValue(ONBOARDING, isFirstLaunch);
	}

	@Override
	public boolean getShowOnboarding() {
		return pref.getBoolean(SHOW_ONBOARDING, false);
	}

	@Override
	public void setShowOnboarding(boolean isFirstLaunch) {
		setBooleanValue(SHOW_ONBOARDING, isFirstLaunch);
	}

	@Override
	public int getDateTimeDB() {
		// Zero is treated as unset, and the value is seeded one below the pack list service's
		// maximum; for a maximum of 500 it stores 499. If the maximum is 1 the stored value is 0,
		// which counts as unset again on the next call.
		int dateTimeDB = pref.getInt(DATE_TIME_DB, 0);
		if (dateTimeDB == 0) {
			dateTimeDB = Lookup.getPackListService().getMaxDateTimeDB() - 1;
			setDateTimeDB(dateTimeDB);
		}
		return dateTimeDB;
	}

	@Override
	public void setDateTimeDB(int dateTimeDB) {
		setIntValue(DATE_TIME_DB, dateTimeDB);
	}

	@Override
	public boolean isSaveTemplate() {
		return pref.getBoolean(SAVE_ITEM_TEMPLATE, false);
	}

	@Override
	public void setSaveTemplate(boolean isSaveTemplate) {
		setBooleanValue(SAVE_ITEM_TEMPLATE, isSaveTemplate);
	}

    @Override
    public boolean isCalendarSwitchSetting() {
        return pref.getBoolean(CALENDAR_SWITCH_SETTING, false);
    }

    @Override
    public void setCalendarSwitchSetting(boolean isCalendarSwitchSetting) {
        setBooleanValue(CALENDAR_SWITCH_SETTING, isCalendarSwitchSetting);
    }

    @Override
    public int getCalendarCurrentID() {
        // Zero when no calendar has been stored.
        return pref.getInt(CALENDAR_CURRENT_ID, 0);
    }

    @Override
    public void setCalendarCurrentID(int currentID) {
        setIntValue(CALENDAR_CURRENT_ID, currentID);
    }

    @Override
	public String getAccountName() {
		// Account name and type are independent keys; each reads null until it is set.
		return pref.getString(PREF_ACCOUNT_NAME, null);
	}

	@Override
	public void setAccountName(String accountName) {
		setStringValue(PREF_ACCOUNT_NAME, accountName);
	}

	@Override
	public String getAccountType() {
		return pref.getString(PREF_ACCOUNT_TYPE, null);
	}

	@Override
	public void setAccountType(String accountType) {
		setStringValue(PREF_ACCOUNT_TYPE, accountType);
	}

	@Override
	public String getImageTempFile() {
		// Stores a path string only; nothing here creates or deletes the file.
		return pref.getString(IMAGE_TEMP_FILE, null);
	}

	@Override
	public void setImageTempFile(String path) {
		setStringValue(IMAGE_TEMP_FILE, path);
	}

	private String getTypeTheme() {
		// Reads the theme key with entry 0 of selectThemeValues as the fallback.
		return pref.getString(context.getResources().getString(R.string.keyTheme), getFromThemeResource(DEFAULT_INDEX));
	}

	@Override
	public ServiceType getType() {
		// Reports SINGLE to the service framework behind Lookup.
		return ServiceType.SINGLE;
	}

	private static String getFromThemeResource(int index) {
		return Lookup.getResourceManager().getStringFromArrayResource(R.array.selectThemeValues, index);
	}

	private static String getFromTempResource(int index) {
		return Lookup.getResourceManager().getStringFromArrayResource(R.array.selectTempValues, index);
	}

	private static String getFromSortResource(int index) {
		return Lookup.getResourceManager().getStringFromArrayResource(R.array.listSortingValues, index);
	}

	/**
	 * Each write opens its own editor and applies at once; apply updates memory immediately,
	 * writes to disk asynchronously and reports no failure to the caller.
	 */
	private void setBooleanValue(String key, boolean isUpdate) {
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(key, isUpdate);
		edit.apply();
	}

	private void setStringValue(String key, String value) {
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(key, value);
		edit.apply();
	}

	private void setLongValue(String key, long value) {
		SharedPreferences.Editor edit = pref.edit();
		edit.putLong(key, value);
		edit.apply();
	}

	private void setIntValue(String key, int value) {
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(key, value);
		edit.apply();
	}

	private String getSupportLanguage(String lang) {
		// Copies the resource array into a list so contains can run; the match is exact and
		// case-sensitive.
		List<String> langsSelect = new ArrayList(
				Arrays.asList(context.getResources().getStringArray(R.array.selectLangValues)));
		if (langsSelect.contains(lang)) {
			return lang;
		} else {
			return DEFAULT_LOCALE;
		}
	}

	private int getSupportLanguageIndex(String lang) {
		List<String> langsSelect = new ArrayList(
				Arrays.asList(context.getResources().getStringArray(R.array.selectLangValues)));
		// Returns the first position whose entry equals the language; indexOf yields that same
		// first position, and no match falls through to index 0.
		for (String s : langsSelect) {
			if (s.equals(lang)) {
				return langsSelect.indexOf(s);
			}
		}
		return DEFAULT_LOCALE_INDEX;
	}

}
