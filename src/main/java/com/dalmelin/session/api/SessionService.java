package com.dalmelin.session.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/** ARouter service that reports the start of a user session to its callbacks. */
public interface SessionService extends IProvider {
    /**
     * The callback runs on every session start, not once.
     */
    void addCallback(Runnable callback);
}
