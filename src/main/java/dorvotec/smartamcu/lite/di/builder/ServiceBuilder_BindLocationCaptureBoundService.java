package dorvotec.smartamcu.lite.di.builder;

import d.b.b_2;

/**
 * Named after bindLocationCaptureBoundService but holds the CenterSearchBrforeLocationBoundService
 * subcomponent. inject and create accept any Object.
 */
public abstract class ServiceBuilder_BindLocationCaptureBoundService {
  private ServiceBuilder_BindLocationCaptureBoundService() {}

  abstract b_2.a_2<?> bindAndroidInjectorFactory(
      CenterSearchBrforeLocationBoundServiceSubcomponent.Factory builder);

  public interface CenterSearchBrforeLocationBoundServiceSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    interface Factory extends b_2.a_2 {
      @Override
      b_2 create(Object instance);
    }
  }
}
