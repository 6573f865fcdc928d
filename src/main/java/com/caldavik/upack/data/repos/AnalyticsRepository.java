package com.caldavik.upack.data.repos;

import com.caldavik.upack.data.AnalyticsDelegate;
import com.caldavik.upack.domain.model.AnalyticsEvent;

/**
 * Analytics Repository interface
 */
public interface AnalyticsRepository {

    /**
     * Sending an event
     *
     * @param event event through which information about
     *              the user is transmitted
     */
    void sendEvent(AnalyticsEvent event);

    AnalyticsDelegate getAnalyticsInstance();
}
