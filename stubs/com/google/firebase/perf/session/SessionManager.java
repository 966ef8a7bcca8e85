// Stand-in for Firebase Performance SessionManager: does nothing.
package com.google.firebase.perf.session;

import android.content.Context;
import app.perfsession.SessionState;

public class SessionManager {
    public static void b(SessionManager manager, Context context, SessionState session) {
    }
}
