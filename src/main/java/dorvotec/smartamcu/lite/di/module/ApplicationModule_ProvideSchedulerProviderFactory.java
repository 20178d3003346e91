/*
 * Wraps ApplicationModule.provideSchedulerProvider as a Factory; get() delegates to the static
 * method, which rejects a null result with a NullPointerException from Preconditions.checkNotNull.
 */
package dorvotec.smartamcu.lite.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSchedulerProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    // No caching here: each get() calls the module again, so each call yields a new
    // AppSchedulerProvider.
    return provideSchedulerProvider(module);
  }

  public static ApplicationModule_ProvideSchedulerProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSchedulerProviderFactory(module);
  }

  // Static entry usable without a factory instance. The provider goes to Preconditions.checkNotNull before it is
  // returned.
  public static SchedulerProvider provideSchedulerProvider(ApplicationModule instance) {
    SchedulerProvider provider = instance.provideSchedulerProvider();
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
