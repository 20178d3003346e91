/*
 * Holds the injector types for CenterLocationCaptureActivity: a subcomponent inheriting
 * inject(CenterLocationCaptureActivity) and a factory inheriting create for the same type.
 */
package dorvotec.smartamcu.lite.di.builder;

import dagger.android.AndroidInjector;
import dorvotec.smartamcu.lite.ui.tab_location.CenterLocationCaptureActivity;

/**
 * Named after bindTabConfigActivity but holds the CenterLocationCaptureActivity subcomponent.
 */
public abstract class ActivityBuilder_BindTabConfigActivity {
  private ActivityBuilder_BindTabConfigActivity() {}

  /**
   * Takes the CenterLocationCaptureActivity factory and returns it under the wildcard factory
   * type, which an AndroidInjector.Factory<CenterLocationCaptureActivity> already satisfies.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterLocationCaptureActivitySubcomponent.Factory builder);

  public interface CenterLocationCaptureActivitySubcomponent extends AndroidInjector<CenterLocationCaptureActivity> {
    interface Factory extends AndroidInjector.Factory<CenterLocationCaptureActivity> {}
  }
}
