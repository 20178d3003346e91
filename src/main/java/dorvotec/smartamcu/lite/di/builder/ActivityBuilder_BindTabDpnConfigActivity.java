/*
 * Holds the injector types for TabDPNConfigActivity: a subcomponent that injects one activity and
 * a factory that builds that subcomponent from it.
 */
package dorvotec.smartamcu.lite.di.builder;

import dagger.android.AndroidInjector;
import dorvotec.smartamcu.lite.ui.tab_dpn_config.TabDPNConfigActivity;

/**
 * The private constructor blocks instantiation.
 */
public abstract class ActivityBuilder_BindTabDpnConfigActivity {
  private ActivityBuilder_BindTabDpnConfigActivity() {}

  /**
   * The specific factory needs no cast to fit the wildcard return type.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TabDPNConfigActivitySubcomponent.Factory builder);

  public interface TabDPNConfigActivitySubcomponent extends AndroidInjector<TabDPNConfigActivity> {
    interface Factory extends AndroidInjector.Factory<TabDPNConfigActivity> {}
  }
}
