/*
 * Attaches the stored access token to each outgoing request as a Bearer header, after checking
 * both stored tokens and asking for a renewal when needed. Empty or rejected tokens end the
 * session through logout, yet the request is still sent without the header. An expired access
 * token, or a 401 or "Token is expired" answer, leads to refreshToken, which holds the session
 * lock so a call that finds the tokens already changed reuses them instead of asking again. A 403,
 * or a 500 saying the token cannot be uncompressed, also ends the session.
 */
package be.velrezo.ecodrive.mobile.retrofit.interceptor;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.velrezo.ecodrive.mobile.EcoDriveApplication;
import be.velrezo.ecodrive.mobile.retrofit.model.Session;
import be.velrezo.ecodrive.mobile.retrofit.service.ApiService;
import be.velrezo.ecodrive.mobile.retrofit.utils.AuthUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AccessTokenInterceptor implements Interceptor {

    private static final String TAG = "AccessTokenInterceptor";
    /**
     * Used only to send the renewal request in refreshToken.
     */
    private final ApiService apiService = EcoDriveApplication.provideAuthenticationApiService();

    private final Session session;

    public AccessTokenInterceptor(Session session) {
        this.session = session;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {

        Request request = chain.request();

        // kept per call: the interceptor is shared by calls that run at the same time
        String rawRefreshToken = session.getRefreshToken();
        String rawAccessToken = session.getAccessToken();

        if (rawAccessToken.isEmpty() || rawRefreshToken.isEmpty()) {
            // refresh token or access token is not  saved
            logout();
            return chain.proceed(request);
        }
        //decode jwt
        int refreshTokenState = AuthUtil.validate(AuthUtil.decoder(session.getRefreshToken()));
        int accessTokenState = AuthUtil.validate(AuthUtil.decoder(session.getAccessToken()));

        if (refreshTokenState == AuthUtil.EXPIRED_TOKEN || refreshTokenState == AuthUtil.INVALID_TOKEN || refreshTokenState == AuthUtil.INVALID_SIGNATURE_TOKEN){

            Log.d(TAG, "expired refresh token ");
            logout(); // log out user if refresh token is expired
            return chain.proceed(request);
        }

        if (accessTokenState == AuthUtil.INVALID_TOKEN || accessTokenState == AuthUtil.INVALID_SIGNATURE_TOKEN ){

            //invalid access token
            logout();
            return chain.proceed(request);
        }

        // An expired access token is renewed before sending; if renewal gives no request, the
        // original one goes out without a Bearer header.
        if (accessTokenState == AuthUtil.EXPIRED_TOKEN){

            //access token is expired
            Request refreshRequestWithAccessToken = refreshToken(request, rawAccessToken, rawRefreshToken);
            if (refreshRequestWithAccessToken != null){
                request = refreshRequestWithAccessToken;
            }else return chain.proceed(request);

        }

        // Reads the access token from the session again, so after a renewal the new token is the
        // one sent.
        Request newRequest = newRequestWithAccessToken(request, session);

        Response response = chain.proceed(newRequest);

        // In the else branch logout acts only while still logged in, so in effect it ends the
        // session only when the response has no body.
        if (session.isLoggedIn() && response.body() != null){

            String responseBody = response.body().string();

            // Renewal here compares against the tokens read at the start; if another call renewed
            // meanwhile, the current token is just reattached and the request retried once. A null
            // result falls through and the first answer is returned.
            if (response.code() == 401 || responseBody.contains("Token is expired")){

                Request newChainRequest = refreshToken(newRequest, rawAccessToken, rawRefreshToken);

                if (newChainRequest != null){
                    return chain.proceed(newChainRequest);
                }

            }else if (response.code() == 500 && responseBody.contains("Cannot uncompress token"))
                logout();
            else if (response.code() == 403)
                logout();

            // the body was read above: the caller gets this same answer, the request is not sent again
            response = response.newBuilder().body(ResponseBody.create(responseBody, response.body().contentType())).build();
        }else {
            logout();
        }
        
        return response;
    }

    private Request newRequestWithAccessToken(@NonNull Request request, @NonNull Session session) {
        String accessToken = session.getAccessToken();
        return request.newBuilder()
                .header("Authorization", "Bearer " + accessToken)
                .build();
    }

    @Nullable
    private Request refreshToken(@NonNull Request request, String rawAccessToken, String rawRefreshToken) throws IOException {
        // The lock on session serialises renewals and logouts across concurrent calls.
        synchronized (session) {

            String refreshToken = session.getRefreshToken();

            String accessToken = session.getAccessToken();

            if (!session.isLoggedIn() || refreshToken.isEmpty() || accessToken.isEmpty()) {
                return null;
            }


            // Tokens still equal to those this call started with mean no one has renewed yet;
            // otherwise another call already did, so only the header is rebuilt.
            if (refreshToken.equals(rawRefreshToken) && accessToken.equals(rawAccessToken)) {

                Map<String, String> headers = new HashMap<>();
                // Sends both tokens and the session id as a single cookie header, read fresh from
                // the session inside the lock.
                headers.put("cookie", "auth_refresh_token=" + session.getRefreshToken() +
                        "; JSESSIONID=" + session.getJSESSIONID() +
                        "; auth_token=" + session.getAccessToken());

                try {
                    retrofit2.Response<Void> refreshTokenResponse = apiService.refreshToken(headers).execute();

                    if (!refreshTokenResponse.isSuccessful()) {
                        logout();
                        return null;
                    } else if (AuthUtil.isInvalidateAuth(session)) {
                        logout();
                        return null;
                    } else {
                        return newRequestWithAccessToken(request, session);
                    }

                } catch (IOException e) {
                    // the renewal could not be asked: the call fails as a network error and the
                    // session stays for the next try
                    e.printStackTrace();
                    throw e;
                }
            } else {
                return newRequestWithAccessToken(request, session);
            }
        }
    }

    /**
     * Invalidates only once: the isLoggedIn check under the lock keeps concurrent calls from
     * invalidating an already cleared session again.
     */
    private void logout() {
        // logout your user
        synchronized (session) {
            if (session.isLoggedIn()) {
                Log.d(TAG, "logout: session.invalidate()");
                session.invalidate();
            }
        }
    }
}
