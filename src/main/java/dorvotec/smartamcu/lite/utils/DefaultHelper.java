/*
 * Groups background housekeeping for the app: a once-per-day purge of records older than 30 days,
 * a fire-and-forget logout call, a conditional cloud upload and the registration of a periodic
 * sync job. The instance methods use the DataManager, SchedulerProvider, ConnectivityManager and
 * application Context held in final fields, while CleanOnceInADay is static and takes its
 * DataManager and SchedulerProvider as arguments. RxJava work is subscribed on a new thread and
 * observed on the ui scheduler, and results and errors are only logged through Timber. The state
 * carried between calls is the cleaning date kept by DataManager and the job registered with
 * JobScheduler under id 292.
 */
package dorvotec.smartamcu.lite.utils;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

import dorvotec.smartamcu.lite.MooLiteApplication;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.di.qualifier.ApplicationContext;
import dorvotec.smartamcu.lite.scheduler.PushToCloudJobService;
import dorvotec.smartamcu.lite.task.PushToCloudListener;
import dorvotec.smartamcu.lite.task.PushToCloudTask;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

public class DefaultHelper {
    private final ConnectivityManager connectivityManager;
    private final Context applicationContext;
    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;

    public DefaultHelper(DataManager dataManager, SchedulerProvider schedulerProvider, ConnectivityManager
            connectivityManager, @ApplicationContext Context applicationContext) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.connectivityManager = connectivityManager;
        this.applicationContext = applicationContext;
    }

    /**
     * Runs the purge at most once per calendar day, comparing the stored "yyyy-MM-dd" string with
     * today's. An empty stored value only records today and skips cleaning. Any other value that
     * differs from today, earlier or later, starts a purge. Today is saved before the delete
     * starts, so a delete that ends in onError is not retried until the date changes. A null from
     * getCleaningDate throws at isEmpty and is only logged by the outer catch.
     */
    public static void CleanOnceInADay(DataManager dataManager, SchedulerProvider schedulerProvider) {
        try {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String strGetStoredDate = dataManager.getCleaningDate();
            if (strGetStoredDate.isEmpty()) {
                dataManager.setCleaningDate(formatter.format(new Date()));
                Timber.w("It was day 1 for cleaner, so no cleaning required.");
            } else {
                if (!strGetStoredDate.equals(formatter.format(new Date()))) {
                    Timber.w("Cleaner Started.");
                    dataManager.setCleaningDate(formatter.format(new Date()));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    // The cutoff handed to the delete is the instant exactly 30 days before now,
                    // keeping the current time of day.
                    calendar.add(Calendar.DATE, -30);
                    // The callable runs on newThread, off the main thread as Room requires, and the
                    // result is delivered on ui. Errors from the delete reach onError, not the
                    // catch below.
                    Single.fromCallable(() -> dataManager.deleteOlderThan30DaysUnwantedRecords(calendar.getTime())).observeOn(schedulerProvider.ui()).subscribeOn(schedulerProvider.newThread()).subscribe(new SingleObserver<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            Timber.d("Cleaning success");
                            Timber.i("%s rows deleted while deleting unwanted history.", integer);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                        }
                    });


                } else {
                    Timber.w("Today is not the day for cleaning.");
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Linear scan that stops at the first pending job with the given id; an empty pending list
     * gives false.
     */
    private static boolean isJobServiceOn(JobScheduler scheduler, int jobId) {
        boolean hasBeenScheduled = false;

        for (JobInfo jobInfo : scheduler.getAllPendingJobs()) {
            if (jobInfo.getId() == jobId) {
                hasBeenScheduled = true;
                break;
            }
        }

        return hasBeenScheduled;
    }

    /**
     * Fire and forget. The Disposable is not kept, so the call cannot be cancelled. Only a value
     * of 200 from response.code() is logged as success.
     */
    public void callLogoutApiV2() {
        // With a Response<String> result, any HTTP reply, including non-200 codes, arrives in
        // onSuccess. Failures to get or convert a reply arrive in onError.
        dataManager.logout().
                subscribeOn(schedulerProvider.newThread()).
                observeOn(schedulerProvider.ui())
                .subscribe(new SingleObserver<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            Timber.w("Logout: %s", response.code() == 200 ? "success" : "failed");
                        } else {
                            Timber.e("Logout failed");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("Logout failed: %s", e.getMessage());
                    }
                });
    }

    @SuppressWarnings("unused")
    public void pushToCloudV2(PushToCloudListener pushToCloudListener) {
        boolean wifiConnected = false;
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                wifiConnected = connectivityManager.getBoundNetworkForProcess() != null;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                wifiConnected = ConnectivityManager.getProcessDefaultNetwork() != null;
            }
        }

        PushToCloudTask mPushToCloudTask = MooLiteApplication.getPushToCloudTask();

        if (!wifiConnected) {
            mPushToCloudTask.performUpload(pushToCloudListener, false);
        } else {
            Timber.w("Not doing upload because current default process is not null");
            if (pushToCloudListener != null) {
                pushToCloudListener.onUploadComplete();
            }
        }
    }

    /**
     * Registers PushToCloudJobService under the fixed id 292 only when no pending job has that id,
     * because scheduling the same id again would replace the existing job and restart its period.
     * The job runs on any network, is persisted across reboots, repeats every 20 minutes and,
     * after a failure, backs off linearly from 60000 ms, one minute.
     */
    public void scheduleCloudSyncJob() {
        JobScheduler mJobScheduler;
        mJobScheduler = (JobScheduler) applicationContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (mJobScheduler == null) {
            Timber.e("mJobScheduler is null");
            return;
        }

        if (!isJobServiceOn(mJobScheduler, 292)) {
            mJobScheduler.cancel(292);
            JobInfo.Builder builder = new JobInfo.Builder(292, new ComponentName(applicationContext, PushToCloudJobService.class));
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            builder.setPersisted(true);
            builder.setPeriodic(1200000); //20 min
            builder.setBackoffCriteria(60000, JobInfo.BACKOFF_POLICY_LINEAR);

            // schedule returns RESULT_SUCCESS (1) or RESULT_FAILURE (0), so any value of zero or
            // less is treated as failure.
            int result = mJobScheduler.schedule(builder.build());
            if (result <= 0) {
                Timber.e("Some error while scheduling the job.");
            } else {
                Timber.w("Periodic sync job is scheduled.");
            }
        } else {
            Timber.i("Job is already scheduled");
        }
    }
}
