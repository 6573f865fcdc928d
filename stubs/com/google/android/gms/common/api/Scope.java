package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Scope (play-services-base, not served): an OAuth scope URI.
 */
public final class Scope {
    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    @Override
    public String toString() {
        return scopeUri;
    }
}
