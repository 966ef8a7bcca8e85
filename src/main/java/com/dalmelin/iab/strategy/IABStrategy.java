/*
 * Keeps a session service and a billing service, which IABStrategy$$ARouter$$Autowired.inject
 * assigns, plus a main-looper handler.
 */
package com.dalmelin.iab.strategy;

import android.os.Handler;
import android.os.Looper;

import com.dalmelin.iab.api.IABService;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.session.api.SessionService;

import router.Router;

public final class IABStrategy {

    /**
     * Public and non-final so the injector can set them; they stay null until it does.
     */
    public SessionService sessionService;
    public IABService iabService;

    public final Handler mainHandler;

    public IABStrategy(NotepadApplication application) {
        Router.getInstance();
        Router.inject(this);
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
