/*
 * Sets up the application object and holds process-wide state in static fields: the running
 * instance, an authentication listener, and one Session shared by both API service factories.
 * onCreate must run before getAppContext returns anything but null.
 */
package be.velrezo.ecodrive.mobile;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import be.velrezo.ecodrive.mobile.retrofit.model.AuthenticationListener;
import be.velrezo.ecodrive.mobile.retrofit.model.Session;
import be.velrezo.ecodrive.mobile.retrofit.model.SessionImpl;
import be.velrezo.ecodrive.mobile.retrofit.service.ApiNetworkingProvider;
import be.velrezo.ecodrive.mobile.retrofit.service.ApiService;
import be.velrezo.ecodrive.mobile.retrofit.service.ApiServiceProvider;

/**
 * CLASS: be.velrezo.ecodrive.mobile.EcoDriveApplication
 * <p>
 * the main application is build up here
 */
public class EcoDriveApplication extends MultiDexApplication {
    private static EcoDriveApplication appInstance;
    private static ApiService apiService;
    public static AuthenticationListener listener;

    private static Session session;

    /**
     * Created on first use and then reused, so every service built below works over the same
     * session.
     */
    private static Session getSession() {
        if (session == null) {
            session = new SessionImpl();
        }
        return session;
    }

    /**
     * Built once and cached; later calls return the same instance.
     */
    public static ApiService provideServiceApi() {
        if (apiService == null) {
            apiService = ApiServiceProvider.createService(ApiService.class, getSession());
        }
        return apiService;
    }

    /**
     * Builds a new service on each call, unlike provideServiceApi, but still over the shared
     * session.
     */
    public static ApiService provideAuthenticationApiService() {
        return ApiNetworkingProvider.createService(ApiService.class, getSession());
    }

    private static synchronized void setInstance(EcoDriveApplication instance) {
        EcoDriveApplication.appInstance = instance;
    }

    public static EcoDriveApplication getAppContext() {
        return appInstance;
    }

    public static void setAuthenticationListener(AuthenticationListener listener) {
        EcoDriveApplication.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setInstance(this);
        // Forces the light theme for the whole app regardless of the device's night mode setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
