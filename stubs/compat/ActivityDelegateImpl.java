// Stand-in for AndroidX AppCompatDelegateImpl under another name: keeps its context.
package compat;

import android.content.Context;

public class ActivityDelegateImpl extends ActivityDelegate {
    public Context context;
}
