/*
 * Registers an account authenticator whose only working operation is adding an account. Adding an
 * account hands the owning service to AccountUtils.register and returns an empty result Bundle,
 * while every other authenticator operation returns null and leaves the response object unused.
 */
package account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;

import com.dalmelin.active.account.AccountService;

import sync.AccountUtils;

public final class AccountAuthenticator extends AbstractAccountAuthenticator {
    /**
     * The service that created this authenticator; it is also passed to the superclass
     * constructor, so it must be a Context.
     */
    public final AccountService accountService;

    public AccountAuthenticator(AccountService accountService) {
        super(accountService);
        this.accountService = accountService;
    }

    @Override  // android.accounts.AbstractAccountAuthenticator
    public final Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String s, String s1, String[] arr_s, Bundle bundle) {
        // The request arguments and the response are ignored, so the same registration runs
        // whatever account type or options are asked for.
        AccountUtils.register(this.accountService);
        return new Bundle();
    }

    @Override  // android.accounts.AbstractAccountAuthenticator
    public final Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account0, Bundle bundle0) {
        // None of the remaining overrides reads the account or the response; each returns null at
        // once.
        return null;
    }

    @Override  // android.accounts.AbstractAccountAuthenticator
    public final Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String s) {
        return null;
    }

    @Override  // android.accounts.AbstractAccountAuthenticator
    public final Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account0, String s, Bundle bundle0) {
        return null;
    }

    @Override  // android.accounts.AbstractAccountAuthenticator
    public final String getAuthTokenLabel(String s) {
        return null;
    }

    @Override  // android.accounts.AbstractAccountAuthenticator
    public final Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account0, String[] arr_s) {
        return null;
    }

    @Override  // android.accounts.AbstractAccountAuthenticator
    public final Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account0, String s, Bundle bundle0) {
        return null;
    }
}
