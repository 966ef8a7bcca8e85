// Stand-in for the Firebase datatransport runtime component graph (renamed; no job reaches it).
package app.startup;

import android.content.Context;

public final class DefaultComponentFactory implements ComponentFactory {
    public final Context context;
    public final int kind;

    public DefaultComponentFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
