/*
 * Assembles the HTTP stack: an OkHttpClient with cookie and logging interceptors, a Retrofit built
 * on that client and a base URL, and the MooLiteApiService proxy created from that Retrofit. Each
 * method takes the previous stage's output as a parameter, so the chain runs from the base URL and
 * client, to Retrofit, to the service.
 */
package dorvotec.smartamcu.lite.di.module;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import dorvotec.smartamcu.lite.data.provider.retrofit.ApiService;
import dorvotec.smartamcu.lite.data.provider.retrofit.interceptor.AddCookiesInterceptor;
import dorvotec.smartamcu.lite.data.provider.retrofit.interceptor.ReceivedCookiesInterceptor;
import dorvotec.smartamcu.lite.di.qualifier.MooLiteBaseUrl;
import dorvotec.smartamcu.lite.utils.StringConverter;

public class RetrofitModule {

    OkHttpClient providesOkHttpClient(
        AddCookiesInterceptor addCookiesInterceptor, ReceivedCookiesInterceptor receivedCookiesInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A call timeout of zero turns off the overall per-call limit, which leaves only the
        // six-minute connect, read and write limits below.
        builder.callTimeout(0, TimeUnit.MILLISECONDS);
        builder.connectTimeout(6, TimeUnit.MINUTES);
        builder.readTimeout(6, TimeUnit.MINUTES);
        builder.writeTimeout(6, TimeUnit.MINUTES);
        // Application interceptors run in the order they are added. The logger, added last,
        // therefore sees each outgoing request after AddCookiesInterceptor has run and logs full
        // headers and bodies.
        builder.addInterceptor(addCookiesInterceptor);
        builder.addInterceptor(receivedCookiesInterceptor);
        HttpLoggingInterceptor logging =
            new HttpLoggingInterceptor(message -> Timber.tag("OkHttp").d(message));
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);
        return builder.build();
    }

    Retrofit providesRetrofit(@MooLiteBaseUrl String baseUrl, OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(client);
        // Retrofit consults converter factories in the order they are added, so StringConverter
        // gets the first chance at every type before Jackson does.
        builder.addConverterFactory(new StringConverter());
        builder.addConverterFactory(JacksonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    @MooLiteBaseUrl
    String provideBaseUrl() {
        return System.getProperty("moolite.baseUrl", "https://services.backend.example/moolite/");
    }

    ApiService.MooLiteApiService providesSmartAmcuCloudService(Retrofit retrofit) {
        return retrofit.create(ApiService.MooLiteApiService.class);
    }
}
