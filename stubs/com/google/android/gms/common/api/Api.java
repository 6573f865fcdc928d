package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Api (play-services-base, not served). An API either works
 * without Play services (the Places stand-in) or needs them, and then cannot connect here.
 */
public final class Api {
    private final String name;
    private final boolean needsPlayServices;

    public Api(String name, boolean needsPlayServices) {
        this.name = name;
        this.needsPlayServices = needsPlayServices;
    }

    boolean needsPlayServices() {
        return needsPlayServices;
    }

    @Override
    public String toString() {
        return name;
    }
}
