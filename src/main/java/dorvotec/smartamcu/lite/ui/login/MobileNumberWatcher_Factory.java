package dorvotec.smartamcu.lite.ui.login;

import d.c.c_2;

import f.a.a_2;

import dorvotec.smartamcu.lite.utils.DeviceUtils;

/**
 * Each get() builds a new watcher with a DeviceUtils fetched from the provider at that moment;
 * nothing is cached.
 */
public final class MobileNumberWatcher_Factory implements c_2<MobileNumberWatcher> {
  private final a_2<DeviceUtils> deviceUtilsProvider;

  public MobileNumberWatcher_Factory(a_2<DeviceUtils> deviceUtilsProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public MobileNumberWatcher get() {
    return newInstance(deviceUtilsProvider.get());
  }

  public static MobileNumberWatcher_Factory create(a_2<DeviceUtils> deviceUtilsProvider) {
    return new MobileNumberWatcher_Factory(deviceUtilsProvider);
  }

  public static MobileNumberWatcher newInstance(DeviceUtils deviceUtils) {
    return new MobileNumberWatcher(deviceUtils);
  }
}
