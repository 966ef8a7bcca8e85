/*
 * Shared two-argument function that returns its first argument, an integer count, plus one and
 * ignores the second; for example 4 gives 5.
 */
package flow;

import function.CoroutineLambda;

import runtime.Lambda;

public final class CountElements extends Lambda implements CoroutineLambda {
    public static final CountElements INSTANCE = new CountElements(2);

    public CountElements(int arity) {
        super(arity);
    }


    @Override
    public final Object invoke(Object o, Object o1) {
        int count = ((Number) o).intValue();
        return count + 1;
    }
}
