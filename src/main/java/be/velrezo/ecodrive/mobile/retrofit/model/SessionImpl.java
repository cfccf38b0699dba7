package be.velrezo.ecodrive.mobile.retrofit.model;

import android.content.Context;

import be.velrezo.ecodrive.mobile.EcoDriveApplication;
import be.velrezo.ecodrive.mobile.utils.preference.PrefUtils;

public class SessionImpl implements Session {

    private final Context context = EcoDriveApplication.getAppContext();
    /**
     * Kept in memory only, never in the preferences.
     */
    private String password = "";

    public SessionImpl() {
    }

    @Override
    public boolean isLoggedIn() {
        return (Boolean) PrefUtils.getFromPrefs(context, "IS_CONNECTED", false);
    }

    @Override
    public void saveAccessToken(String accessToken) {
        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), "ACCESS_TOKEN", accessToken);
    }

    @Override
    public void saveRefreshToken(String refreshToken) {
        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), "REFRESH_TOKEN", refreshToken);
    }

    @Override
    public void saveDriverId(Integer driverId) {
        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), "DRIVER_ID", driverId);
    }

    @Override
    public void saveJSESSIONID(String JSESSIONID) {
        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), "JSESSIONID", JSESSIONID);
    }

    @Override
    public String getAccessToken() {
        return (String) PrefUtils.getFromPrefs(context, "ACCESS_TOKEN", "");
    }

    @Override
    public String getJSESSIONID() {
        return (String) PrefUtils.getFromPrefs(context, "JSESSIONID", "");
    }

    @Override
    public String getRefreshToken() {
        return (String) PrefUtils.getFromPrefs(context, "REFRESH_TOKEN", "");
    }

    @Override
    public Integer getDriverId() {
        return (Integer) PrefUtils.getFromPrefs(context, "DRIVER_ID", -1);
    }

    @Override
    public void saveUserName(String username) {
        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), "DRIVER_USERNAME", username);
    }

    @Override
    public String getUserName() {
        return (String) PrefUtils.getFromPrefs(context, "DRIVER_USERNAME", "");
    }

    @Override
    public void savePassword(String password) {
        this.password = password;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void invalidate() {
        if (EcoDriveApplication.listener != null) EcoDriveApplication.listener.onSessionExpired();
        password = "";

        PrefUtils.removeFromPrefs(context, "ACCESS_TOKEN");
        PrefUtils.removeFromPrefs(context, "DRIVER_ID");
        PrefUtils.removeFromPrefs(context, "DRIVER_GROUP_Id_KEY");
        PrefUtils.removeFromPrefs(context, "PUBLIC_KEY");
        PrefUtils.removeFromPrefs(context, "JSESSIONID");
        PrefUtils.removeFromPrefs(context, "REFRESH_TOKEN");
        PrefUtils.removeFromPrefs(context, "IS_CONNECTED");
    }
}
