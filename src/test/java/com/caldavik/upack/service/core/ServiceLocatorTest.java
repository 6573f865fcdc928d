/*
 * Checks ServiceLocator lookups using four small Service classes that differ only in the
 * ServiceType they report and in whether they have a constructor taking a Context. Each test gets
 * the locator from the static getServiceLocator and calls getService with a class.
 */
package com.caldavik.upack.service.core;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Test;

/** The locator's caching rules: SINGLE and SOFT are kept, NEW is built on every lookup. */
public class ServiceLocatorTest {

    /**
     * Single, Soft and Fresh each have the public Context constructor that a lookup builds with,
     * and they report SINGLE, SOFT and NEW in turn.
     */
    public static class Single implements Service {
        public Single(Context c) { }
        public ServiceType getType() { return ServiceType.SINGLE; }
    }

    public static class Soft implements Service {
        public Soft(Context c) { }
        public ServiceType getType() { return ServiceType.SOFT; }
    }

    public static class Fresh implements Service {
        public Fresh(Context c) { }
        public ServiceType getType() { return ServiceType.NEW; }
    }

    /**
     * Has no Context constructor, so the first assertion of classWithoutContextConstructorFails
     * accepts any RuntimeException from its lookup.
     */
    public static class NoContextConstructor implements Service {
        public ServiceType getType() { return ServiceType.NEW; }
    }

    @Test
    public void cachesByServiceType() {
        ServiceLocator locator = ServiceLocator.getServiceLocator();
        assertSame(locator.getService(Single.class), locator.getService(Single.class));
        assertSame(locator.getService(Soft.class), locator.getService(Soft.class));
        assertNotSame(locator.getService(Fresh.class), locator.getService(Fresh.class));
    }

    @Test
    public void classWithoutContextConstructorFails() {
        assertThrows(RuntimeException.class,
                () -> ServiceLocator.getServiceLocator().getService(NoContextConstructor.class));
        // ContextWrapper does not implement Service, and for it the test expects the narrower
        // ClassCastException.
        assertThrows(ClassCastException.class,
                () -> ServiceLocator.getServiceLocator().getService(android.content.ContextWrapper.class));
    }
}
