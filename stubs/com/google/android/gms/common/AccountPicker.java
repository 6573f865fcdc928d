/*
 * Builds the account-choosing intent through the platform's AccountManager, where the library's
 * AccountPicker aims its intent at the chooser activity of Google Play services.
 */
package com.google.android.gms.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for Google Play services' AccountPicker (play-services-base, not served), called by
 * google-api-client-android's GoogleAccountCredential.newChooseAccountIntent(). The platform's own
 * account chooser takes the same arguments and answers with the same extras
 * (AccountManager.KEY_ACCOUNT_NAME and KEY_ACCOUNT_TYPE).
 */
public final class AccountPicker {

    private AccountPicker() {
    }

    public static Intent newChooseAccountIntent(Account selectedAccount,
                                                ArrayList<Account> allowableAccounts,
                                                String[] allowableAccountTypes,
                                                boolean alwaysPromptForAccount,
                                                String descriptionOverrideText,
                                                String addAccountAuthTokenType,
                                                String[] addAccountRequiredFeatures,
                                                Bundle addAccountOptions) {
        return AccountManager.newChooseAccountIntent(selectedAccount, allowableAccounts,
                allowableAccountTypes, alwaysPromptForAccount, descriptionOverrideText,
                addAccountAuthTokenType, addAccountRequiredFeatures, addAccountOptions);
    }
}
