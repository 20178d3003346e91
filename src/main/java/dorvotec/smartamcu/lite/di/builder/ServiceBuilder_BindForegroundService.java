/*
 * Holds the injector types for ForegroundService: a subcomponent that injects one service and a
 * factory that creates that subcomponent from it.
 */
package dorvotec.smartamcu.lite.di.builder;

import dagger.android.AndroidInjector;
import dorvotec.smartamcu.lite.services.ForegroundService;

/**
 * The private constructor blocks instantiation.
 */
public abstract class ServiceBuilder_BindForegroundService {
  private ServiceBuilder_BindForegroundService() {}

  /**
   * The factory already is an AndroidInjector.Factory<ForegroundService>, so no cast is needed.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForegroundServiceSubcomponent.Factory builder);

  public interface ForegroundServiceSubcomponent extends AndroidInjector<ForegroundService> {
    interface Factory extends AndroidInjector.Factory<ForegroundService> {}
  }
}
