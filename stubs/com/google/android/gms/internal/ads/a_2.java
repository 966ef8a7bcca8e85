// Stand-in for the R8-merged ARouter navigation (provider lookup by interface) and a string-concat helper.
package com.google.android.gms.internal.ads;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;

public final class a_2 {
    private static final HashMap<Class<?>, Object> PROVIDERS = new HashMap<>();

    private a_2() {
    }

    /**
     * The one provider of an interface, made once: the class named <SimpleName>Impl in the
     * interface's parent package, with its init called; an interface with no
     * implementation (the serialization service) gets null, as the router gives.
     */
    public static synchronized Object d(Class<?> type) {
        if (PROVIDERS.containsKey(type)) {
            return PROVIDERS.get(type);
        }
        Object provider = null;
        String pkg = type.getPackage() != null ? type.getPackage().getName() : "";
        String parent = pkg.contains(".") ? pkg.substring(0, pkg.lastIndexOf('.')) : pkg;
        try {
            provider = Class.forName(parent + "." + type.getSimpleName() + "Impl").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError ignored) {
        }
        if (provider instanceof IProvider) {
            ((IProvider) provider).init(null);
        }
        PROVIDERS.put(type, provider);
        return provider;
    }

    public static String j(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
