package dorvotec.smartamcu.lite.di.module;

import android.bluetooth.BluetoothAdapter;

import dagger.internal.Factory;

/**
 * Each get() asks the module for the default adapter again. Nothing here caches it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreManagerModule_ProvidesBluetoothAdapterFactory implements Factory<BluetoothAdapter> {
  private final CoreManagerModule module;

  public CoreManagerModule_ProvidesBluetoothAdapterFactory(CoreManagerModule module) {
    this.module = module;
  }

  @Override
  public BluetoothAdapter get() {
    return providesBluetoothAdapter(module);
  }

  public static CoreManagerModule_ProvidesBluetoothAdapterFactory create(CoreManagerModule module) {
    return new CoreManagerModule_ProvidesBluetoothAdapterFactory(module);
  }

  // On a device without Bluetooth, getDefaultAdapter() gives null, and that null is passed on
  // as for a @Nullable @Provides method; the injected classes check for it.
  public static BluetoothAdapter providesBluetoothAdapter(CoreManagerModule instance) {
    BluetoothAdapter adapter = instance.providesBluetoothAdapter();
    return adapter;
  }
}
