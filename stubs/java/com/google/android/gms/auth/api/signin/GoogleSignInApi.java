/* Stand-in for Google Play services sign-in (a sign-in service, not rebuilt): the sign-in screen's intent and its result.
 * The sign-in screen answers with the account's name and display name under EXTRA_ACCOUNT_NAME and
 * EXTRA_DISPLAY_NAME; without them the sign-in failed. */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ACCOUNT_NAME = "accountName";
    public static final String EXTRA_DISPLAY_NAME = "displayName";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ACCOUNT_NAME) == null) {
            return new GoogleSignInResult(null);
        }
        return new GoogleSignInResult(new GoogleSignInAccount(
                new Account(data.getStringExtra(EXTRA_ACCOUNT_NAME), "com.google"),
                data.getStringExtra(EXTRA_DISPLAY_NAME)));
    }
}
