// Stand-in for Play services Scope (AAR): one OAuth scope URI.
package com.google.android.gms.common.api;

public final class Scope {
    public final int versionCode;
    public final String uri;

    public Scope(int versionCode, String uri) {
        this.versionCode = versionCode;
        this.uri = uri;
    }
}
