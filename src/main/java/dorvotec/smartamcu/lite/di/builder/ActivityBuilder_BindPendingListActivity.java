package dorvotec.smartamcu.lite.di.builder;

import d.b.b_2;

/**
 * Named after bindPendingListActivity but holds the RecordListActivity subcomponent. inject and
 * create accept any Object.
 */
public abstract class ActivityBuilder_BindPendingListActivity {
  private ActivityBuilder_BindPendingListActivity() {}

  abstract b_2.a_2<?> bindAndroidInjectorFactory(
      RecordListActivitySubcomponent.Factory builder);

  public interface RecordListActivitySubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    interface Factory extends b_2.a_2 {
      @Override
      b_2 create(Object instance);
    }
  }
}
