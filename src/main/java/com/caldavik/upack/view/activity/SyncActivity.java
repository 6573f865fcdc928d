/*
 * Connects a Google Drive or Dropbox account for syncing and reports each outcome as an event on
 * the default EventBus instead of returning it. Google Drive uses a GoogleApiClient with this
 * activity as its connection and failure callback. A failure that has a resolution launches it,
 * and onActivityResult connects again on success. Dropbox uses OAuth in two calls: the first
 * starts authentication, and a later call reads the token, saves it in preferences, builds the
 * shared DropBoxClient and fetches the account in the background. The stepInitDropBox counter
 * stops a second call without a token from starting authentication again.
 */
package com.caldavik.upack.view.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.users.FullAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.caldavik.upack.R;
import com.caldavik.upack.domain.events.DropBoxConnectEvent;
import com.caldavik.upack.domain.events.GoogleDriveConnectEvent;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.dropbox.DropBoxAccount;
import com.caldavik.upack.view.dropbox.DropBoxClient;

import de.greenrobot.event.EventBus;

public class SyncActivity extends BaseActivity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = SyncActivity.class.getName();
    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_RESOLUTION = 1;
    /**
     * Counts Dropbox logins started without a token: 0 means none is pending and 1 means one was
     * started. A second call that still has no token sets it back to 0 and posts a failure.
     */
    private int stepInitDropBox = 0;

    private GoogleApiClient googleApiClient;

    @Override
    void onSetContent(Bundle savedInstanceState) {
        // The theme must be set before setContentView so the layout inflates with the pink or
        // green style.
        setTheme();
        setContentView(R.layout.sync_activity);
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
        return getString(R.string.screen_sync);
    }

    public void connectGoogleAccount() {
        // The client is built lazily on the first call and kept for later calls, with this
        // activity registered as both of its callbacks.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Drive.API)
                    .addScope(Drive.SCOPE_FILE)
                    .addScope(Drive.SCOPE_APPFOLDER)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        // reconnect is called whether the client was just built or already existed, so each call
        // drops any current connection and starts a fresh attempt.
        googleApiClient.reconnect();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the resolution screen retries the connection. Any other
        // result, including a cancelled resolution or a different request code, posts
        // GoogleDriveConnectEvent(false).
        if (requestCode == REQUEST_CODE_RESOLUTION && resultCode == RESULT_OK) {
            googleApiClient.connect();
        } else {
            EventBus.getDefault().post(new GoogleDriveConnectEvent(false));
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Log.i(TAG, "GoogleApiClient connected");
        Toast.makeText(this, getString(R.string.OKConnectGoogleDrive), Toast.LENGTH_SHORT).show();
        // Success is shown as a toast and posted as GoogleDriveConnectEvent(true) for the
        // listening screens.
        EventBus.getDefault().post(new GoogleDriveConnectEvent(true));
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.i(TAG, "GoogleApiClient connection suspended");
        // A suspended connection only logs and shows a toast; no event is posted.
        Toast.makeText(this, "GoogleApiClient connection suspended", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.i(TAG, "GoogleApiClient connection failed: " + result.toString());

        // Without a resolution, Play services shows its own error dialog for the error code, and a
        // failed Drive event is posted.
        if (!result.hasResolution()) {
            GoogleApiAvailability.getInstance().getErrorDialog(this, result.getErrorCode(), 0).show();
            EventBus.getDefault().post(new GoogleDriveConnectEvent(false));
            return;
        }

        try {
            // The result of the resolution screen comes back to onActivityResult under
            // REQUEST_CODE_RESOLUTION. If the screen cannot be started, the exception is only
            // logged.
            result.startResolutionForResult(this, REQUEST_CODE_RESOLUTION);
        } catch (IntentSender.SendIntentException e) {
            Log.e(TAG, "Exception while starting setResolution activity", e);
        }
    }

    /**
     * Lets callers clear a pending login so the next connectDropBoxAccount starts authentication
     * again.
     */
    public void resetStepInitDropBox(){
        stepInitDropBox = 0;
    }

    /**
     * Meant to be called before and after the Dropbox login screen. Example: the first call has no
     * token, so the step goes from 0 to 1 and authentication starts. On a later call, a token is
     * saved and used. If there is still no token at step 1, the step goes back to 0 and
     * DropBoxConnectEvent(false, null, null) is posted.
     */
    public void connectDropBoxAccount() {

        String accessToken = Auth.getOAuth2Token();
        if (accessToken == null) {
            if(stepInitDropBox == 1){
                stepInitDropBox = 0;
                EventBus.getDefault().post(new DropBoxConnectEvent(false, null, null));
                return;
            }
            stepInitDropBox++;
            Auth.startOAuth2Authentication(this, getString(R.string.dropBox_app_key));
        } else {
            // The token is stored in preferences before the client is built.
            Lookup.getPrefSetting().setDropBoxToken(accessToken);
            initDropBox(accessToken);
        }
    }

    private void initDropBox(String accessToken) {
        DropBoxClient.init(this, accessToken);
        // The account lookup runs only when init produced a shared client.
        if (DropBoxClient.getClient() != null) {
            dropBoxAccountName();
        }
    }

    private void dropBoxAccountName(){
        DbxClientV2 client = DropBoxClient.getClient();

        // The client is read again here, so a missing client posts a failed Dropbox event.
        if(client != null){
            new DropBoxAccount(client, new DropBoxAccount.Callback() {
                @Override
                public void onComplete(FullAccount result) {
                    // On success the event carries the account's display name and email.
                    EventBus.getDefault().post(
                            new DropBoxConnectEvent(true,
                                    result.getName().getDisplayName(),
                                    result.getEmail()));
                }

                @Override
                public void onError(Exception error) {
                    EventBus.getDefault().post(new DropBoxConnectEvent(false, null, null));
                    // getClass() here returns the anonymous Callback class, so that class name is
                    // the log tag.
                    Log.e(getClass().getName(), "Failed to get account details DropBox.", error);
                }
            }).execute();
        } else {
            EventBus.getDefault().post(new DropBoxConnectEvent(false, null, null));
        }
    }

    /**
     * Chooses the pink or green app style from the saved preference.
     */
    private void setTheme() {
        if (Lookup.getPrefSetting().isPinkTheme()) {
            setTheme(R.style.AppThemePink);
        } else {
            setTheme(R.style.AppThemeGreen);
        }
    }
}
