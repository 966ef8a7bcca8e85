package app.insets;

import androidx.core.graphics.Insets;

/**
 * Receives the system bar and cutout insets of a screen.
 */
public interface InsetsListener {
    /**
     * Gets the combined system bar and cutout insets, not the whole WindowInsetsCompat.
     */
    void onApplyInsets(Insets insets);
}
