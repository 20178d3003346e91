package dorvotec.smartamcu.lite.di.module;

import d.c.c_2;
import d.c.f_2;

import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Each get() returns a new AppSchedulerProvider from the module. Nothing here caches it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideSchedulerProviderFactory implements c_2<SchedulerProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSchedulerProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider(module);
  }

  public static ApplicationModule_ProvideSchedulerProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSchedulerProviderFactory(module);
  }

  // Static entry usable without a factory instance. The provider goes to f_2.c before it is
  // returned.
  public static SchedulerProvider provideSchedulerProvider(ApplicationModule instance) {
    SchedulerProvider provider = instance.provideSchedulerProvider();
    f_2.c(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
