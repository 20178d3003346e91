package dorvotec.smartamcu.lite.di.builder;

import d.b.b_2;

/**
 * The private constructor blocks instantiation. inject and create accept any Object, not only a
 * TabDPNConfigActivity.
 */
public abstract class ActivityBuilder_BindTabDpnConfigActivity {
  private ActivityBuilder_BindTabDpnConfigActivity() {}

  abstract b_2.a_2<?> bindAndroidInjectorFactory(
      TabDPNConfigActivitySubcomponent.Factory builder);

  public interface TabDPNConfigActivitySubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    interface Factory extends b_2.a_2 {
      @Override
      b_2 create(Object instance);
    }
  }
}
