// Stand-in for AndroidX LifecycleRegistry (obfuscated z_2, AAR): keeps its observers and the last event it was told.
package androidx.lifecycle;

import java.util.ArrayList;

public class z_2 {
    public final ArrayList<Object> observers = new ArrayList<>();
    public Object last;

    /** addObserver */
    public void a(Object observer) {
        observers.add(observer);
    }

    /** handleLifecycleEvent */
    public void h(Object event) {
        // The event is only stored; unlike LifecycleRegistry, no observer is told.
        last = event;
    }
}
