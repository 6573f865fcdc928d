package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

/**
 * Stand-in for Google Play services' ConnectionResult (play-services-base, not served). Play
 * services are absent here, so a failed connection has no resolution to start.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Always false in this stub, unlike Play services, where a result that carries a resolution
     * PendingIntent gives true.
     */
    public boolean hasResolution() {
        return false;
    }

    /**
     * Without a resolution there is nothing to start, as in the library.
     */
    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + errorCode + ", resolution=null}";
    }
}
