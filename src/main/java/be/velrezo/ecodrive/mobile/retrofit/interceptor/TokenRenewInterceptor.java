/*
 * Captures new tokens from successful responses: Set-Cookie lines naming auth_token and
 * auth_refresh_token are saved into the session as its access and refresh tokens.
 */
package be.velrezo.ecodrive.mobile.retrofit.interceptor;

import androidx.annotation.NonNull;

import be.velrezo.ecodrive.mobile.retrofit.model.Session;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenRenewInterceptor implements Interceptor {

    private Session session;

    public TokenRenewInterceptor(Session session) {
        this.session = session;
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.isSuccessful()) {
            HashMap<String, String> authorization = new HashMap<>();
            // A header is matched by substring, and a later match for the same name replaces an
            // earlier one; the whole header line is stored, not just the cookie value.
            for (String authHeader : response.headers("Set-Cookie")) {
                if (authHeader.contains("auth_token")) {
                    authorization.put("auth_token", authHeader);
                }
                if (authHeader.contains("auth_refresh_token")) {
                    authorization.put("auth_refresh_token", authHeader);
                }
            }

            String authRawToken = authorization.get("auth_token");
            String refreshRawToken = authorization.get("auth_refresh_token");

            // Both must be present; a response carrying only one token saves neither, so the
            // stored pair never mixes old and new.
            if (authRawToken != null && refreshRawToken != null) {
                session.saveAccessToken(authRawToken);
                session.saveRefreshToken(refreshRawToken);
            }

        }

        return response;
    }
}
