package dorvotec.smartamcu.lite.services;

import d.a_2;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.MooLiteDatabase;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Fills the four package-private fields of the service from their providers. The fields are not
 * private so that these static setters in the same package can assign them.
 */
public final class LocationCaptureIntentService_MembersInjector implements a_2<LocationCaptureIntentService> {
    private final f.a.a_2<DataManager> dataManagerProvider;
    private final f.a.a_2<MooLiteDatabase> databaseProvider;
    private final f.a.a_2<SchedulerProvider> schedulerProvider;
    private final f.a.a_2<DeviceUtils> deviceUtilsProvider;

    public LocationCaptureIntentService_MembersInjector(f.a.a_2<DataManager> dataManager, f.a.a_2<MooLiteDatabase> database, f.a.a_2<SchedulerProvider> scheduler, f.a.a_2<DeviceUtils> deviceUtils) {
        this.dataManagerProvider = dataManager;
        this.databaseProvider = database;
        this.schedulerProvider = scheduler;
        this.deviceUtilsProvider = deviceUtils;
    }

    public static a_2<LocationCaptureIntentService> create(f.a.a_2<DataManager> dataManager, f.a.a_2<MooLiteDatabase> database, f.a.a_2<SchedulerProvider> scheduler, f.a.a_2<DeviceUtils> deviceUtils) {
        return new LocationCaptureIntentService_MembersInjector(dataManager, database, scheduler, deviceUtils);
    }

    /**
     * get() is called on each provider once per instance, in this order: data manager, database,
     * scheduler, device utils.
     */
    public void injectMembers(LocationCaptureIntentService instance) {
        injectDataManager(instance, this.dataManagerProvider.get());
        injectDatabase(instance, this.databaseProvider.get());
        injectSchedulerProvider(instance, this.schedulerProvider.get());
        injectDeviceUtils(instance, this.deviceUtilsProvider.get());
    }

    /**
     * These static setters let a value be assigned to one field directly without going through a
     * provider.
     */
    public static void injectDataManager(LocationCaptureIntentService instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectDatabase(LocationCaptureIntentService instance, MooLiteDatabase database) {
        instance.database = database;
    }

    public static void injectDeviceUtils(LocationCaptureIntentService instance, DeviceUtils deviceUtils) {
        instance.deviceUtils = deviceUtils;
    }

    public static void injectSchedulerProvider(LocationCaptureIntentService instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }
}
