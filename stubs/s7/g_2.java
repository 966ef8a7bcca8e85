// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its obfuscated name: c = create, l = invokeSuspend.
package s7;

public abstract class g_2 implements q7.d_2 {
    public final int arity;
    public final q7.d_2 completion;

    public g_2(int arity, q7.d_2 completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract q7.d_2 c(Object value, q7.d_2 completion);

    public abstract Object l(Object result);
}
