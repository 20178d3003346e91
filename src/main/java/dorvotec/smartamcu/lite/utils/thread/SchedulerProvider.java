/*
 * Supplies RxJava schedulers by role, so callers choose threads through this interface rather than
 * a fixed scheduler.
 */
package dorvotec.smartamcu.lite.utils.thread;

import io.reactivex.Scheduler;

@SuppressWarnings("CanBeFinal")
public interface SchedulerProvider {
    Scheduler ui();

    Scheduler computation();

    Scheduler io();

    Scheduler newThread();
    Scheduler currentThread();
}
