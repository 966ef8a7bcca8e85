/*
 * Fades a fixed group of screen views together by copying one animator's current float onto them
 * on every frame. With caseId 0 the toolbar, format bar, container and the optional search panel
 * move together, and the recording background's bottom color follows the same alpha. Any other
 * caseId fades only the reminder view and the scroll view.
 */
package app.notedetail.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import colors.ColorUtil;

/**
 * Applies the animated alpha value to NoteDetailActivity views, selected by caseId.
 */
public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final int caseId;
    private final NoteDetailActivity activity;

    public AlphaUpdateListener(NoteDetailActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        NoteDetailActivity act = this.activity;
        switch (caseId) {
            case 0: {
                act.getClass();
                // The animator must produce Float values; anything else fails this cast with a
                // ClassCastException.
                float alpha = (Float) animator.getAnimatedValue();
                act.toolbar.setAlpha(alpha);
                act.formatBar.setAlpha(alpha);
                act.containerLayout.setAlpha(alpha);
                // Alpha is scaled from 0..1 to 0..255 and truncated, so 0.5 becomes 127 and 1.0
                // becomes 255.
                act.recordingBackground.setBottomColor(
                        ColorUtil.withAlpha(
                                act.getResources().getColor(R.color.colorPrimary),
                                (int) (alpha * 255.0f)
                        )
                );
                // The search panel can be null, so it is faded only when it exists.
                if (act.searchPanel != null) {
                    act.searchPanel.setAlpha(alpha);
                }
                break;
            }
            // Every caseId other than 0 lands here.
            default: {
                float alpha = (Float) animator.getAnimatedValue();
                act.reminderView.setAlpha(alpha);
                act.scrollView.setAlpha((Float) animator.getAnimatedValue());
                break;
            }
        }
    }
}
