/*
 * Checks the login state saved in preferences and, when it holds, copies it into a Session.
 * isInvalidateAuth drives the flow. It reads the stored cookie headers and cuts each token out of
 * its header. It turns each token back into a JWT with decoder (Base64 then GZIP) and checks its
 * RSA signature and expiry with validate. It then reads roles and the driver id from the access
 * token's claims. validate depends on a PEM public key already stored in preferences under
 * PrefKeys.PUBLIC_KEY.
 */
package be.velrezo.ecodrive.mobile.retrofit.utils;

import android.util.Base64;
import android.util.Log;

import be.velrezo.ecodrive.mobile.EcoDriveApplication;
import be.velrezo.ecodrive.mobile.retrofit.model.Session;
import be.velrezo.ecodrive.mobile.utils.preference.PrefKeys;
import be.velrezo.ecodrive.mobile.utils.preference.PrefUtils;

import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;

import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.SignatureException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.IOUtils;

public class AuthUtil {

    /**
     * Result codes returned by validate; only VALID_TOKEN for both tokens lets isInvalidateAuth go
     * on to the role check.
     */
    public static final int EXPIRED_TOKEN = 1;

    public static final int VALID_TOKEN = 0;

    public static final int INVALID_TOKEN = -1;

    public static final int INVALID_SIGNATURE_TOKEN = 2;
    private static final String TAG = "AuthUtil";

    /**
     * Decode the token from Base64 and decompress it with GZIP
     *
     * @param token Base64 encoded, GZIP compressed token
     * @return String token decoded, or null if it can't be decompressed
     */
    public static String decoder(String token) {
        byte[] encoded = Base64.decode(token, Base64.DEFAULT);
        // Declared outside the try so the finally block can close it; IOUtils.closeQuietly accepts
        // null when the GZIPInputStream constructor threw.
        GZIPInputStream gis = null;
        try {
            gis = new GZIPInputStream(new ByteArrayInputStream(encoded));
            // The bytes must form a GZIP stream, otherwise the constructor or the read throws
            // IOException and the method returns null; toString reads the whole decompressed
            // stream with the platform default charset.
            return IOUtils.toString(gis);
        } catch (IOException e) {
            return null;
        } finally {
            IOUtils.closeQuietly(gis);
        }
    }

