/*
 * Factory whose b() builds a fresh BillingManager on every call.
 */
package app.billing;

import y7.a_2;

public final class BillingRepositoryFactory implements a_2 {
    @Override
    public final Object b() {
        return new BillingManager();
    }
}
