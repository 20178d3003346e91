package dorvotec.smartamcu.lite.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import d.c.c_2;

import f.a.a_2;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Builds DefaultHelper from four injected holders. Argument order in newInstance must match the
 * DefaultHelper constructor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultHelper_Factory implements c_2<DefaultHelper> {
  private final a_2<DataManager> dataManagerProvider;

  private final a_2<SchedulerProvider> schedulerProvider;

  private final a_2<ConnectivityManager> connectivityManagerProvider;

  private final a_2<Context> applicationContextProvider;

  public DefaultHelper_Factory(
      a_2<DataManager> dataManagerProvider,
      a_2<SchedulerProvider> schedulerProvider,
      a_2<ConnectivityManager> connectivityManagerProvider,
      a_2<Context> applicationContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  // Every call constructs a new DefaultHelper from the holders' current values. No instance is
  // cached here.
  @Override
  public DefaultHelper get() {
    return newInstance(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        connectivityManagerProvider.get(),
        applicationContextProvider.get());
  }

  // Static equivalent of the constructor. It takes the holders in the same order.
  public static DefaultHelper_Factory create(
      a_2<DataManager> dataManagerProvider,
      a_2<SchedulerProvider> schedulerProvider,
      a_2<ConnectivityManager> connectivityManagerProvider,
      a_2<Context> applicationContextProvider) {
    return new DefaultHelper_Factory(
        dataManagerProvider, schedulerProvider, connectivityManagerProvider, applicationContextProvider);
  }

  public static DefaultHelper newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider, ConnectivityManager connectivityManager, Context applicationContext) {
    return new DefaultHelper(dataManager, schedulerProvider, connectivityManager, applicationContext);
  }
}
