package dorvotec.smartamcu.lite.di.builder;

import d.b.b_2;

/**
 * Named after bindForegroundServicePreLollipop but holds the ForegroundServiceK subcomponent.
 * inject and create accept any Object.
 */
public abstract class ServiceBuilder_BindForegroundServicePreLollipop {
  private ServiceBuilder_BindForegroundServicePreLollipop() {}

  abstract b_2.a_2<?> bindAndroidInjectorFactory(
      ForegroundServiceKSubcomponent.Factory builder);

  public interface ForegroundServiceKSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    interface Factory extends b_2.a_2 {
      @Override
      b_2 create(Object instance);
    }
  }
}
