/*
 * Declares the app-level component: it injects MooLiteApplication, hands out a PushToCloudTask,
 * and is made through a Builder that takes the Application before build().
 */
package dorvotec.smartamcu.lite.di.component;

import android.app.Application;

import dorvotec.smartamcu.lite.MooLiteApplication;
import dorvotec.smartamcu.lite.task.PushToCloudTask;

public interface ApplicationComponent {

    void inject(MooLiteApplication app);

    PushToCloudTask getPushToCloud();

    interface Builder {

        Builder application(Application application);

        ApplicationComponent build();

    }
}
