package com.dalmelin.active.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import account.AccountAuthenticator;

/**
 * Bound by the system as the app's account authenticator.
 */
public final class AccountService extends Service {
    private AccountAuthenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        // Made once per service instance; onBind hands out its binder, so it must exist before any
        // bind.
        authenticator = new AccountAuthenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
