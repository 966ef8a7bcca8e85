// Stand-in for Play services ApiException (obfuscated name): a failed Google API call.
package com.google.android.gms.common.api;

public class j_2 extends Exception {
    public j_2(String message) {
        super(message);
    }
}
