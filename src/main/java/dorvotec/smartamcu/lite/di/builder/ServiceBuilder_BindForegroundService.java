package dorvotec.smartamcu.lite.di.builder;

import d.b.b_2;

/**
 * The private constructor blocks instantiation. inject and create accept any Object, not only a
 * ForegroundService.
 */
public abstract class ServiceBuilder_BindForegroundService {
  private ServiceBuilder_BindForegroundService() {}

  abstract b_2.a_2<?> bindAndroidInjectorFactory(
      ForegroundServiceSubcomponent.Factory builder);

  public interface ForegroundServiceSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    interface Factory extends b_2.a_2 {
      @Override
      b_2 create(Object instance);
    }
  }
}
