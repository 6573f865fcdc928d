/*
 * Builds the Retrofit interface for the poll endpoints, with the base URL read once from resources
 * when the class loads.
 */
package com.caldavik.upack.view.poll;

import com.caldavik.upack.R;
import com.caldavik.upack.service.Lookup;

import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public class PollRestAdapter {
    private static final String REQUEST_URL = Lookup.getResourceManager().getString(R.string.poll_request_url);
    private PollRequest pollRequest;

    public PollRequest getPollRequest() {
        // Built on first call and cached per adapter instance; Poll creates a new adapter for each
        // fetch.
        if (pollRequest == null) {
            pollRequest = new RestAdapter.Builder()
                    .setEndpoint(REQUEST_URL)
                    .build()
                    .create(PollRequest.class);
        }
        return pollRequest;
    }

    public interface PollRequest {
        @GET("/api/poll/{lang}")
        Observable<PollBean> getPollFeature(@Path("lang") String lang);

        /**
         * Both ids fill the URL path, and the request carries no body.
         */
        @POST("/api/poll/{poll_id}/{feature_id}")
        Observable<String> setPollFeature(@Path("poll_id") Long poll_id, @Path("feature_id") Integer feature_id);
    }
}
