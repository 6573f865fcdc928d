/*
 * Wraps one sync run as a queued background job that needs network access and hands the forced and
 * repeat flags given at construction to the shared Dropbox sync service. All such jobs share one
 * tag, so they can be cancelled together, and a run that throws is dropped rather than retried.
 */
package com.caldavik.upack.view.sync;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.caldavik.upack.service.Lookup;

class SyncJob extends Job {

    public static final String INSTANCE_DROP_BOX = "DropBoxSync";
    private static final int PRIORITY = 500;
    private final boolean isForced;
    private final boolean isRepeat;

    public SyncJob (boolean isForced, boolean isRepeat) {
        // Using the same single-instance id and tag on every job lets the queue treat repeated
        // requests as one and lets the tag-based cancel in SyncStarter find them all.
        super(new Params(PRIORITY).requireNetwork().singleInstanceBy(INSTANCE_DROP_BOX)
                .addTags(INSTANCE_DROP_BOX));
        this.isForced = isForced;
        this.isRepeat = isRepeat;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        Lookup.getDropBoxSync()
                .syncDropBox(isForced, isRepeat);
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount,
                                                     int maxRunCount) {
        // Any throwable from onRun ends the job for good; the next sync happens only when someone
        // adds a new job.
        return RetryConstraint.CANCEL;
    }
}
