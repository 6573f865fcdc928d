/*
 * Codes of zero or below report success.
 */
package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Status (play-services-base, not served).
 */
public final class Status implements Result {
    public static final Status RESULT_SUCCESS = new Status(0);

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
