/*
 * Builds Retrofit services whose client logs request lines and saves tokens found in response
 * cookies; no Bearer header is added here, unlike ApiServiceProvider.
 */
package be.velrezo.ecodrive.mobile.retrofit.service;

import androidx.annotation.NonNull;

import be.velrezo.ecodrive.mobile.BuildConfig;
import be.velrezo.ecodrive.mobile.retrofit.interceptor.TokenRenewInterceptor;
import be.velrezo.ecodrive.mobile.retrofit.model.Session;
import be.velrezo.ecodrive.mobile.retrofit.utils.ApiConstants;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiNetworkingProvider {

    private final static Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
            .excludeFieldsWithoutExposeAnnotation()
            .create();

    /**
     * Shared template; the call timeout is counted in minutes while the others are in seconds.
     */
    private static final OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .callTimeout(ApiConstants.CALL_TIMEOUT, TimeUnit.MINUTES)
            .connectTimeout(ApiConstants.CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(ApiConstants.READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(ApiConstants.WRITE_TIMEOUT, TimeUnit.SECONDS);

    public static <S> S createService(Class<S> serviceClass, @NonNull Session session) {
        // each service gets its own copy of the shared settings, so interceptors never pile up
        OkHttpClient.Builder httpClient = ApiNetworkingProvider.httpClient.build().newBuilder();

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson));

        // only request and response lines, so tokens and credentials stay out of the log
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClient.addInterceptor(logging);

        // TokenRenewInterceptor sits inside the logging one, so each successful response's auth
        // cookies land in the session before the caller sees the response.
        httpClient.addInterceptor(new TokenRenewInterceptor(session));

        builder.client(httpClient.build());

        Retrofit retrofit = builder.build();

        // The returned proxy turns each interface method into a Call that goes through the client
        // built above.
        return retrofit.create(serviceClass);
    }
}
