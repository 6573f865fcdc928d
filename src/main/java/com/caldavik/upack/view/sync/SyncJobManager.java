/*
 * Creates the job queue that runs sync jobs and exposes it as a single-type service. The queue
 * lives in a static field, so each new instance replaces the queue that every caller of the getter
 * sees.
 */
package com.caldavik.upack.view.sync;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.caldavik.upack.service.core.Service;
import com.caldavik.upack.service.core.ServiceType;

public class SyncJobManager implements Service {

    /**
     * Static and shared by all instances; each constructor call overwrites it.
     */
    private static JobManager jobManager;

    private final Context context;

    public SyncJobManager(Context context) {
        this.context = context;
        createJobManager();
    }

    public JobManager getJobManager() {
        return jobManager;
    }

    private void createJobManager() {
        // Exactly one consumer, so queued jobs run strictly one after another.
        Configuration.Builder builder = new Configuration.Builder(context)
                .minConsumerCount(1)
                .maxConsumerCount(1)
                .loadFactor(1);
        jobManager = new JobManager(builder.build());
    }

    @Override
    public ServiceType getType() {
        return ServiceType.SINGLE;
    }
}
