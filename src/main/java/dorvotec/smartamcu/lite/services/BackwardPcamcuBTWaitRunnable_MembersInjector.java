/*
 * Sets the transmitter field of a BackwardPcamcuBTWaitRunnable from a provider. injectMembers
 * fetches a value on each call and assigns it through the static
 * injectCollectionRecordTransmitterForPcamcuBC. The matching factory also calls that method right
 * after constructing an instance.
 */
package dorvotec.smartamcu.lite.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.task.CollectionRecordTransmitterForPcamcuBC;

public final class BackwardPcamcuBTWaitRunnable_MembersInjector implements MembersInjector<BackwardPcamcuBTWaitRunnable> {
  private final Provider<CollectionRecordTransmitterForPcamcuBC> collectionRecordTransmitterForPcamcuBCProvider;

  public BackwardPcamcuBTWaitRunnable_MembersInjector(
      Provider<CollectionRecordTransmitterForPcamcuBC> collectionRecordTransmitterForPcamcuBCProvider) {
    this.collectionRecordTransmitterForPcamcuBCProvider = collectionRecordTransmitterForPcamcuBCProvider;
  }

  public static MembersInjector<BackwardPcamcuBTWaitRunnable> create(
      Provider<CollectionRecordTransmitterForPcamcuBC> collectionRecordTransmitterForPcamcuBCProvider) {
    return new BackwardPcamcuBTWaitRunnable_MembersInjector(collectionRecordTransmitterForPcamcuBCProvider);
  }

  @Override
  public void injectMembers(BackwardPcamcuBTWaitRunnable instance) {
    // Sets only this one field. The context and adapter come through the constructor.
    injectCollectionRecordTransmitterForPcamcuBC(instance, collectionRecordTransmitterForPcamcuBCProvider.get());
  }

  public static void injectCollectionRecordTransmitterForPcamcuBC(
      BackwardPcamcuBTWaitRunnable instance,
      CollectionRecordTransmitterForPcamcuBC collectionRecordTransmitterForPcamcuBC) {
    // Assigns directly to the package-visible field, which is why this class is in the same
    // package as the runnable.
    instance.collectionRecordTransmitterForPcamcuBC = collectionRecordTransmitterForPcamcuBC;
  }
}
