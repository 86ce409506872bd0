/* Stand-in for Google Play services sign-in (a sign-in service, not rebuilt): gives an OAuth2 token for the chosen
 * account. The token names the account and the scope; the YouTube stand-in server takes it. */
package com.google.android.gms.auth;

import android.content.Context;
import android.util.Base64;

import java.io.IOException;

public class GoogleAuthUtil {
    public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
        if (accountName == null || accountName.isEmpty()) {
            throw new GoogleAuthException("no account chosen");
        }
        return "standin." + Base64.encodeToString((accountName + " " + scope).getBytes("UTF-8"), Base64.NO_WRAP | Base64.URL_SAFE);
    }

    public static void clearToken(Context context, String token) {
    }
}
