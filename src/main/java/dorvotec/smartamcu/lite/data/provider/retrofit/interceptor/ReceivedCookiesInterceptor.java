/*
 * Handles responses. On a 401 it logs in again with the stored IMEI and password, then retries the
 * same request once with the cookie DataManager holds. Any other response has its Set-Cookie value
 * saved unless it equals the stored one, ignoring case. The instance keeps state across requests,
 * and its DataManager comes only from setDataManager; until that is called, the calls in intercept
 * throw inside the try and each response passes through unchanged.
 */
package dorvotec.smartamcu.lite.data.provider.retrofit.interceptor;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.utils.StringUtils;

public class ReceivedCookiesInterceptor implements Interceptor {

    /**
     * Limits logins: request A gets a 401, the counter becomes 1 and A is retried; if the next
     * request B also gets a 401, it falls to the else branch, the counter returns to 0 and B's 401
     * is returned as is.
     */
    private int attemptCounter = 0;

    private DataManager dataManager;

    ReceivedCookiesInterceptor() {
    }

    private void doSynchronousLogin() {
        Timber.w("Doing programmatic login....");
        dataManager.login(dataManager.getImei(), dataManager.getPassword()).subscribe(new SingleObserver<retrofit2.Response<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(retrofit2.Response<String> response) {
                // Stores the raw header value with its attributes; readers keep only the part
                // before the first ';'.
                String cookie = response.headers().get("Set-Cookie");
                dataManager.setCookie(cookie);
                Timber.w("Auto-Login response: %s", response);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        });
    }

    private boolean isAuthRequired(Response response) {
        return response.code() == 401;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        try {
            if (isAuthRequired(response) && attemptCounter == 0) {
                attemptCounter++;
                doSynchronousLogin();
                // Built from the original request, so the retry keeps its method, body and other
                // headers.
                Request.Builder builder = chain.request().newBuilder();
                String cookie = dataManager.getCookie();
                if (StringUtils.isEmpty(cookie)) {
                    cookie = "JSESSIONID=SESSION_ID_PLACEHOLDER; Path=/moolite";
                }
                // The cookie is cut at the first ';'. For example, "JSESSIONID=abc; Path=/moolite"
                // gives "JSESSIONID=abc"; a bare pair is kept whole.
                String savedCookie = cookie.split(";", 2)[0];
                // Removed first so the old cookie is not sent next to the new one.
                builder.removeHeader("Cookie");
                builder.addHeader("Cookie", savedCookie);
                Timber.w("Request processing after auto-login");
                // Releases the 401 response before the retry; the caller receives only the retried
                // response, which is not examined here.
                response.close();
                return chain.proceed(builder.build());
            } else {
                attemptCounter = 0;
                String receivedCookie = response.header("Set-Cookie");
                if (receivedCookie != null && !receivedCookie.isEmpty()) {
                    String cookie = dataManager.getCookie();
                    if (cookie != null && !cookie.isEmpty() && cookie.equalsIgnoreCase(receivedCookie)) {
                        Timber.d("Shared pref cookie and received cookie are same.");
                        return response;
                    }
                    Timber.i("Saved Cookie");
                    dataManager.setCookie(receivedCookie);
                }
            }
        } catch (Exception e) {
            Timber.e("Exception in ReceivedCookiesInterceptor : %s", e.getMessage());
            Timber.e(e);
        }
        return response;
    }

    public void setDataManager(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
