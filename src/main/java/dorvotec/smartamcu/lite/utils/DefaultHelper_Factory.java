/*
 * Dagger factory for DefaultHelper: it holds one provider per constructor dependency, and each get
 * pulls a fresh value from every provider and passes them to newInstance, which calls the
 * constructor.
 */
package dorvotec.smartamcu.lite.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Builds DefaultHelper from four injected providers. Argument order in newInstance must match the
 * DefaultHelper constructor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultHelper_Factory implements Factory<DefaultHelper> {
  // These four provider fields are set once in the constructor and read only in get. Each is
  // dereferenced there, so none may be null by the time get is called.
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<Context> applicationContextProvider;

  public DefaultHelper_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<Context> applicationContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  // Every call constructs a new DefaultHelper from the providers' current values. No instance is
  // cached here.
  @Override
  public DefaultHelper get() {
    return newInstance(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        connectivityManagerProvider.get(),
        applicationContextProvider.get());
  }

  // Static equivalent of the constructor. It takes the providers in the same order.
  public static DefaultHelper_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<Context> applicationContextProvider) {
    return new DefaultHelper_Factory(
        dataManagerProvider, schedulerProvider, connectivityManagerProvider, applicationContextProvider);
  }

  // Builds a DefaultHelper from ready values with no providers involved, and get delegates here. A
  // change to the DefaultHelper constructor's parameters must be mirrored here, in get and in both
  // factory constructors.
  public static DefaultHelper newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider, ConnectivityManager connectivityManager, Context applicationContext) {
    return new DefaultHelper(dataManager, schedulerProvider, connectivityManager, applicationContext);
  }
}
