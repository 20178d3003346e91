package dorvotec.smartamcu.lite.di.builder;

import d.b.b_2;

/**
 * The private constructor blocks instantiation. inject and create accept any Object, not only an
 * InternetReceiver.
 */
public abstract class BroadcastReceiverBuilder_BindInternetReceiver {
  private BroadcastReceiverBuilder_BindInternetReceiver() {}

  abstract b_2.a_2<?> bindAndroidInjectorFactory(
      InternetReceiverSubcomponent.Factory builder);

  public interface InternetReceiverSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    interface Factory extends b_2.a_2 {
      @Override
      b_2 create(Object instance);
    }
  }
}
