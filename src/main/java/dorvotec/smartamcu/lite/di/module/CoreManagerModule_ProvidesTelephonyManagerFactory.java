/*
 * Produces a TelephonyManager for Dagger's object graph from a CoreManagerModule and a provider of
 * Context. Each get() takes a Context from the provider and calls the static
 * providesTelephonyManager. That method asks the module and null-checks the result. The static
 * method can be called directly when a module and a Context are already at hand.
 */
package dorvotec.smartamcu.lite.di.module;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreManagerModule_ProvidesTelephonyManagerFactory implements Factory<TelephonyManager> {
  private final CoreManagerModule module;

  private final Provider<Context> contextProvider;

  public CoreManagerModule_ProvidesTelephonyManagerFactory(CoreManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelephonyManager get() {
    return providesTelephonyManager(module, contextProvider.get());
  }

  public static CoreManagerModule_ProvidesTelephonyManagerFactory create(CoreManagerModule module,
      Provider<Context> contextProvider) {
    return new CoreManagerModule_ProvidesTelephonyManagerFactory(module, contextProvider);
  }

  public static TelephonyManager providesTelephonyManager(CoreManagerModule instance,
      Context context) {
    // Any null the module returns ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesTelephonyManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
