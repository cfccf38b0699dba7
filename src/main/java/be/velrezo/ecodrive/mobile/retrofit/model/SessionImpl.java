/*
 * Keeps the session in shared preferences through PrefUtils, except the password, which lives only
 * in this object. Getters return a default when a key is absent, so an empty string stands for a
 * missing token and -1 for no driver. invalidate notifies the application listener, then removes
 * the session keys.
 */
package be.velrezo.ecodrive.mobile.retrofit.model;

import android.content.Context;

import be.velrezo.ecodrive.mobile.EcoDriveApplication;
import be.velrezo.ecodrive.mobile.utils.preference.PrefKeys;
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
        // Login state is a stored flag, false when absent; invalidate removes it, which is what
        // makes isLoggedIn turn false.
        return (Boolean) PrefUtils.getFromPrefs(context, PrefKeys.IS_CONNECTED_KEY, false);
    }

    @Override
    public void saveAccessToken(String accessToken) {
        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), PrefKeys.ACCESS_TOKEN, accessToken);
    }

    @Override
    public void saveRefreshToken(String refreshToken) {
        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), PrefKeys.REFRESH_TOKEN, refreshToken);
    }

    @Override
    public void saveDriverId(Integer driverId) {
        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), PrefKeys.DRIVER_Id_KEY, driverId);
    }

    @Override
    public void saveJSESSIONID(String JSESSIONID) {
        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), PrefKeys.JSESSIONID_KEY, JSESSIONID);
    }

    @Override
    public String getAccessToken() {
        return (String) PrefUtils.getFromPrefs(context, PrefKeys.ACCESS_TOKEN, "");
    }

    @Override
    public String getJSESSIONID() {
        return (String) PrefUtils.getFromPrefs(context, PrefKeys.JSESSIONID_KEY, "");
    }

    @Override
    public String getRefreshToken() {
        return (String) PrefUtils.getFromPrefs(context, PrefKeys.REFRESH_TOKEN, "");
    }

    @Override
    public Integer getDriverId() {
        return (Integer) PrefUtils.getFromPrefs(context, PrefKeys.DRIVER_Id_KEY, -1);
    }

    @Override
    public void saveUserName(String username) {
        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), PrefKeys.DRIVER_USERNAME_KEY, username);
    }

    @Override
    public String getUserName() {
        return (String) PrefUtils.getFromPrefs(context, PrefKeys.DRIVER_USERNAME_KEY, "");
    }

    @Override
    public void savePassword(String password) {
        // Because the password is only a field, each new SessionImpl starts with an empty one even
        // if the preferences still hold tokens.
        this.password = password;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void invalidate() {
        // The listener runs before anything is removed, so it still sees the old tokens if it
        // reads them.
        if (EcoDriveApplication.listener != null) EcoDriveApplication.listener.onSessionExpired();
        password = "";

        // The username key is not among those removed, so getUserName keeps returning it after
        // invalidate; group id and public key are cleared although this class never saves them.
        PrefUtils.removeFromPrefs(context, PrefKeys.ACCESS_TOKEN);
        PrefUtils.removeFromPrefs(context, PrefKeys.DRIVER_Id_KEY);
        PrefUtils.removeFromPrefs(context, PrefKeys.DRIVER_GROUP_Id_KEY);
        PrefUtils.removeFromPrefs(context, PrefKeys.PUBLIC_KEY);
        PrefUtils.removeFromPrefs(context, PrefKeys.JSESSIONID_KEY);
        PrefUtils.removeFromPrefs(context, PrefKeys.REFRESH_TOKEN);
        PrefUtils.removeFromPrefs(context, PrefKeys.IS_CONNECTED_KEY);
    }
}
