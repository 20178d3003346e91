package dorvotec.smartamcu.lite.di.module;

import android.bluetooth.BluetoothAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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

  // On a device without Bluetooth, getDefaultAdapter() gives null, and that null is what reaches
  // f_2.c here.
  public static BluetoothAdapter providesBluetoothAdapter(CoreManagerModule instance) {
    BluetoothAdapter adapter = instance.providesBluetoothAdapter();
    Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
