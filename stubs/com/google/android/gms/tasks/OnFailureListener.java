// Stand-in for Play services OnFailureListener (AAR, not on Maven Central as a jar).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
