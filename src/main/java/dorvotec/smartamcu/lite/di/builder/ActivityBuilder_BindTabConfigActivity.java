package dorvotec.smartamcu.lite.di.builder;

import d.b.b_2;

/**
 * Named after bindTabConfigActivity but holds the CenterLocationCaptureActivity subcomponent.
 * inject and create accept any Object.
 */
public abstract class ActivityBuilder_BindTabConfigActivity {
  private ActivityBuilder_BindTabConfigActivity() {}

  abstract b_2.a_2<?> bindAndroidInjectorFactory(
      CenterLocationCaptureActivitySubcomponent.Factory builder);

  public interface CenterLocationCaptureActivitySubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    interface Factory extends b_2.a_2 {
      @Override
      b_2 create(Object instance);
    }
  }
}
