/*
 * Callback run by SessionImpl.invalidate, through EcoDriveApplication.listener, before stored
 * session data is removed.
 */
package be.velrezo.ecodrive.mobile.retrofit.model;

public interface AuthenticationListener {
    void onSessionExpired();
}
