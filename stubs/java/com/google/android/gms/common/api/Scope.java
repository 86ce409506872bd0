/* Stand-in for Google Play services sign-in (a sign-in service, not rebuilt): an OAuth2 scope. */
package com.google.android.gms.common.api;

public class Scope {
    private final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }

    public String getScopeUri() {
        return uri;
    }
}
