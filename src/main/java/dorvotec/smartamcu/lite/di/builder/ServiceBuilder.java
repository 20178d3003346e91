/*
 * Lists, as package-private abstract methods with no parameters, the five services this builder
 * covers; each method name matches a ServiceBuilder_Bind class that holds a subcomponent for the
 * returned service type.
 */
package dorvotec.smartamcu.lite.di.builder;

import dorvotec.smartamcu.lite.scheduler.PushToCloudJobService;
import dorvotec.smartamcu.lite.services.CenterSearchBrforeLocationBoundService;
import dorvotec.smartamcu.lite.services.ForegroundService;
import dorvotec.smartamcu.lite.services.ForegroundServiceK;
import dorvotec.smartamcu.lite.services.LocationCaptureIntentService;

abstract public class ServiceBuilder {
    abstract PushToCloudJobService bindPushToCloudJobService();

    abstract LocationCaptureIntentService bindLocationJobService();

    abstract ForegroundService bindForegroundService();

    abstract ForegroundServiceK bindForegroundServicePreLollipop();

    abstract CenterSearchBrforeLocationBoundService bindLocationCaptureBoundService();
}
