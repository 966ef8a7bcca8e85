// Stand-in for an AndroidX insets padding callback (renamed).
package ui;

import graphics.InsetValues;

public interface InsetsCallback {
    void applyPaddingInsets(InsetValues insets);
}
