// Stand-in for kotlinx.coroutines' newCoroutineContext under its obfuscated name.
package I7;

public final class w_2 {
    public static q7.i_2 d(q7.i_2 scopeContext, q7.i_2 context, boolean fold) {
        return scopeContext.i(context);
    }
}