    /**
     * Validate the token
     *
     * @param token the decoded JWT
     * @return int -1:invalid
     * 0:valid
     * 1:expired
     * 2:invalid signature
     */
    public static int validate(final String token) {
        try {
            String publicKey = (String) PrefUtils.getFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.PUBLIC_KEY, "");
            // Turns PEM text into bare Base64 by dropping every newline and the BEGIN/END armour
            // lines, leaving the DER body that X509EncodedKeySpec expects.
            publicKey = publicKey.replaceAll("\\n", "").replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKey pubKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
            // parseClaimsJws checks the signature against pubKey and also rejects an expired exp
            // claim, so reaching the next line means the token passed both.
            Jwts.parserBuilder().setSigningKey(pubKey).build().parseClaimsJws(token);
            Log.d(TAG, "valid token ");
            return VALID_TOKEN; //valid
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
            return INVALID_TOKEN; //invalid
        } catch (JwtException e) {
            // The signature test runs first, so a cause chain holding both kinds reports
            // INVALID_SIGNATURE_TOKEN rather than EXPIRED_TOKEN.
            if (isCause(SignatureException.class, e)) {
                Log.d(TAG, "invalid signature");
                return INVALID_SIGNATURE_TOKEN; //invalid
            } else if (isCause(ExpiredJwtException.class, e)) {
                Log.d(TAG, "expired token");
                return EXPIRED_TOKEN; //expired
            } else {
                return INVALID_TOKEN; //invalid
            }
        }

    }


    /**
     * Walks the cause chain recursively and is true as soon as a link is an instance of expected;
     * the walk ends at a null cause, where isInstance is false.
     */
    private static boolean isCause(Class<? extends Throwable> expected, Throwable exc) {
        return expected.isInstance(exc) || (exc != null && isCause(expected, exc.getCause()));
    }

    /**
     * Removes every "auth_token=" occurrence, then keeps the text before the first ';'. Example:
     * "auth_token=abc;Path=/" gives "abc". Without a ';', indexOf is -1 and substring throws
     * StringIndexOutOfBoundsException.
     */
    public static String getEncodedAccessToken(String headerAccessToken) {
        String access_token;
        access_token = headerAccessToken.replace("auth_token=", "");
        access_token = access_token.substring(0, access_token.indexOf(";"));
        return access_token;
    }

    /**
     * Same cut as getEncodedAccessToken, applied to the "auth_refresh_token=" header.
     */
    public static String getEncodedRefreshToken(String headerRefreshToken) {
        String refresh_token;
        refresh_token = headerRefreshToken.replace("auth_refresh_token=", "");
        refresh_token = refresh_token.substring(0, refresh_token.indexOf(";"));
        return refresh_token;
    }

    /**
     * Same cut again, applied to a "JSESSIONID=" cookie string.
     */
    public static String getEncodedJSESSIONID(String cookies) {
        String jsessionId;
        jsessionId = cookies.replace("JSESSIONID=", "");
        jsessionId = jsessionId.substring(0, jsessionId.indexOf(";"));
        return jsessionId;
    }

    /**
     * Returns true when the user must authenticate again: a stored header is empty, either token
     * fails validate, or the access token lacks an accepted role. Only on false does it write the
     * driver id and both tokens into session.
     */
    public static boolean isInvalidateAuth(Session session) {

        String headerAccessToken, headerRefreshToken;
        headerAccessToken = (String) PrefUtils.getFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.ACCESS_TOKEN, "");
        headerRefreshToken = (String) PrefUtils.getFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.REFRESH_TOKEN, "");

        // checking for Role and Refresh token
        if (!headerAccessToken.isEmpty() && !headerRefreshToken.isEmpty()) {
            String jwtToken = getEncodedAccessToken(headerAccessToken);
            String refreshToken = getEncodedRefreshToken(headerRefreshToken);

            // The || short-circuits, so the refresh token is validated only when the access token
            // is valid; a null from decoder does not yield VALID_TOKEN.
            if (validate(AuthUtil.decoder(jwtToken)) != VALID_TOKEN
                    || validate(AuthUtil.decoder(refreshToken)) != VALID_TOKEN) {
                return true;
            } else {
                if (!checkForRole(decoder(getEncodedAccessToken(headerAccessToken)))) {
                    Log.d(TAG, "validateAuth: ");
                    return true;

                } else {
                    session.saveDriverId(getDriverIdFromToken(decoder(getEncodedAccessToken(headerAccessToken))));
                    // The session receives the still-encoded tokens cut from the headers, not the
                    // decoded JWTs.
                    session.saveAccessToken(jwtToken);
                    session.saveRefreshToken(refreshToken);
                    return false;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * The auth0 JWT class reads claims without checking the signature. The result is true only
     * when the "authorities" claim is a list containing "ROLE_ECO_NGP" or "145". A missing claim
     * or a DecodeException gives false.
     */
    public static boolean checkForRole(String accessToken) {
        boolean validate = false;
        try {
            JWT jwt = new JWT(accessToken);
            List<String> roles = jwt.getClaim("authorities").asList(String.class);
            if (roles != null) {
                if (roles.contains("ROLE_ECO_NGP") || roles.contains("145")) {
                    validate = true;
                }
            }
        } catch (DecodeException exception) {
            exception.printStackTrace();
        }
        return validate;
    }

    /**
     * Reads "driver_id" as a string and parses it with Integer.valueOf; returns -1 when the claim
     * is absent or the token cannot be decoded.
     */
    public static Integer getDriverIdFromToken(String accessToken) {
        try {
            JWT jwt = new JWT(accessToken);
            Claim claim = jwt.getClaim("driver_id");
            if (claim.asString() == null)
                return -1;
            else
                return Integer.valueOf(claim.asString());
        } catch (DecodeException exception) {
            exception.printStackTrace();
        }
        return -1;
    }

}
