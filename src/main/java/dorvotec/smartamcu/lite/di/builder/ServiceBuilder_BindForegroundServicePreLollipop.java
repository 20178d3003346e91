/*
 * Holds the injector types for ForegroundServiceK and a method that returns its specific factory
 * as AndroidInjector.Factory<?>.
 */
package dorvotec.smartamcu.lite.di.builder;

import dagger.android.AndroidInjector;
import dorvotec.smartamcu.lite.services.ForegroundServiceK;

/**
 * Named after bindForegroundServicePreLollipop but holds the ForegroundServiceK subcomponent.
 */
public abstract class ServiceBuilder_BindForegroundServicePreLollipop {
  private ServiceBuilder_BindForegroundServicePreLollipop() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForegroundServiceKSubcomponent.Factory builder);

  /**
   * Inherits inject(ForegroundServiceK); the nested Factory inherits create(ForegroundServiceK),
   * which returns the injector for that service.
   */
  public interface ForegroundServiceKSubcomponent extends AndroidInjector<ForegroundServiceK> {
    interface Factory extends AndroidInjector.Factory<ForegroundServiceK> {}
  }
}
