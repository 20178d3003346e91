/*
 * Holds the injector types for RecordListActivity: a subcomponent that injects one instance and a
 * factory that creates it from that instance.
 */
package dorvotec.smartamcu.lite.di.builder;

import dagger.android.AndroidInjector;
import dorvotec.smartamcu.lite.ui.report.RecordListActivity;

/**
 * Named after bindPendingListActivity but holds the RecordListActivity subcomponent.
 */
public abstract class ActivityBuilder_BindPendingListActivity {
  private ActivityBuilder_BindPendingListActivity() {}

  /**
   * The factory parameter is a subtype of the wildcard return type, so it can be handed back
   * unchanged.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecordListActivitySubcomponent.Factory builder);

  public interface RecordListActivitySubcomponent extends AndroidInjector<RecordListActivity> {
    interface Factory extends AndroidInjector.Factory<RecordListActivity> {}
  }
}
