/*
 * Dagger factory that creates a MobileNumberWatcher with the DeviceUtils it gets from its
 * provider.
 */
package dorvotec.smartamcu.lite.ui.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.utils.DeviceUtils;

public final class MobileNumberWatcher_Factory implements Factory<MobileNumberWatcher> {
  private final Provider<DeviceUtils> deviceUtilsProvider;

  public MobileNumberWatcher_Factory(Provider<DeviceUtils> deviceUtilsProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public MobileNumberWatcher get() {
    // Asks the provider for DeviceUtils again on each call and builds a new watcher.
    return newInstance(deviceUtilsProvider.get());
  }

  public static MobileNumberWatcher_Factory create(Provider<DeviceUtils> deviceUtilsProvider) {
    return new MobileNumberWatcher_Factory(deviceUtilsProvider);
  }

  /**
   * Builds a watcher directly from an existing DeviceUtils.
   */
  public static MobileNumberWatcher newInstance(DeviceUtils deviceUtils) {
    return new MobileNumberWatcher(deviceUtils);
  }
}
