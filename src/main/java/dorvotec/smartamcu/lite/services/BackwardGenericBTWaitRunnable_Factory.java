/*
 * Builds BackwardGenericBTWaitRunnable instances for Dagger. get takes a context and a Bluetooth
 * adapter from the providers on every call and passes them to newInstance, so each call returns a
 * new runnable. create only wraps the providers.
 */
package dorvotec.smartamcu.lite.services;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackwardGenericBTWaitRunnable_Factory implements Factory<BackwardGenericBTWaitRunnable> {
  private final Provider<Context> contextProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  public BackwardGenericBTWaitRunnable_Factory(
      Provider<Context> contextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    this.contextProvider = contextProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
  }

  @Override
  public BackwardGenericBTWaitRunnable get() {
    // No member injection follows, because this runnable receives everything through its
    // constructor.
    return newInstance(contextProvider.get(), bluetoothAdapterProvider.get());
  }

  public static BackwardGenericBTWaitRunnable_Factory create(
      Provider<Context> contextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    return new BackwardGenericBTWaitRunnable_Factory(contextProvider, bluetoothAdapterProvider);
  }

  public static BackwardGenericBTWaitRunnable newInstance(Context context,
      BluetoothAdapter bluetoothAdapter) {
    return new BackwardGenericBTWaitRunnable(context, bluetoothAdapter);
  }
}
