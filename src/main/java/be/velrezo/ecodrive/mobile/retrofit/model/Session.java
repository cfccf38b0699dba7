/*
 * Stored login state shared by the interceptors and providers: tokens, session id, driver id and
 * credentials, with invalidate to end the session.
 */
package be.velrezo.ecodrive.mobile.retrofit.model;

public interface Session {

    boolean isLoggedIn();

    void saveAccessToken(String accessToken);

    void saveRefreshToken(String refreshToken);

    void saveDriverId(Integer driverId);

    void saveJSESSIONID(String JSESSIONID);

    void saveUserName(String username);

    void savePassword(String password);

    String getUserName();

    String getPassword();

    String getAccessToken();

    String getJSESSIONID();

    String getRefreshToken();

    Integer getDriverId();

    void invalidate();
}
