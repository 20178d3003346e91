/*
 * Supplies a ConnectivityManager to Dagger's object graph by pairing a CoreManagerModule with a
 * Context provider. Each get() pulls a Context from the provider and hands it, with the module, to
 * the static providesConnectivityManager, which asks the module and null-checks the answer.
 * Nothing is cached here, so every get() repeats the module call.
 */
package dorvotec.smartamcu.lite.di.module;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreManagerModule_ProvidesConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final CoreManagerModule module;

  private final Provider<Context> contextProvider;

  public CoreManagerModule_ProvidesConnectivityManagerFactory(CoreManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return providesConnectivityManager(module, contextProvider.get());
  }

  public static CoreManagerModule_ProvidesConnectivityManagerFactory create(CoreManagerModule module,
      Provider<Context> contextProvider) {
    return new CoreManagerModule_ProvidesConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager providesConnectivityManager(CoreManagerModule instance,
      Context context) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // consumer.
    return Preconditions.checkNotNull(instance.providesConnectivityManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
