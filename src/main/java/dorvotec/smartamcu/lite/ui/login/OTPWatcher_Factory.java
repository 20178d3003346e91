/*
 * Dagger factory that creates an OTPWatcher with the DeviceUtils it gets from its provider.
 */
package dorvotec.smartamcu.lite.ui.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.utils.DeviceUtils;

public final class OTPWatcher_Factory implements Factory<OTPWatcher> {
  private final Provider<DeviceUtils> deviceUtilsProvider;

  public OTPWatcher_Factory(Provider<DeviceUtils> deviceUtilsProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public OTPWatcher get() {
    // Asks the provider for DeviceUtils again on each call and returns a new watcher.
    return newInstance(deviceUtilsProvider.get());
  }

  public static OTPWatcher_Factory create(Provider<DeviceUtils> deviceUtilsProvider) {
    return new OTPWatcher_Factory(deviceUtilsProvider);
  }

  /**
   * Builds a watcher directly from an existing DeviceUtils.
   */
  public static OTPWatcher newInstance(DeviceUtils deviceUtils) {
    return new OTPWatcher(deviceUtils);
  }
}
