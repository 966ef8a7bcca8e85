/*
 * Looks up Throwable's public addSuppressed method that takes a single Throwable, once at class
 * load, and exposes it as ADD_SUPPRESSED_METHOD. The field stays null when no such method exists.
 */
package app.reflect;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableReflection {

    public static final Method ADD_SUPPRESSED_METHOD;

    // Looks up Throwable.addSuppressed(Throwable) reflectively.
    static {
        Method[] invoke = Throwable.class.getMethods();

        int length = invoke.length;
        int i = 0;
        Method method_addSuppressed;
        while (true) {
            // Reset on every pass, so running off the end of the array leaves null rather than the
            // last non-matching method.
            method_addSuppressed = null;
            if (i >= length) {
                break;
            }
            Method method_next = invoke[i];
            if (Intrinsics.areEqual(method_next.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method_next.getParameterTypes();
                Class<?> parameterType = null;
                // A method with any other parameter count gets a null type and so fails the
                // Throwable check.
                if (parameterTypes.length == 1) {
                    parameterType = parameterTypes[0];
                }
                if (Intrinsics.areEqual(parameterType, Throwable.class)) {
                    method_addSuppressed = method_next;
                    break;
                }
            }
            i++;
        }
        ADD_SUPPRESSED_METHOD = method_addSuppressed;

        for (Method method : invoke) {
            if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                break;
            }
        }
    }

}
