/*
 * Dagger factory returning a new ReceivedCookiesInterceptor on each get(), with no DataManager
 * set; the factory itself is one stateless instance.
 */
package dorvotec.smartamcu.lite.data.provider.retrofit.interceptor;

import dagger.internal.Factory;

public final class ReceivedCookiesInterceptor_Factory implements Factory<ReceivedCookiesInterceptor> {
  @Override
  public ReceivedCookiesInterceptor get() {
    return newInstance();
  }

  public static ReceivedCookiesInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReceivedCookiesInterceptor newInstance() {
    return new ReceivedCookiesInterceptor();
  }

  /**
   * Holder class, so INSTANCE is created on the first call to create().
   */
  private static final class InstanceHolder {
    private static final ReceivedCookiesInterceptor_Factory INSTANCE = new ReceivedCookiesInterceptor_Factory();
  }
}
