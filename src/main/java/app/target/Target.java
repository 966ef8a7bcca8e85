/*
 * Declares a target's contract: reporting its size to callbacks that can later be removed, holding
 * a request, and taking the ready resource with a transition.
 */
package app.target;

import C1.f_2;

import android.graphics.drawable.Drawable;

import z1.g_2;

public interface Target extends g_2 {
    void getSize(f_2 callback);

    void b(Drawable drawable);

    void setRequest(C1.c_2 request);

    void e(Drawable drawable);

    void removeCallback(f_2 callback);

    C1.c_2 getRequest();

    void onResourceReady(Object resource, E1.c_2 transition);

    void i(Drawable drawable);
}
