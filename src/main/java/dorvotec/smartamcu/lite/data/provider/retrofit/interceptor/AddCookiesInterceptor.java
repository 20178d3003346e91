/*
 * Adds headers to each request passing through the OkHttp chain: the stored session cookie, unless
 * the path is login or one of the two OTP paths, and a User-Agent. The cookie is read from
 * PrefManager on every request, so a cookie saved after one response is used from the next request
 * on.
 */
package dorvotec.smartamcu.lite.data.provider.retrofit.interceptor;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.utils.AppConstants;
import dorvotec.smartamcu.lite.utils.StringUtils;

public class AddCookiesInterceptor implements Interceptor {

    private PrefManager prefManager;

    public AddCookiesInterceptor(PrefManager prefManager) {
        this.prefManager = prefManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // We need not add cookie while calling login & otp APIs
        Request.Builder builder = chain.request().newBuilder();
        try {
            final String savedCookie = prefManager.getCookie();
            // Only the path is compared, without host or query, and it must match an entry
            // exactly.
            final String originUrl = chain.request().url().uri().getPath();
            Collection<String> noCookieUrls = new HashSet<>();
            noCookieUrls.add("/moolite/login");
            noCookieUrls.add("/moolite/public/otp/get");
            noCookieUrls.add("/moolite/public/otp/verify");
            if (StringUtils.isNotEmpty(savedCookie) && !noCookieUrls.contains(originUrl)) {
                // Only the name=value pair before the first ';' is sent. For example,
                // "JSESSIONID=abc; Path=/moolite" becomes "JSESSIONID=abc". A bare pair is sent
                // whole.
                final String cookie = savedCookie.split(";", 2)[0];
                builder.addHeader("Cookie", cookie);
                Timber.w("Cookie added");
            } else {
                Timber.w("Cookie not added for url %s", originUrl);
            }
            // Added whether or not the cookie was, but skipped if an earlier step throws.
            builder.addHeader("User-Agent", AppConstants.USER_AGENT);
            // Logs the incoming request's headers, so the Cookie and User-Agent added to the
            // builder are not in this list.
            Headers list = chain.request().headers();
            if (list != null) {
                Timber.i("header list---->   %s", list);
            }
        } catch (Exception e) {
            // A failure is only logged; the request still goes out with whatever headers were
            // added before it.
            Timber.e("Exception in AddCookiesInterceptor : %s", e.getMessage());
        }
        return chain.proceed(builder.build());
    }
}
