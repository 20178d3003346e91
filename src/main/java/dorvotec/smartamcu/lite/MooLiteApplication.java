/*
 * Sets up process-wide state at startup: logging, the dependency graph, and the link between the
 * cookie interceptor and the data layer. attachBaseContext runs first and installs MultiDex.
 * onCreate then plants a Timber tree, builds the component, injects the four package-private
 * fields and passes the DataManager to the interceptor. The push task sits in a static field so
 * other code can reach it through getPushToCloudTask.
 */
package dorvotec.smartamcu.lite;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.Completable;

import timber.log.Timber;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.retrofit.interceptor.ReceivedCookiesInterceptor;
import dorvotec.smartamcu.lite.di.component.ApplicationComponent;
import dorvotec.smartamcu.lite.di.component.DaggerApplicationComponent;
import dorvotec.smartamcu.lite.task.PushToCloudTask;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

public class MooLiteApplication extends Application implements HasAndroidInjector {
    /**
     * Null until onCreate reaches the component lookup, and stays null if building the component
     * throws.
     */
    private static PushToCloudTask pushToCloudTask;
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    ReceivedCookiesInterceptor receivedCookiesInterceptor;
    DataManager dataManager;
    SchedulerProvider schedulerProvider;

    public static PushToCloudTask getPushToCloudTask() {
        return pushToCloudTask;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Planted before the try block so a failure there is still logged. The tag gets the line
        // number appended, e.g. "MooLiteApplication:74".
        Timber.plant(new Timber.DebugTree() {
            @Override
            protected String createStackElementTag(StackTraceElement element) {
                return  super.createStackElementTag(element) + ":" + element.getLineNumber();
            }
        });

        try {
            ApplicationComponent applicationComponent = DaggerApplicationComponent.builder().application(this).build();
            pushToCloudTask = applicationComponent.getPushToCloud();
            // Must come before the next line, because the interceptor and dataManager fields are
            // only set by this call.
            applicationComponent.inject(this);
            receivedCookiesInterceptor.setDataManager(dataManager);

            Completable smsAppSignature = Completable
                    .fromAction(() -> {
                        //get hash string
                        AppSignatureHelper appSignature = new AppSignatureHelper(this);
                        Timber.d("App sig for sms: %s", appSignature.getAppSignatures());
                    });

            // Fire-and-forget: the subscription is not kept. The helper's work runs on a new
            // thread, so it stays off the main thread during startup.
            smsAppSignature.subscribeOn(schedulerProvider.newThread())
                    .observeOn(schedulerProvider.ui())
                    .subscribe();

        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
