/*
 * Starts delayed transitions on a scene root. beginDelayedTransition records the root as pending,
 * clones the given transition or the default one, and hands the clone to sceneChangeSetup.
 * sceneChangeSetup pauses the transitions already running on that root and calls captureValues on
 * the root. It then registers one AttachListener for both attach-state changes and pre-draw.
 * Running transitions are kept per thread in a weakly referenced map that is rebuilt once it has
 * been collected.
 */
package app.transition;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import collection.ClassMap;
import com.dalmelin.notepad.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager {
    public static final TransitionSet sDefaultTransition;
    public static final ThreadLocal<WeakReference<ClassMap<ViewGroup, ArrayList<Panel>>>> sRunningTransitions;
    public static final ArrayList<ViewGroup> sPendingTransitions;

    static {
        // Default used when a caller passes null: a set with playTogether false holding
        // ModeTransition(2), AutoTransition and ModeTransition(1), added in that order.
        TransitionSet defaultTransition = new TransitionSet();
        defaultTransition.transitions = new ArrayList<>();
        defaultTransition.started = false;
        defaultTransition.changeFlags = 0;
        defaultTransition.playTogether = false;
        defaultTransition.addTransition(new ModeTransition(2));
        defaultTransition.addTransition(new AutoTransition());
        defaultTransition.addTransition(new ModeTransition(1));
        sDefaultTransition = defaultTransition;
        sRunningTransitions = new ThreadLocal<>();
        sPendingTransitions = new ArrayList<>();
    }

    public static void beginDelayedTransition(FrameLayout sceneRoot, Panel transition) {
        // A root that is already pending, or not yet laid out, is ignored, so a second call on the
        // same root adds no second transition.
        if (!sPendingTransitions.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            sPendingTransitions.add(sceneRoot);
            if (transition == null) {
                transition = sDefaultTransition;
            }
            // sceneChangeSetup and the listeners get this clone, never the passed or default
            // instance itself.
            Panel transitionClone = transition.clone();
            sceneChangeSetup(sceneRoot, transitionClone);
        }
    }

    /**
     * Returns this thread's map, or creates, stores and returns an empty one if none was stored or
     * the weak reference was cleared. The strong reference returned keeps the map alive while the
     * caller holds it.
     */
    public static ClassMap<ViewGroup, ArrayList<Panel>> getRunningTransitions() {
        WeakReference<ClassMap<ViewGroup, ArrayList<Panel>>> runningTransitions =
                sRunningTransitions.get();
        if (runningTransitions != null) {
            ClassMap<ViewGroup, ArrayList<Panel>> transitions = runningTransitions.get();
            if (transitions != null) {
                return transitions;
            }
        }
        ClassMap<ViewGroup, ArrayList<Panel>> transitions =
                new ClassMap<ViewGroup, ArrayList<Panel>>();
        sRunningTransitions.set(new WeakReference<ClassMap<ViewGroup, ArrayList<Panel>>>(
                transitions));
        return transitions;
    }

    private static void sceneChangeSetup(FrameLayout sceneRoot, Panel transition) {

        // Capture current values
        ClassMap<ViewGroup, ArrayList<Panel>> runningTransitions = getRunningTransitions();
        ArrayList<Panel> oldTransitions = runningTransitions.getOrDefault(sceneRoot, null);

        // Transitions already running on this root are paused before the new values are captured.
        if (oldTransitions != null && oldTransitions.size() > 0) {
            for (Panel runningTransition : oldTransitions) {
                runningTransition.pause(sceneRoot);
            }
        }
        transition.captureValues(sceneRoot, true);

        // A stored tag can never have the expected type
        if (sceneRoot.getTag(R.id.transition_layout_save) != null) {
            throw new ClassCastException();
        }
        sceneRoot.setTag(R.id.transition_layout_save, null);

        // The same listener object serves both callbacks and carries the transition and root it
        // needs when they fire.
        AttachListener attachListener = new AttachListener();
        attachListener.transition = transition;
        attachListener.sceneRoot = sceneRoot;
        sceneRoot.addOnAttachStateChangeListener(attachListener);
        sceneRoot.getViewTreeObserver().addOnPreDrawListener(attachListener);
    }
}
