/*
 * Declares the app's settings store as setters and getters covering onboarding, temperature units,
 * locale, calendar, sync with Google Drive and Dropbox, account, theme, list sorting, category
 * flags such as setHike or setBeachHolidays, an image temp file and poll bookkeeping. Poll reaches
 * it through Lookup.getPrefSetting. setTheme and setThemeNavigationImage take an activity or a
 * view rather than a plain value.
 */
package com.caldavik.upack.view.pref;

import android.widget.ImageView;

import com.caldavik.upack.view.activity.BaseActivity;

public interface PrefSetting {
    void setOnboarding(boolean isOnboarding);
    void setTemperatureCelsius();
    void setTemperatureFahrenheit();
    void setSaveTemplate(boolean template);
    void setLocale(String locale, int index);
    void setCalendarCurrentID(int currentID);
    void setCalendarSwitchSetting(boolean isSwitch);
    void setSync(boolean isSync);
    void setDateTimeDB(int dateTimeDB);
    void setGoogleDrive(boolean googleDrive);
    void setDropBox(boolean dropBox);
    void setDropBoxToken(String token);
    void setDropBoxInfo(String dropBoxInfo);
    void setAccountName(String name);
    void setAccountType(String type);
    void setTheme(BaseActivity activity);
    void setGreenTheme();
    void setPinkTheme();
    void setSortBaseListAlphabet(int sort);
    void setSortBaseListCustom(int sort);
    void setShowOnboarding(boolean isOnboarding);
    void setHike(boolean isHike);
    void setBeforeLeaving(boolean isBeforeLeaving);
    void setWinterHolidays(boolean isWinterHolidays);
    void setBeachHolidays(boolean isBeachHolidays);
    void setPicnic(boolean isPicnic);
    void setPreparations(boolean isPreparations);
    void setBusiness(boolean isBusiness);
    void setMan(boolean isMan);
    void setWoman(boolean isWoman);
    void setChild(boolean isChild);
    void setUpdate(boolean isUpdate);
    void updateDateTimeBaseList();
    void setSortAlphabet();
    void setSortModified();
    void setGoogleLastSyncDate(String lastSyncDate);
    void setImageTempFile(String fileName);
    /**
     * Poll saves each newly fetched poll id here just before showing its dialog and compares later
     * fetches against getPollId, so one poll is offered only once.
     */
    void setPollId(long poll_id);
    void setPollCountPass(int countPass);
    void setThemeNavigationImage(ImageView themeNavigationImage);

    String getTypeTemperature();
    String getPackageName();
    boolean getShowOnboarding();
    boolean isSaveTemplate();
    /**
     * Poll reads this value, replaces every "uk" with "ua" and sends the result as the lang path
     * segment of the poll fetch.
     */
    String getLocale();
    int getLocaleIndex();
    int getCalendarCurrentID();
    boolean isCalendarSwitchSetting();
    boolean isSync();
    int getDateTimeDB();
    boolean isGoogleDrive();
    boolean isDropBox();
    String getDropBoxToken();
    String getDropBoxInfo();
    String getAccountName();
    String getAccountType();
    boolean isPinkTheme();
    int getSortBaseListChangeType();
    String getSortBaseList();
    boolean isSortBaseListAlphabet();
    long getDateTimeBaseList();
    String getSortingList();
    boolean getOnboarding();
    boolean isHike();
    boolean isBeforeLeaving();
    boolean isWinterHolidays();
    boolean isBeachHolidays();
    boolean isPicnic();
    boolean isPreparations();
    boolean isBusiness();
    boolean isMan();
    boolean isWoman();
    boolean isChild();
    boolean isUpdate();
    String getGoogleLastSyncDate();
    String getProviderID();
    String getImageTempFile();
    /**
     * Compared with each fetched poll id; a match suppresses the poll dialog.
     */
    long getPollId();
    int getPollCountPass();
}
