/*
 * Publishes the TernaryFunction instance as DEFAULT once class initialization has passed it to an
 * arity check for three.
 */
package flow;

import runtime.FunctionArity;

public abstract class DefaultContext {
    public static final TernaryFunction DEFAULT;

    static {
        TernaryFunction function = TernaryFunction.INSTANCE;
        FunctionArity.check(3, function);
        DEFAULT = function;
    }
}
