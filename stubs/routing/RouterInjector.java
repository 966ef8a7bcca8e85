// Stand-in for ARouter's autowired service (AAR): runs the generated <Class>$$ARouter$$Autowired injector of an object.
package routing;

import com.alibaba.android.arouter.facade.template.ISyringe;

public final class RouterInjector {
    private static final RouterInjector INSTANCE = new RouterInjector();

    public static RouterInjector getInstance() {
        return INSTANCE;
    }

    /** Runs the nearest injector up the class chain; like ARouter, the walk stops at framework classes ("android..."). */
    public void inject(Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            try {
                ISyringe syringe = (ISyringe) Class.forName(c.getName() + "$$ARouter$$Autowired").getDeclaredConstructor().newInstance();
                syringe.inject(target);
                return;
            } catch (ReflectiveOperationException ignored) {
            }
        }
    }
}
