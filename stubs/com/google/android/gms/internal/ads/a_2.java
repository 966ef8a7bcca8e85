// Stand-in for the R8-merged ARouter navigation (provider lookup by interface) and string-concat helpers.
package com.google.android.gms.internal.ads;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class a_2 {
    private static final HashMap<Class<?>, Object> PROVIDERS = new HashMap<>();

    private a_2() {
    }

    /**
     * The one provider of an interface, made once: the class named <SimpleName>Impl in the
     * interface's parent package or its own, with its init called; an interface with no
     * implementation (the serialization service) gets null, as the router gives.
     */
    public static synchronized Object d(Class<?> type) {
        if (PROVIDERS.containsKey(type)) {
            return PROVIDERS.get(type);
        }
        Object provider = null;
        String pkg = type.getPackage() != null ? type.getPackage().getName() : "";
        String parent = pkg.contains(".") ? pkg.substring(0, pkg.lastIndexOf('.')) : pkg;
        for (String name : new String[]{parent + "." + type.getSimpleName() + "Impl", type.getName() + "Impl"}) {
            try {
                provider = Class.forName(name).getDeclaredConstructor().newInstance();
                break;
            } catch (ReflectiveOperationException | LinkageError ignored) {
            }
        }
        if (provider != null) {
            for (Method m : provider.getClass().getMethods()) {
                if (m.getName().equals("init") && m.getParameterCount() == 1) {
                    try {
                        m.invoke(provider, new Object[]{null});
                    } catch (ReflectiveOperationException ignored) {
                    }
                }
            }
        }
        PROVIDERS.put(type, provider);
        return provider;
    }

    public static String s(String a, String b) {
        return a + b;
    }

    public static String f(String a, String b) {
        return a + b;
    }

    public static String j(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
