/*
 * Steps the shared EditorSettings font size up (kind 0) or down (any other kind) by 2, shows the
 * new value in sizeView and re-applies it to the selection through the stored
 * FontSizeApplyRunnable.
 */
package app.notedetail.listeners;

import android.view.View;
import android.widget.TextView;


import analytics.Analytics;
import ui.style.EditorSettings;

public final class FontSizeClickListener implements View.OnClickListener {

    public final TextView sizeView;

    public final EditorSettings style;

    public final FontSizeApplyRunnable applyRunnable;

    public final int kind;

    public FontSizeClickListener(EditorSettings style, TextView sizeView,
                                 FontSizeApplyRunnable applyRunnable, int kind) {
        this.kind = kind;
        this.style = style;
        this.sizeView = sizeView;
        this.applyRunnable = applyRunnable;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Analytics.track("SelectionMenuAddSizeClicked");
                // Only grows while below 42, so 40 becomes 42 and further clicks leave it there
                // but still re-apply the size.
                if (this.style.fontSize < 42) {
                    this.style.fontSize += 2;
                }
                this.sizeView.setText(String.valueOf(this.style.fontSize));
                this.applyRunnable.run();
                return;

            default:
                Analytics.track("SelectionMenuReduceSizeClicked");
                // Mirror bound on the way down: 14 drops to 12, and 12 stays 12.
                if (this.style.fontSize > 12) {
                    this.style.fontSize -= 2;
                }
                this.sizeView.setText(String.valueOf(this.style.fontSize));
                this.applyRunnable.run();
                return;
        }
    }

}
