/*
 * Sends one AnalyticsEvent through the repository served by the ServiceLocator and reads it back
 * from the events FirebaseAnalytics has logged in the test environment. The last logged event must
 * carry the event name and the item_name parameter as a Bundle string.
 */
package com.caldavik.upack.data.repos;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.caldavik.upack.domain.model.AnalyticsEvent;
import com.caldavik.upack.service.core.ServiceLocator;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Job 4: an analytics event (the wizard's "SearchCity") goes through the repository that
 * Lookup.getAnalyticsRepository() serves to Firebase Analytics, its parameters as Bundle strings.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseAnalyticsRepositoryTest {

    @Test
    public void eventReachesFirebaseWithItsParameters() {
        Context context = RuntimeEnvironment.getApplication();
        AnalyticsRepository repository =
                ServiceLocator.getServiceLocator().getService(FirebaseAnalyticsRepository.class);
        Map<String, String> params = new HashMap<>();
        params.put("item_name", "Lisbon");

        repository.sendEvent(new AnalyticsEvent("SearchCity", params));

        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(context).getLoggedEvents();
        // Takes the last entry, because other events may have been logged on the same instance
        // before this one.
        Pair<String, Bundle> last = events.get(events.size() - 1);
        assertEquals("SearchCity", last.first);
        assertEquals("Lisbon", last.second.getString("item_name"));
    }
}
