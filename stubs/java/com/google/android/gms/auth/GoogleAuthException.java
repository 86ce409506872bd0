/* Stand-in for Google Play services sign-in (a sign-in service, not rebuilt): the failure of an auth call. */
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
