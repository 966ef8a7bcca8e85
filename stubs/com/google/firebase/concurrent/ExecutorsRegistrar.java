// Stand-in for Firebase's executor registrar: lazy executors that are never made.
package com.google.firebase.concurrent;

import components.LazyValue;

public final class ExecutorsRegistrar {
    public static final LazyValue a = new LazyValue();
    public static final LazyValue b = new LazyValue();
    public static final LazyValue c = new LazyValue();
}
