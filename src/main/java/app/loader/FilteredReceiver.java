/*
 * Subclass that passes a receiver and a filter object straight to its superclass.
 */
package app.loader;

import androidx.fragment.app.g_2;

public final class FilteredReceiver extends g_2 {
    public FilteredReceiver(Object receiver, Object filter) {
        super(receiver, filter);
    }
}
