/* Stand-in for Google Play services sign-in (a sign-in service, not rebuilt): the signed-in account. */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public class GoogleSignInAccount {
    private final Account account;
    private final String displayName;

    public GoogleSignInAccount(Account account, String displayName) {
        this.account = account;
        this.displayName = displayName;
    }

    public Account getAccount() {
        return account;
    }

    public String getDisplayName() {
        return displayName;
    }
}
