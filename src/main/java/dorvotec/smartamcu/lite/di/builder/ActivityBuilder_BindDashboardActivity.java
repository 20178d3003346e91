package dorvotec.smartamcu.lite.di.builder;

import d.b.b_2;

/**
 * The private constructor blocks instantiation. inject and create accept any Object, not only a
 * HomeActivity.
 */
public abstract class ActivityBuilder_BindDashboardActivity {
  private ActivityBuilder_BindDashboardActivity() {}

  abstract b_2.a_2<?> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Factory builder);

  public interface HomeActivitySubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    interface Factory extends b_2.a_2 {
      @Override
      b_2 create(Object instance);
    }
  }
}
