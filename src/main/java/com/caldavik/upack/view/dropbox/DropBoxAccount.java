/*
 * Runs getCurrentAccount in doInBackground and reports on the main thread in onPostExecute. A
 * DbxException caught in the background is kept in the error field, and onPostExecute reports it
 * in place of the result. An AsyncTask runs only once, so the field is never reset.
 */
package com.caldavik.upack.view.dropbox;

import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.users.FullAccount;

/**
 * Fetches the signed-in Dropbox account off the main thread and hands it, or the error, to the
 * callback on the main thread.
 */
public class DropBoxAccount extends AsyncTask<Void, Void, FullAccount> {

    public interface Callback {
        void onComplete(FullAccount result);

        void onError(Exception error);
    }

    private final DbxClientV2 dbxClient;
    private final Callback callback;
    /**
     * Written on the background thread and read in onPostExecute; AsyncTask makes the write
     * visible there.
     */
    private Exception error;

    public DropBoxAccount(DbxClientV2 dbxClient, Callback callback) {
        this.dbxClient = dbxClient;
        this.callback = callback;
    }

    @Override
    protected FullAccount doInBackground(Void... params) {
        try {
            return dbxClient.users().getCurrentAccount();
        } catch (DbxException e) {
            error = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(FullAccount result) {
        super.onPostExecute(result);
        if (error != null) {
            callback.onError(error);
        } else {
            callback.onComplete(result);
        }
    }
}
