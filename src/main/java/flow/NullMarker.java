/*
 * Holds a single shared Symbol instance labelled NULL.
 */
package flow;

import internal.Symbol;

public abstract class NullMarker {
    public static final Symbol NULL = new Symbol("NULL", 0);
}
