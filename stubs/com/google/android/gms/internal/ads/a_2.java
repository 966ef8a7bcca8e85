// Stand-in for the R8-merged ARouter navigation (provider lookup by interface) and string-concat helpers.
package com.google.android.gms.internal.ads;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

public final class a_2 {
    private static final HashMap<Class<?>, Object> PROVIDERS = new HashMap<>();

    private a_2() {
    }

    /**
     * The one provider of an interface, made once: the class named <SimpleName>Impl in the
     * interface's parent package or its own; an interface with no implementation gets one whose
     * methods do nothing and return defaults. The serialization service has none and stays null.
     */
    public static synchronized Object d(Class<?> type) {
        if (type.getSimpleName().equals("SerializationService")) {
            return null;
        }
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
        if (provider == null) {
            provider = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "toString":
                        return type.getSimpleName() + " (no provider)";
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    default:
                        return defaultValue(method.getReturnType());
                }
            });
        } else {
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

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        if (type == char.class) return (char) 0;
        return null;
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
