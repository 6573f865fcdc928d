/*
 * Process-wide registry that builds components by reflection and keeps them for reuse according to
 * the lifetime each reports. getService looks first in the strong cache, then in the soft cache,
 * and only then calls createService. createService invokes the class's public Context constructor
 * with the Context set by configure and files the result by its ServiceType.
 */
package com.caldavik.upack.service.core;

import android.content.Context;

import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {

    private ServiceLocator() {
    }

    private final Map<Class, Object> cache = new HashMap<>();
    private SoftCache softCache = new SoftCache();
    private Context context;
    /**
     * Eagerly created single instance; configure on it must precede the first construction, or
     * constructors are passed null.
     */
    private static ServiceLocator me = new ServiceLocator();

    public static ServiceLocator getServiceLocator() {
        return me;
    }

    public void configure(Context context) {
        this.context = context;
    }

    /**
     * Example: a SINGLE class is built once and returned from the cache afterwards. A SOFT class
     * is reused until the collector clears its reference, then rebuilt. A NEW class is rebuilt on
     * every call.
     */
    public <T> T getService(Class<T> clazz) {
        Object o = cache.get(clazz);
        if (o == null) {
            o = softCache.get(clazz);
        }
        if (o == null) {
            o = createService(clazz);
        }
        return (T) o;
    }

    private <T> T createService(Class<T> clazz) {
        Object o;
        try {
            Constructor<T> c = clazz.getConstructor(Context.class);
            o = c.newInstance(context);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

        // The cast throws ClassCastException if the class does not implement Service, after the
        // instance has already been built.
        ServiceType type = ((Service) o).getType();

        if (type.equals(ServiceType.SINGLE)) {
            cache.put(clazz, o);
        } else if (type.equals(ServiceType.SOFT)) {
            softCache.put(clazz, o);
        }

        return (T) o;
    }

    private static class SoftCache {

        private HashMap<Class, SoftReference> map = new HashMap<>();

        public Object get(Class key) {
            SoftReference stored = map.get(key);
            if (stored == null) {
                return null;
            } else {
                return stored.get();
            }
        }

        public Object put(Class key, Object value) {
            SoftReference stored = map.put(key, new SoftReference<>(value));
            if (stored == null) {
                return null;
            } else {
                return stored.get();
            }
        }

        public Object remove(Class key) {
            SoftReference stored = map.remove(key);
            if (stored == null) {
                return null;
            } else {
                Object value = stored.get();
                stored.clear();
                return value;
            }
        }
    }
}
