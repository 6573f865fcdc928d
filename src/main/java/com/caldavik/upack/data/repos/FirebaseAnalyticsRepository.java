/*
 * Turns each AnalyticsEvent into a name and a Bundle of string parameters and passes both to the
 * single AnalyticsDelegate made in the constructor; getAnalyticsInstance hands out that same
 * delegate.
 */
package com.caldavik.upack.data.repos;

import android.content.Context;
import android.os.Bundle;

import com.caldavik.upack.data.AnalyticsDelegate;
import com.caldavik.upack.domain.model.AnalyticsEvent;
import com.caldavik.upack.service.core.Service;
import com.caldavik.upack.service.core.ServiceType;

import java.util.Map;

/**
 * Sends analytics events to Firebase Analytics through one AnalyticsDelegate.
 */
public class FirebaseAnalyticsRepository implements AnalyticsRepository, Service {

    private final AnalyticsDelegate analyticsDelegate;

    public FirebaseAnalyticsRepository(Context context) {
        analyticsDelegate = new AnalyticsDelegate(context);
    }

    /**
     * The parameters become string values of the event's Bundle.
     */
    @Override
    public void sendEvent(AnalyticsEvent event) {
        Bundle params = new Bundle();
        for (Map.Entry<String, String> param : event.getParams().entrySet()) {
            // Example: params {screen=list} become a Bundle with the string "list" under "screen";
            // an empty map sends the event with an empty Bundle.
            params.putString(param.getKey(), param.getValue());
        }
        analyticsDelegate.logEvent(event.getName(), params);
    }

    @Override
    public AnalyticsDelegate getAnalyticsInstance() {
        return analyticsDelegate;
    }

    @Override
    public ServiceType getType() {
        return ServiceType.SINGLE;
    }
}
