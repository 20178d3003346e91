/*
 * Implements Dagger's MembersInjector to fill the four dependency fields of
 * LocationCaptureIntentService. Each injectMembers call asks every Provider for an instance and
 * assigns it straight to the package-private field through the static inject methods. The factory
 * and constructor only hold the providers, and nothing is fetched until injection.
 */
package dorvotec.smartamcu.lite.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.MooLiteDatabase;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

public final class LocationCaptureIntentService_MembersInjector implements MembersInjector<LocationCaptureIntentService> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<MooLiteDatabase> databaseProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<DeviceUtils> deviceUtilsProvider;

    public LocationCaptureIntentService_MembersInjector(Provider<DataManager> dataManager, Provider<MooLiteDatabase> database, Provider<SchedulerProvider> scheduler, Provider<DeviceUtils> deviceUtils) {
        this.dataManagerProvider = dataManager;
        this.databaseProvider = database;
        this.schedulerProvider = scheduler;
        this.deviceUtilsProvider = deviceUtils;
    }

    public static MembersInjector<LocationCaptureIntentService> create(Provider<DataManager> dataManager, Provider<MooLiteDatabase> database, Provider<SchedulerProvider> scheduler, Provider<DeviceUtils> deviceUtils) {
        return new LocationCaptureIntentService_MembersInjector(dataManager, database, scheduler, deviceUtils);
    }

    /**
     * Fetches in the order data manager, database, scheduler, device utils, and each field gets
     * whatever instance its provider returns on this call.
     */
    public void injectMembers(LocationCaptureIntentService instance) {
        injectDataManager(instance, this.dataManagerProvider.get());
        injectDatabase(instance, this.databaseProvider.get());
        injectSchedulerProvider(instance, this.schedulerProvider.get());
        injectDeviceUtils(instance, this.deviceUtilsProvider.get());
    }

    /**
     * These static setters assign directly to the same-package field, so injection can also happen
     * without an injector instance.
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
