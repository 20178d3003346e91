package dorvotec.smartamcu.lite.scheduler;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import b.n.a.LocalBroadcastManager;

import d.b.AndroidInjection;

import k.a.Logger;

import dorvotec.smartamcu.lite.task.PushToCloudListener;
import dorvotec.smartamcu.lite.utils.DefaultHelper;

public class PushToCloudJobService extends JobService {

    DefaultHelper defaultHelper;

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Logger.info("Sync job started.");
        try {
            defaultHelper.pushToCloudV2(new PushToCloudListener() {

                @Override
                public void onUploadComplete() {
                    Logger.info("onUploadComplete");
                    LocalBroadcastManager.getInstance(PushToCloudJobService.this).sendBroadcast(
                            new Intent("dorvotec.smartamcu.lite.update.from.db"));

                }

                @Override
                public void onUploadError(Throwable e) {
                    Logger.error(e);
                }
            });
        }  catch (Exception e) {
            Logger.error(e);
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return true;
    }
}
