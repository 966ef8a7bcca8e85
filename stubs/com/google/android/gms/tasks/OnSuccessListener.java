// Stand-in for Play services OnSuccessListener (AAR, not on Maven Central as a jar).
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
