/*
 * Resets the process-wide ServiceLocator and FileProvider's path cache through reflection, then
 * configures the new locator with the given context. A test makes one of these before it touches
 * Lookup. It also records the live threads at creation, so that awaitActions joins only the
 * threads started afterwards.
 */
package com.caldavik.upack.data;

import android.content.Context;

import com.caldavik.upack.service.core.ServiceLocator;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * Test helper for the data layer. Every Robolectric test has a new application and a new database
 * file, but the ServiceLocator is a process-wide singleton that keeps the database helper and the
 * preferences of the first test: it is replaced by a fresh one configured with this test's
 * application. Actions run on plain threads (BaseAction.execute), which are waited for before a
 * test reads what they write and before the next test starts.
 */
public final class AppData {

    /**
     * Taken at construction, before this test starts any action, so threads left over from earlier
     * tests are never waited for.
     */
    private final Set<Thread> threadsBefore = new HashSet<>(Thread.getAllStackTraces().keySet());

    public AppData(Context context) {
        try {
            Constructor<ServiceLocator> constructor = ServiceLocator.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            Field me = ServiceLocator.class.getDeclaredField("me");
            me.setAccessible(true);
            // The field is static, hence the null target; the new instance comes from the private
            // constructor.
            me.set(null, constructor.newInstance());
            // FileProvider keeps each authority's roots in a static map, which would still point
            // at the previous test's folders.
            Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing field or constructor fails setup at once instead of leaving the previous
            // locator in place.
            throw new IllegalStateException(e);
        }
        // Configured only after the swap, so the settings go to the new instance.
        ServiceLocator.getServiceLocator().configure(context);
    }

    /**
     * Waits for the plain threads (named "Thread-n", as BaseAction.execute starts them) started
     * since this helper was made.
     */
    public void awaitActions() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!threadsBefore.contains(thread) && thread.getName().startsWith("Thread-")) {
                // Waits up to 10 seconds per thread, and a thread still running after that is left
                // behind. Threads started after the snapshot taken at the loop's start are not
                // included.
                thread.join(10000);
            }
        }
    }
}
