// Stand-in for the kotlinx.coroutines.flow emit function reference (renamed): a marker singleton.
package flow;

public final class TernaryFunction {
    public static final TernaryFunction INSTANCE = new TernaryFunction();
}
