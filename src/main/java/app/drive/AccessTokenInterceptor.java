/*
 * Attaches a bearer access token to outgoing HTTP requests and decides, after a failed response,
 * whether the request should be retried. initialize registers this one instance as each request's
 * interceptor and its unsuccessful-response handler, so intercept writes the Authorization header
 * before sending and handleResponse inspects the reply. The token and its expiry are shared
 * mutable state guarded by a single reentrant lock. refreshLocked never obtains a token, so
 * setAccessToken and setExpirationTimeMillis are the only ways a token gets here, and they have to
 * run before requests go out.
 */
package app.drive;

import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpUnsuccessfulResponseHandler;
import com.google.api.client.util.Clock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class AccessTokenInterceptor implements HttpExecuteInterceptor, HttpRequestInitializer, HttpUnsuccessfulResponseHandler {

    public static final Logger LOGGER = Logger.getLogger(AccessTokenInterceptor.class.getName());

    private static final long MILLISECONDS_PER_SECOND = 1000L;

    public final R5.b_2 store;

    /**
     * Read-only view of an empty list created in the constructor; no code here adds scopes to it.
     */
    public final Collection<String> scopes;

    public final Clock clock;
    public String accessToken;
    /**
     * Absolute expiry in epoch milliseconds, or null when no lifetime is known; written only while
     * holding the lock.
     */
    public Long expirationTimeMillis;

    /**
     * Guards accessToken and expirationTimeMillis. It is reentrant, so intercept can lock it again
     * and call refreshLocked, which also locks, while it already holds it.
     */
    public final ReentrantLock lock;

    public AccessTokenInterceptor(final R5.b_2 store) {
        this.clock = Clock.SYSTEM;
        this.lock = new ReentrantLock();

        this.store = store;

        final Collection<String> collection = new ArrayList<>();
        this.scopes = Collections.unmodifiableCollection(collection);
    }

    public final void setAccessToken(final String accessToken) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            this.accessToken = accessToken;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Takes a lifetime in seconds, not an absolute time, and stores the current time plus that
     * many milliseconds. For example, 3600 becomes now plus 3,600,000 ms. Null clears the expiry,
     * and intercept then treats the token as never expiring.
     */
    public final void setExpirationTimeMillis(final Long n) {
        Long expiration;
        if (n == null) {
            expiration = null;
        }
        else {
            expiration = n * 1000L + System.currentTimeMillis();
        }
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            this.expirationTimeMillis = expiration;
        } finally {
            lock.unlock();
        }
    }

    // Refreshing is not supported; always reports that no new token was obtained.
    public final boolean refreshLocked() throws IOException {
        this.lock.lock();
        try {
            return false;
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final boolean handleResponse(final HttpRequest httpRequest, final HttpResponse httpResponse, final boolean b) {
        final List<String> authenticateAsList = httpResponse.getHeaders().getAuthenticateAsList();
        boolean b2 = false;
        // n records that a Bearer challenge was found, and b2 records whether that challenge
        // matched BearerPatterns.pattern. The first Bearer header decides the outcome and ends the
        // scan.
        int n = 0;
        if (authenticateAsList != null) {
            for (final String s : authenticateAsList) {
                if (s.startsWith("Bearer ")) {
                    b2 = BearerPatterns.pattern.matcher(s).find();
                    n = 1;
                    break;
                }
            }
        }
        // A Bearer challenge, when present, decides on its own whether this is an auth failure; a
        // bare 401 counts only when there is no such challenge. For example, a 401 with no Bearer
        // challenge enters the branch, while a 401 whose challenge fails the pattern returns
        // false.
        if ((n != 0) ? b2 : (httpResponse.getStatusCode() == 401)) {
            // Becomes false only when the request carried the current token. A true result
            // therefore means the token was replaced after the request was sent, so a retry would
            // send the new token.
            boolean retry = true;
            final ReentrantLock lock = this.lock;
            try {
                lock.lock();
                try {
                    final String accessToken = this.accessToken;
                    final List<String> authorizationAsList = httpRequest.getHeaders().getAuthorizationAsList();
                    String substring = null;
                    if (authorizationAsList != null) {
                        for (final String s2 : authorizationAsList) {
                            if (s2.startsWith("Bearer ")) {
                                // Strips the 7-character "Bearer " prefix, leaving the raw token
                                // the request was sent with.
                                substring = s2.substring(7);
                                break;
                            }
                        }
                    }
                    // The request already carried the current token, so only a refresh could help.
                    if (Objects.equals(accessToken, substring)) {
                        this.refreshLocked();
                        retry = false;
                    }
                }
                finally {
                    lock.unlock();
                }
                return retry;
            }
            catch (IOException ex) {
                // An IOException from refreshLocked is logged and falls through to return false,
                // so the request is not retried.
                LOGGER.log(Level.SEVERE, "unable to refresh token", ex);
            }
        }
        return false;
    }

    @Override
    public final void initialize(final HttpRequest httpRequest) {
        httpRequest.setInterceptor(this);
        httpRequest.setUnsuccessfulResponseHandler(this);
    }

    @Override
    public final void intercept(final HttpRequest httpRequest) throws IOException {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Taken a second time; because the lock is reentrant, the inner finally drops only
            // this hold and the outer hold lasts until the header is set.
            lock.lock();
            Long n;
            try {
                if (this.expirationTimeMillis != null) {
                    final long longValue = this.expirationTimeMillis;
                    // Remaining lifetime in whole seconds, truncated toward zero. For example,
                    // 90,500 ms left gives 90, and an expiry already passed gives a negative
                    // number.
                    n = (longValue - System.currentTimeMillis()) / MILLISECONDS_PER_SECOND;
                }
                else {
                    n = null;
                }
            }
            finally {
                lock.unlock();
            }
            // A missing token, or one with 60 seconds or less left (expired ones included), leads
            // to refreshLocked first. With no expiry set, only a null token does.
            if (this.accessToken == null || (n != null && n <= 60L)) {
                this.refreshLocked();
                if (this.accessToken == null) {
                    // Still no token after the refresh attempt, so the request goes out without an
                    // Authorization header.
                    return;
                }
            }
            final String accessToken = this.accessToken;
            final HttpHeaders headers = httpRequest.getHeaders();
            final StringBuilder sb = new StringBuilder();
            sb.append("Bearer ");
            sb.append(accessToken);
            // Replaces any earlier Authorization value with "Bearer " followed by the token.
            headers.setAuthorization(sb.toString());
        } finally {
            lock.unlock();
        }
    }
}
