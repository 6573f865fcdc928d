/*
 * Settings screen that also links a device Google account's calendar. initAndroidCalendar creates
 * the credential once, then checks permissions: when they are granted initAccount runs at once,
 * otherwise EasyPermissions asks and reruns it afterwards. initAccount reuses the stored account
 * name if its calendar is valid; otherwise it takes the only Google account or opens a chooser,
 * whose answer arrives in onActivityResult. registrationCalendarAccount stores the account, then
 * either records the calendar id and tells SettingFragment, or rolls the account back and shows a
 * dialog.
 */
package com.caldavik.upack.view.activity;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.caldavik.upack.R;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.androidcalendar.AndroidCalendarManager;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.fragment.SettingFragment;

import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity with app settings
 */

public class SettingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request codes tell the result callbacks apart; the permission code also links
     * requestPermissions to the method annotated with it.
     */
    private static final int REQUEST_ACCOUNT_PICKER = 1000;
    private static final int REQUEST_AUTHORIZATION = 1001;
    private static final int REQUEST_PERMISSION_GET_ACCOUNTS = 1002;
    /**
     * Account type passed to AccountManager to list only Google accounts.
     */
    private static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    /**
     * Created only in initAndroidCalendar; every later calendar step dereferences it, so that
     * method must run first.
     */
    private GoogleAccountCredential credential;

    /**
     * Kept as a field so setColorButtonDialog can reach the buttons of the dialog just inflated;
     * it is replaced each time a dialog is shown.
     */
    private DialogQuestionBinding questionBinding;

    @Override
    void onSetContent(Bundle savedInstanceState) {
        // The theme is set before setContentView so the views inflate with the pink or green style
        // chosen in preferences.
        setTheme();
        setContentView(R.layout.setting_activity);
    }

    @Override
    public void setStartAnimation() {
        overridePendingTransition(R.anim.pull_right_show, R.anim.start_hold);
    }

    @Override
    public void setEndAnimation() {
        overridePendingTransition(R.anim.start_hold, R.anim.pull_right_hide);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.screen_setting);
    }

    private void setTheme() {
        if (Lookup.getPrefSetting().isPinkTheme()) {
            setTheme(R.style.AppThemePink);
        } else {
            setTheme(R.style.AppThemeGreen);
        }
    }

    public void initAndroidCalendar() {
        if (credential == null) {
            credential =
                    new GoogleAccountCredential(this, "https://www.googleapis.com/auth/calendar.readonly");
        }
        initPermissions();
    }

    private void initPermissions() {

        // All three permissions must be held; if any is missing, all three are requested under
        // REQUEST_PERMISSION_GET_ACCOUNTS.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)) {
            initAccount();
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.calendarAccountPermissions),
                    REQUEST_PERMISSION_GET_ACCOUNTS,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR);
        }
    }

    /**
     * EasyPermissions calls this again once every permission for that code is granted, using the
     * results forwarded in onRequestPermissionsResult.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_GET_ACCOUNTS)
    private void initAccount() {
        String accountName = Lookup.getPrefSetting().getAccountName();
        // With a stored name and a valid calendar, SettingFragment is told the calendar is ready
        // whether or not initCalendar found a positive id.
        if (accountName != null
                && AndroidCalendarManager.getAndroidCalendarForAccount(this).isValidCalendar()) {
            credential.setSelectedAccountName(accountName);
            initCalendar();
            initCalendarOkay();
        } else {
            initGoogleAccount();
        }
    }

    private void initGoogleAccount() {
        Account account = getOneGoogleAccount();
        if (account != null) {
            registrationCalendarAccount(account.name, account.type);
        } else {
            startActivityForResult(
                    credential.newChooseAccountIntent(), REQUEST_ACCOUNT_PICKER);
        }
    }

    @Nullable
    public final Account getOneGoogleAccount() {
        AccountManager accountManager = AccountManager.get(this);
        Account[] accounts = accountManager.getAccountsByType(GOOGLE_ACCOUNT_TYPE);

        if (accounts.length == 1) {
            return accounts[0];
        } else {
            return null;
        }
    }

    private void initCalendar() {

        int idCalendar = AndroidCalendarManager.getAndroidCalendarForAccount(this).getCalendarId();
        // An id of zero or below counts as no calendar: nothing is stored and the fragment is not
        // told.
        if (idCalendar > 0) {
            Lookup.getPrefSetting().setCalendarCurrentID(idCalendar);
            initCalendarOkay();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ACCOUNT_PICKER:
                // A cancelled chooser, missing extras or a missing account name leaves the
                // settings unchanged.
                if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                    final String authAccount = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    final String accountType = data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE);

                    if (authAccount != null) {
                        registrationCalendarAccount(authAccount, accountType);
                    }
                }
                break;
            case REQUEST_AUTHORIZATION:
                // A successful authorization result only retries the calendar lookup for the
                // account already selected.
                if (resultCode == Activity.RESULT_OK) {
                    initCalendar();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions run the annotated initAccount and the callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void registrationCalendarAccount(final String accountName, final String accountType) {
        credential.setSelectedAccountName(accountName);
        Lookup.getPrefSetting().setAccountName(accountName);
        Lookup.getPrefSetting().setAccountType(accountType);
        // The cached calendar is cleared after the new name and type are stored, so the validity
        // check below is made for this account.
        AndroidCalendarManager.clearAndroidCalendar();
        if (AndroidCalendarManager.getAndroidCalendarForAccount(this).isValidCalendar()) {
            initCalendar();
        } else {
            // Rollback: with the stored name set back to null, a later initAccount goes straight
            // to account selection instead of reusing this account.
            AndroidCalendarManager.clearAndroidCalendar();
            credential.setSelectedAccountName(null);
            Lookup.getPrefSetting().setAccountName(null);
            Lookup.getPrefSetting().setAccountType(null);
            showMessageSyncCalendar(accountName);
        }
    }

    private void initCalendarOkay() {
        // Looked up by id and used without a null check, so the layout must contain this fragment.
        SettingFragment settingFragment = (SettingFragment) getSupportFragmentManager().findFragmentById(R.id.settingFragment);
        settingFragment.initCalendarOkay();
    }

    private void showMessageSyncCalendar(final String accountName) {
        questionBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_question, null, false);
        final PackingDialog questionDialog = new PackingDialog(this, questionBinding.getRoot());

        questionBinding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                questionDialog.dismiss();
            }
        });


        questionBinding.cancel.setVisibility(View.GONE);
        // The account name is inserted into the calendar_mess_sync text using the default locale.
        String messageText = String.format(Locale.getDefault(), getString(R.string.calendar_mess_sync), accountName);
        questionBinding.tvText.setText(messageText);
        questionBinding.ok.setText(getString(R.string.okey));
        // Colours are set after the texts; the cancel button is styled too, even though it is
        // hidden.
        setColorButtonDialog();
        questionDialog.show();
    }

    private void setColorButtonDialog() {
        questionBinding.ok.setTextColor(ContextCompat.getColor(this, R.color.colorRedValid));
        Utility.setColorText(this, questionBinding.cancel);
    }

    /**
     * Required by PermissionCallbacks; a denial does nothing, so the calendar stays unlinked and
     * no message is shown.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Left empty because the granted case is handled by the annotated initAccount.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
}
