// Stand-in for kotlinx.coroutines CancellableContinuationImpl under its obfuscated name: holds the result until the platform callback delivers it.
package I7;

public final class f_2 {
    public final int mode;
    public final Object delegate;
    public Object result = r7.a_2.COROUTINE_SUSPENDED;

    public f_2(int mode, Object delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    public void t() {
    }

    public Object s() {
        return result;
    }

    public void resumeWith(Object value) {
        result = value;
    }
}
