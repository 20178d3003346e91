/*
 * Fills the three injectable fields of a CollectionRecordTransmitter from Dagger providers. create
 * wraps the three providers in an injector, and injectMembers then takes one object from each
 * provider and passes it to the matching static setter. Each setter assigns the field directly, so
 * those fields cannot be private on CollectionRecordTransmitter.
 */
package dorvotec.smartamcu.lite.task;

import dagger.MembersInjector;
import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;

public final class CollectionRecordTransmitter_MembersInjector implements MembersInjector<CollectionRecordTransmitter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CollectionRecordTransmitterForGenericBC> collectionRecordTransmitterForGenericBCProvider;

  private final Provider<DataTransferIO> dataTransferIOProvider;

  public CollectionRecordTransmitter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<CollectionRecordTransmitterForGenericBC> collectionRecordTransmitterForGenericBCProvider,
      Provider<DataTransferIO> dataTransferIOProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.collectionRecordTransmitterForGenericBCProvider = collectionRecordTransmitterForGenericBCProvider;
    this.dataTransferIOProvider = dataTransferIOProvider;
  }

  public static MembersInjector<CollectionRecordTransmitter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<CollectionRecordTransmitterForGenericBC> collectionRecordTransmitterForGenericBCProvider,
      Provider<DataTransferIO> dataTransferIOProvider) {
    return new CollectionRecordTransmitter_MembersInjector(
        dataManagerProvider, collectionRecordTransmitterForGenericBCProvider, dataTransferIOProvider);
  }

  @Override
  public void injectMembers(CollectionRecordTransmitter instance) {
    // Each provider is asked once per injectMembers call, in the order data manager, generic
    // transmitter, transfer IO. Whether repeated calls get the same object depends on the scope of
    // each provider.
    injectDataManager(instance, dataManagerProvider.get());
    injectCollectionRecordTransmitterForGenericBC(instance, collectionRecordTransmitterForGenericBCProvider.get());
    injectDataTransferIO(instance, dataTransferIOProvider.get());
  }

  /**
   * These static setters can also be called on their own to set a single field to a chosen value
   * without going through any provider.
   */
  public static void injectDataManager(CollectionRecordTransmitter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectCollectionRecordTransmitterForGenericBC(CollectionRecordTransmitter instance,
      CollectionRecordTransmitterForGenericBC collectionRecordTransmitterForGenericBC) {
    instance.collectionRecordTransmitterForGenericBC = collectionRecordTransmitterForGenericBC;
  }

  public static void injectDataTransferIO(CollectionRecordTransmitter instance,
      DataTransferIO dataTransferIO) {
    instance.dataTransferIO = dataTransferIO;
  }
}
