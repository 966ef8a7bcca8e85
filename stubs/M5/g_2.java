// Stand-in for FirebaseApp under its obfuscated name: c() is the default app, b(Class) one of its components.
package M5;

import java.util.HashMap;

public final class g_2 {
    private static g_2 instance;
    private final HashMap<Class, Object> components = new HashMap<>();

    public static synchronized g_2 c() {
        // Unlike FirebaseApp, no initializeApp call is needed first.
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    public synchronized Object b(Class type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            components.put(type, component);
        }
        return component;
    }
}
