// Stand-in for a merged Firebase datatransport store function (AAR, obfuscated name): kind 6 cleans old events; there are none here.
package app.home.handlers;

import synchronization.CriticalSection;

public final class StoreAction implements CriticalSection {
    public final Object store;
    public final int kind;

    public StoreAction(Object store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        return null;
    }
}
