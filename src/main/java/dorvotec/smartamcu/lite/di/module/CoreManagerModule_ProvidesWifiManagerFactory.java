/*
 * Produces a WifiManager for Dagger's object graph by passing a Context, fetched from the provider
 * on each get(), into CoreManagerModule via the static providesWifiManager. The two stored fields
 * are the only state, and no WifiManager is kept between calls.
 */
package dorvotec.smartamcu.lite.di.module;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreManagerModule_ProvidesWifiManagerFactory implements Factory<WifiManager> {
  private final CoreManagerModule module;

  private final Provider<Context> contextProvider;

  public CoreManagerModule_ProvidesWifiManagerFactory(CoreManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiManager get() {
    return providesWifiManager(module, contextProvider.get());
  }

  public static CoreManagerModule_ProvidesWifiManagerFactory create(CoreManagerModule module,
      Provider<Context> contextProvider) {
    return new CoreManagerModule_ProvidesWifiManagerFactory(module, contextProvider);
  }

  public static WifiManager providesWifiManager(CoreManagerModule instance, Context context) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesWifiManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
