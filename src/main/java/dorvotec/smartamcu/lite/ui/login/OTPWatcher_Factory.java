package dorvotec.smartamcu.lite.ui.login;

import d.c.c_2;

import f.a.a_2;

import dorvotec.smartamcu.lite.utils.DeviceUtils;

/**
 * Every get() returns a fresh OTPWatcher, so each one needs its own setData call.
 */
public final class OTPWatcher_Factory implements c_2<OTPWatcher> {
  private final a_2<DeviceUtils> deviceUtilsProvider;

  public OTPWatcher_Factory(a_2<DeviceUtils> deviceUtilsProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public OTPWatcher get() {
    return newInstance(deviceUtilsProvider.get());
  }

  public static OTPWatcher_Factory create(a_2<DeviceUtils> deviceUtilsProvider) {
    return new OTPWatcher_Factory(deviceUtilsProvider);
  }

  public static OTPWatcher newInstance(DeviceUtils deviceUtils) {
    return new OTPWatcher(deviceUtils);
  }
}
