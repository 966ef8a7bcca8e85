/*
 * Holds a subscriber class with its method metadata and builds EventBus subscriber methods for it
 * by reflection.
 */
package app.subscribe;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public final class SubscriberInfo {

    public final Class subscriberClass;
    public final SubscriberMethodInfo[] subscriberMethodInfos;

    public SubscriberInfo(Class subscriberClass, SubscriberMethodInfo[] subscriberMethodInfos) {
        this.subscriberClass = subscriberClass;
        this.subscriberMethodInfos = subscriberMethodInfos;
    }

    /**
     * 创建订阅方法实例
     */
    public final SubscriberMethod createSubscriberMethod(Class eventType, ThreadMode threadMode) {
        try {
            // Finds only a method named onEvent whose one parameter type is exactly eventType and
            // that is declared on this class itself; inherited methods are not found.
            Method declaredMethod = subscriberClass.getDeclaredMethod("onEvent", eventType);

            // Built with priority 0 and as non-sticky.
            SubscriberMethod subscriberMethod = new SubscriberMethod(declaredMethod, eventType, threadMode, 0, false);
            return subscriberMethod;

        } catch (NoSuchMethodException e) {
            // A missing method becomes an EventBusException, with the lookup failure kept as its
            // cause.
            throw new EventBusException("Could not find subscriber method in " + subscriberClass + ". Maybe a missing ProGuard rule?", e);
        }
    }
}
