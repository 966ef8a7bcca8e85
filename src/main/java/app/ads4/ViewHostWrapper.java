/*
 * Empty final subclass of WindowWrapperBase that adds no state or behaviour.
 */
package app.ads4;

import window.WindowWrapperBase;

public final class ViewHostWrapper extends WindowWrapperBase {
}
