package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

/**
 * Stand-in for Google Play services' ResultCallback (play-services-base, not served).
 */
public interface ResultCallback<R extends Result> {
    void onResult(@NonNull R result);
}
