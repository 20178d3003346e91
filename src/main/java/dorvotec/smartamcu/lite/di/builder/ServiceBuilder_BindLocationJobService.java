package dorvotec.smartamcu.lite.di.builder;

import d.b.b_2;

/**
 * Named after bindLocationJobService but holds the LocationCaptureIntentService subcomponent.
 * inject and create accept any Object.
 */
public abstract class ServiceBuilder_BindLocationJobService {
  private ServiceBuilder_BindLocationJobService() {}

  abstract b_2.a_2<?> bindAndroidInjectorFactory(
      LocationCaptureIntentServiceSubcomponent.Factory builder);

  public interface LocationCaptureIntentServiceSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    interface Factory extends b_2.a_2 {
      @Override
      b_2 create(Object instance);
    }
  }
}
