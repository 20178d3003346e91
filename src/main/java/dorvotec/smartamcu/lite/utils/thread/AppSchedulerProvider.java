/*
 * Maps each SchedulerProvider method to a fixed RxJava or RxAndroid scheduler, so app code never
 * picks threads itself.
 */
package dorvotec.smartamcu.lite.utils.thread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Production schedulers: ui is the Android main thread, the rest are RxJava's standard ones.
 */
public class AppSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    /**
     * Starts a fresh thread for each worker, unlike the pooled io and computation schedulers.
     */
    @Override
    public Scheduler newThread() {
        return Schedulers.newThread();
    }

    /**
     * Trampoline runs work on the calling thread, queued after any task it is already running.
     */
    @Override
    public Scheduler currentThread() {
        return Schedulers.trampoline();
    }
}
