/*
 * Holds a Handler bound to the main looper and a sessionService field that
 * RemoteConfigHelper$$ARouter$$Autowired.inject assigns.
 */
package com.dalmelin.remote.config;

import android.os.Handler;
import android.os.Looper;

import com.dalmelin.session.api.SessionService;

public final class RemoteConfigHelper {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public SessionService sessionService;
}
