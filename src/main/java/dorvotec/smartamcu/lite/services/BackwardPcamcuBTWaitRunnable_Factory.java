/*
 * Builds BackwardPcamcuBTWaitRunnable instances for Dagger in two steps. get constructs the
 * runnable from a context and a Bluetooth adapter through newInstance, then sets its transmitter
 * field through BackwardPcamcuBTWaitRunnable_MembersInjector before returning it. Each get returns
 * a new runnable and makes a fresh provider lookup for all three dependencies. create only stores
 * the providers.
 */
package dorvotec.smartamcu.lite.services;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.task.CollectionRecordTransmitterForPcamcuBC;

public final class BackwardPcamcuBTWaitRunnable_Factory implements Factory<BackwardPcamcuBTWaitRunnable> {
  private final Provider<Context> contextProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<CollectionRecordTransmitterForPcamcuBC> collectionRecordTransmitterForPcamcuBCProvider;

  public BackwardPcamcuBTWaitRunnable_Factory(
      Provider<Context> contextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<CollectionRecordTransmitterForPcamcuBC> collectionRecordTransmitterForPcamcuBCProvider) {
    this.contextProvider = contextProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.collectionRecordTransmitterForPcamcuBCProvider = collectionRecordTransmitterForPcamcuBCProvider;
  }

  @Override
  public BackwardPcamcuBTWaitRunnable get() {
    BackwardPcamcuBTWaitRunnable instance = newInstance(contextProvider.get(), bluetoothAdapterProvider.get());
    // Must follow construction, because the transmitter is a field rather than a constructor
    // argument and the runnable needs it before its first client connects.
    BackwardPcamcuBTWaitRunnable_MembersInjector.injectCollectionRecordTransmitterForPcamcuBC(instance, collectionRecordTransmitterForPcamcuBCProvider.get());
    return instance;
  }

  public static BackwardPcamcuBTWaitRunnable_Factory create(
      Provider<Context> contextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<CollectionRecordTransmitterForPcamcuBC> collectionRecordTransmitterForPcamcuBCProvider) {
    return new BackwardPcamcuBTWaitRunnable_Factory(contextProvider, bluetoothAdapterProvider, collectionRecordTransmitterForPcamcuBCProvider);
  }

  public static BackwardPcamcuBTWaitRunnable newInstance(Context context,
      BluetoothAdapter bluetoothAdapter) {
    // Calling newInstance directly skips the transmitter injection, so the caller must set that
    // field.
    return new BackwardPcamcuBTWaitRunnable(context, bluetoothAdapter);
  }
}
