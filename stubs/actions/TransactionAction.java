// Stand-in for a merged Firebase datatransport store function (AAR, obfuscated name): no stored events, so nothing is read.
package actions;

import java.util.ArrayList;

public final class TransactionAction {
    public final int kind;
    public final Object store;
    public final Object context;

    public TransactionAction(int kind, Object store, Object context) {
        this.kind = kind;
        this.store = store;
        this.context = context;
    }

    public Object run() {
        return new ArrayList();
    }
}
