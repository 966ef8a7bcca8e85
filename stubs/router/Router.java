// Stand-in for ARouter's entry point (AAR) as IABStrategy calls it: inject runs the object's generated $$ARouter$$Autowired injector.
package router;

import routing.RouterInjector;

public final class Router {
    public static RouterInjector getInstance() {
        return RouterInjector.getInstance();
    }

    public static void inject(Object target) {
        RouterInjector.getInstance().inject(target);
    }
}
