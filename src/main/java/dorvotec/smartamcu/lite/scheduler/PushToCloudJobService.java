/*
 * Runs a cloud upload as a JobScheduler job. onStartJob starts DefaultHelper.pushToCloudV2 and
 * returns true, so the job stays open until a callback or a synchronous exception calls
 * jobFinished. A successful upload also sends the "update.from.db" local broadcast. The
 * DefaultHelper field is injected in onCreate, before super.onCreate.
 */
package dorvotec.smartamcu.lite.scheduler;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.android.AndroidInjection;

import timber.log.Timber;

import dorvotec.smartamcu.lite.task.PushToCloudListener;
import dorvotec.smartamcu.lite.utils.DefaultHelper;

public class PushToCloudJobService extends JobService {

    DefaultHelper defaultHelper;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so defaultHelper is set before any job can arrive.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Timber.i("Sync job started.");
        try {
            defaultHelper.pushToCloudV2(new PushToCloudListener() {

                @Override
                public void onUploadComplete() {
                    Timber.i("onUploadComplete");
                    LocalBroadcastManager.getInstance(PushToCloudJobService.this).sendBroadcast(
                            new Intent("dorvotec.smartamcu.lite.update.from.db"));
                    // Passing false means the system does not reschedule a job whose upload has
                    // finished or failed.
                    jobFinished(jobParameters, false);
                }

                @Override
                public void onUploadError(Throwable e) {
                    Timber.e(e);
                    jobFinished(jobParameters, false);
                }
            });
        }  catch (Exception e) {
            // Covers exceptions thrown while starting the upload, so the job still ends even
            // though true is returned below.
            Timber.e(e);
            jobFinished(jobParameters, false);
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks JobScheduler to reschedule the job when the system stops it early.
        // The upload already running is not cancelled here.
        return true;
    }
}
