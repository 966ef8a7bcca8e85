// Stand-in for androidx.webkit BoundaryInterfaceReflectionUtil.castToSuppLibClass (renamed): a proxy over the handler.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ResultKt {
    public static Object cast(Class<?> type, InvocationHandler handler) {
        return handler == null ? null : Proxy.newProxyInstance(ResultKt.class.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
