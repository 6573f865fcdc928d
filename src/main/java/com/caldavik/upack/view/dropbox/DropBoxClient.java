/*
 * Holds one shared Dropbox API client for the process, built lazily by init from the given access
 * token, with the app name as its client identifier. Every request the client sends has its
 * scheme, host and port replaced by those parsed from the dropBox_url string resource, while path
 * and query are kept. getClient returns null until init succeeds, and clearClient lets the next
 * init build a new client.
 */
package com.caldavik.upack.view.dropbox;

import android.content.Context;
import android.widget.Toast;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.OkHttp3Requestor;
import com.dropbox.core.v2.DbxClientV2;
import com.caldavik.upack.R;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class DropBoxClient {
    private static DbxClientV2 dbxClient;

    public static void init(Context context, String accessToken) {
        if (dbxClient == null) {
            try {
                final HttpUrl standIn = HttpUrl.get(context.getString(R.string.dropBox_url));
                DbxRequestConfig config = DbxRequestConfig.newBuilder(
                                context.getString(R.string.app_name))
                        .withHttpRequestor(new OkHttp3Requestor(OkHttp3Requestor.INSTANCE.getClient()) {
                            @Override protected void configureRequest(Request.Builder request) {
                                request.url(request.build().url().newBuilder().scheme(standIn.scheme())
                                        .host(standIn.host()).port(standIn.port()).build());
                            }
                        }).build();
                dbxClient = new DbxClientV2(config, accessToken);
            } catch (Exception e) {
                // On any failure the client stays null, so a later init call tries again.
                Toast.makeText(context, "Error init dbxClientV2", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static DbxClientV2 getClient() {
        return dbxClient;
    }

    public static void clearClient() {
        dbxClient = null;
    }

}
