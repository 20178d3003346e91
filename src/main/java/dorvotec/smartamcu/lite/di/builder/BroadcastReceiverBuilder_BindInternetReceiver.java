/*
 * Holds the injector types for InternetReceiver: a subcomponent inheriting
 * inject(InternetReceiver) and a factory inheriting create(InternetReceiver).
 */
package dorvotec.smartamcu.lite.di.builder;

import dagger.android.AndroidInjector;
import dorvotec.smartamcu.lite.receiver.InternetReceiver;

/**
 * The private constructor blocks instantiation.
 */
public abstract class BroadcastReceiverBuilder_BindInternetReceiver {
  private BroadcastReceiverBuilder_BindInternetReceiver() {}

  /**
   * Returns the given factory under the wildcard type; the parameter already is an
   * AndroidInjector.Factory<InternetReceiver>.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InternetReceiverSubcomponent.Factory builder);

  public interface InternetReceiverSubcomponent extends AndroidInjector<InternetReceiver> {
    interface Factory extends AndroidInjector.Factory<InternetReceiver> {}
  }
}
