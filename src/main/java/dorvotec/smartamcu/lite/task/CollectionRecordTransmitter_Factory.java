/*
 * Builds CollectionRecordTransmitter for Dagger in two stages. newInstance passes only the
 * SchedulerProvider to the constructor, and get then fills the DataManager, generic handler and
 * DataTransferIO fields through CollectionRecordTransmitter_MembersInjector. create wraps the four
 * providers in a new factory.
 */
package dorvotec.smartamcu.lite.task;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

public final class CollectionRecordTransmitter_Factory implements Factory<CollectionRecordTransmitter> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CollectionRecordTransmitterForGenericBC> collectionRecordTransmitterForGenericBCProvider;

  private final Provider<DataTransferIO> dataTransferIOProvider;

  public CollectionRecordTransmitter_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<CollectionRecordTransmitterForGenericBC> collectionRecordTransmitterForGenericBCProvider,
      Provider<DataTransferIO> dataTransferIOProvider) {
    this.schedulerProvider = schedulerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.collectionRecordTransmitterForGenericBCProvider = collectionRecordTransmitterForGenericBCProvider;
    this.dataTransferIOProvider = dataTransferIOProvider;
  }

  @Override
  public CollectionRecordTransmitter get() {
    // The constructor runs first and field injection comes after. An instance made with
    // newInstance alone has null handler fields, so perform would then fail inside
    // fetchDataFromTab and report it through onError.
    CollectionRecordTransmitter instance = newInstance(schedulerProvider.get());
    CollectionRecordTransmitter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    // The generic handler is pulled from its provider on each get, so two transmitters share a
    // handler only if that provider returns the same object.
    CollectionRecordTransmitter_MembersInjector.injectCollectionRecordTransmitterForGenericBC(instance, collectionRecordTransmitterForGenericBCProvider.get());
    CollectionRecordTransmitter_MembersInjector.injectDataTransferIO(instance, dataTransferIOProvider.get());
    return instance;
  }

  public static CollectionRecordTransmitter_Factory create(
      Provider<SchedulerProvider> schedulerProvider, Provider<DataManager> dataManagerProvider,
      Provider<CollectionRecordTransmitterForGenericBC> collectionRecordTransmitterForGenericBCProvider,
      Provider<DataTransferIO> dataTransferIOProvider) {
    return new CollectionRecordTransmitter_Factory(schedulerProvider, dataManagerProvider, collectionRecordTransmitterForGenericBCProvider, dataTransferIOProvider);
  }

  public static CollectionRecordTransmitter newInstance(SchedulerProvider schedulerProvider) {
    return new CollectionRecordTransmitter(schedulerProvider);
  }
}
