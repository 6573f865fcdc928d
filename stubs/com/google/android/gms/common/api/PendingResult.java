package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Google Play services' PendingResult (play-services-base, not served). The
 * stand-in APIs compute their result at once, so the callback is called at once and await()
 * does not wait.
 */
public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }

    public R await() {
        return result;
    }

    public R await(long time, TimeUnit unit) {
        return result;
    }
}
