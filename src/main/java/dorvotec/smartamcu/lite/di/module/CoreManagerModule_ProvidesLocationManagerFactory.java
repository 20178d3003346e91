/*
 * Yields a LocationManager to Dagger's object graph from CoreManagerModule and a Context provider.
 * The constructor stores both, and each get() fetches a Context and passes it to the static
 * providesLocationManager. The static method is also usable on its own with a module and a
 * Context. No instance is kept between calls.
 */
package dorvotec.smartamcu.lite.di.module;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreManagerModule_ProvidesLocationManagerFactory implements Factory<LocationManager> {
  private final CoreManagerModule module;

  private final Provider<Context> contextProvider;

  public CoreManagerModule_ProvidesLocationManagerFactory(CoreManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return providesLocationManager(module, contextProvider.get());
  }

  public static CoreManagerModule_ProvidesLocationManagerFactory create(CoreManagerModule module,
      Provider<Context> contextProvider) {
    return new CoreManagerModule_ProvidesLocationManagerFactory(module, contextProvider);
  }

  public static LocationManager providesLocationManager(CoreManagerModule instance, Context context) {
    // A null result from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesLocationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
