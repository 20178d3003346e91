/*
 * Builds PushToCloudTask objects for dependency injection. get takes one value from each of the
 * six constructor providers, creates the task through newInstance, then sets the two
 * field-injected members through the static helpers of PushToCloudTask_MembersInjector. Field
 * injection has to follow construction because those fields belong to the created instance. Each
 * get call asks every provider once and returns a new task; whether the dependencies themselves
 * are shared depends on the providers.
 */
package dorvotec.smartamcu.lite.task;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.MooLiteDatabase;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

public final class PushToCloudTask_Factory implements Factory<PushToCloudTask> {
  private final Provider<Context> contextProvider;

  private final Provider<MooLiteDatabase> databaseProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Holds a provider of SchedulerProvider despite the field name, not a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<DBFileUtils> dbFileUtilsProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<CollectionRecordTransmitter> collectionRecordTransmitterProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public PushToCloudTask_Factory(Provider<Context> contextProvider,
      Provider<MooLiteDatabase> databaseProvider, Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<DBFileUtils> dbFileUtilsProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<CollectionRecordTransmitter> collectionRecordTransmitterProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.dbFileUtilsProvider = dbFileUtilsProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.collectionRecordTransmitterProvider = collectionRecordTransmitterProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public PushToCloudTask get() {
    PushToCloudTask instance =
        newInstance(contextProvider.get(), databaseProvider.get(), dataManagerProvider.get(),
            schedulerProvider.get(), dbFileUtilsProvider.get(), deviceUtilsProvider.get());
    // The transmitter and mapper are taken from their providers only now, after the constructor
    // dependencies, and written straight into the new instance.
    PushToCloudTask_MembersInjector.injectCollectionRecordTransmitter(
        instance, collectionRecordTransmitterProvider.get());
    PushToCloudTask_MembersInjector.injectObjectMapper(instance, objectMapperProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is created until get is called.
   */
  public static PushToCloudTask_Factory create(Provider<Context> contextProvider,
      Provider<MooLiteDatabase> databaseProvider, Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<DBFileUtils> dbFileUtilsProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<CollectionRecordTransmitter> collectionRecordTransmitterProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new PushToCloudTask_Factory(contextProvider, databaseProvider, dataManagerProvider,
        schedulerProvider, dbFileUtilsProvider, deviceUtilsProvider,
        collectionRecordTransmitterProvider, objectMapperProvider);
  }

  /**
   * Builds a task with the constructor dependencies only; a caller using this directly has to set
   * collectionRecordTransmitter and objectMapper itself, or those fields stay null.
   */
  public static PushToCloudTask newInstance(Context context, MooLiteDatabase database,
      DataManager dataManager, SchedulerProvider schedulerProvider, DBFileUtils dbFileUtils,
      DeviceUtils deviceUtils) {
    return new PushToCloudTask(context, database, dataManager, schedulerProvider, dbFileUtils,
        deviceUtils);
  }
}
