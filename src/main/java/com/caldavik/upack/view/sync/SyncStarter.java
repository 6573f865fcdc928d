/*
 * Starts and stops background Dropbox sync. Starting registers this object on the default event
 * bus and, when the Dropbox preference is on, queues a forced repeat job. Each repeat event then
 * queues another job whose flags depend on whether the app is in the foreground. Stopping cancels
 * every job carrying the Dropbox tag and unregisters, so later repeat events are no longer
 * received.
 */
package com.caldavik.upack.view.sync;

import android.content.Context;

import com.birbit.android.jobqueue.TagConstraint;
import com.caldavik.upack.domain.events.syncevent.SyncRepeatEvent;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.service.core.Service;
import com.caldavik.upack.service.core.ServiceType;
import com.caldavik.upack.view.activity.BaseActivity;

import de.greenrobot.event.EventBus;

public class SyncStarter implements Service {

    private final Context context;

    public SyncStarter(Context context) {
        this.context = context;
    }

    public void startSync() {
        // The check keeps a second startSync from registering twice, which the event bus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (Lookup.getPrefSetting().isDropBox()) {
            Lookup.getSyncJobManager().getJobManager()
                    .addJobInBackground(new SyncJob(true, true));
        }
    }

    public void stopSync() {
        // A null callback means no notice when cancelling finishes; ANY matches jobs carrying the
        // Dropbox tag.
        Lookup.getSyncJobManager().getJobManager()
                .cancelJobsInBackground(null, TagConstraint.ANY, SyncJob.INSTANCE_DROP_BOX);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Flags follow foreground state. In the foreground the job gets isForced false and isRepeat
     * true; in the background it gets isForced true and isRepeat false.
     */
    public void onEventMainThread(SyncRepeatEvent syncRepeatEvent) {
        if (Lookup.getPrefSetting().isDropBox()) {
            Lookup.getSyncJobManager().getJobManager()
                    .addJobInBackground(new SyncJob(!BaseActivity.isAppInFg(),
                                                    BaseActivity.isAppInFg()));
        }
    }

    @Override
    public ServiceType getType() {
        return ServiceType.SINGLE;
    }
}
