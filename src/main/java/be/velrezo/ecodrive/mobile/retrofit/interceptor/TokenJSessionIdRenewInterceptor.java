/*
 * Watches successful responses for a JSESSIONID cookie and saves it into the session, so later
 * requests can send the current session id; failed responses and responses without that cookie
 * leave the stored value as it was.
 */
package be.velrezo.ecodrive.mobile.retrofit.interceptor;

import androidx.annotation.NonNull;

import be.velrezo.ecodrive.mobile.retrofit.model.Session;
import be.velrezo.ecodrive.mobile.retrofit.utils.AuthUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenJSessionIdRenewInterceptor implements Interceptor {

    private Session session;

    public TokenJSessionIdRenewInterceptor(Session session) {
        this.session = session;
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.isSuccessful()) {
            HashMap<String, String> cookies = new HashMap<>();
            // When several Set-Cookie lines mention JSESSIONID, the last one wins, as each put
            // overwrites the key.
            for (String cookieHeader : response.headers("Set-Cookie")) {
                if (cookieHeader.contains("JSESSIONID")) {
                    cookies.put("JSESSIONID", cookieHeader);
                }
            }

            String jsessionIdCookie = cookies.get("JSESSIONID");

            if (jsessionIdCookie != null) {

                if (jsessionIdCookie.contains("JSESSIONID")) {
                    // The whole Set-Cookie line, attributes included, goes to
                    // AuthUtil.getEncodedJSESSIONID and its result is what gets stored.
                    session.saveJSESSIONID(AuthUtil.getEncodedJSESSIONID(jsessionIdCookie));
                } else {
                    session.saveJSESSIONID(jsessionIdCookie);
                }

            }

        }

        return response;
    }
}
