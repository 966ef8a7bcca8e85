/*
 * Holds one view, a map of captured values and a list of transitions that target it. Two instances
 * are equal only when they hold the same view object, compared by reference, and equal maps;
 * hashCode combines the same two parts.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TransitionValues
{
    public final HashMap values = new HashMap();
    public final View view;
    public final ArrayList targetedTransitions = new ArrayList();

    public TransitionValues(View targetView)
    {
        view = targetView;
    }

    public final boolean equals(Object obj)
    {
        if (obj instanceof TransitionValues)
        {
            obj = (TransitionValues)obj;
            if (view == ((TransitionValues) (obj)).view && values.equals(((TransitionValues) (obj)).values))
            {
                return true;
            }
        }
        return false;
    }

    public final int hashCode()
    {
        // Needs a non-null view, unlike equals, which only compares the references.
        return values.hashCode() + view.hashCode() * 31;
    }

    public final String toString()
    {
        String s = (new StringBuilder("TransitionValues@")).append(Integer.toHexString(hashCode())).append(":\n").toString();
        s = s + "    view = " + view + "\n    values:";
        HashMap valueMap = values;
        Iterator iterator = valueMap.keySet().iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            // Every key must be a String; a key of any other type makes this cast throw
            // ClassCastException.
            String key = (String)iterator.next();
            s = (new StringBuilder()).append(s).append("    ").append(key).append(": ").append(valueMap.get(key)).append("\n").toString();
        } while (true);
        return s;
    }
}
