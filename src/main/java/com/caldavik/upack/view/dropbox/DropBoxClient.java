package com.caldavik.upack.view.dropbox;

import android.content.Context;
import android.widget.Toast;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.OkHttp3Requestor;
import com.dropbox.core.v2.DbxClientV2;
import com.caldavik.upack.R;

/**
 * Holds one Dropbox client for the whole process.
 */
public class DropBoxClient {
    private static DbxClientV2 dbxClient;

    public static void init(Context context, String accessToken) {
        // Once a client exists this does nothing, so a new token takes effect only after
        // clearClient().
        if (dbxClient == null) {
            try {
                DbxRequestConfig config = DbxRequestConfig.newBuilder(
                                context.getString(R.string.app_name))
                        .withHttpRequestor(OkHttp3Requestor.INSTANCE).build();
                dbxClient = new DbxClientV2(config, accessToken);
            } catch (Exception e) {
                Toast.makeText(context, "Error init dbxClientV2", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns null before a successful init or after clearClient().
     */
    public static DbxClientV2 getClient() {
        return dbxClient;
    }

    public static void clearClient() {
        dbxClient = null;
    }

}
