package init;

import com.dalmelin.notepad.NotepadApplication;

import consent.UmpInitializer;

import java.util.ArrayList;

/**
 * Runs the app's initializers (each guards itself to run once per process), each after the initializers named in its
 * InitTask.dependent.
 */
public final class SdkInitializer {

    public static final Class[] TASKS = {UmpInitializer.class};

    public static synchronized void init(NotepadApplication application) {
        ArrayList<Class> order = new ArrayList<>();
        for (Class clz : TASKS) {
            addWithDependencies(clz, order);
        }
        for (Class clz : order) {
            try {
                ((AppInitializer) clz.getDeclaredConstructor().newInstance()).initialize(application);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
    }

    static void addWithDependencies(Class clz, ArrayList<Class> order) {
        InitTask task = (InitTask) clz.getAnnotation(InitTask.class);
        if (task == null || order.contains(clz)) {
            return;
        }
        for (Class c : task.dependent()) {
            addWithDependencies(c, order);
        }
        order.add(clz);
    }
}
