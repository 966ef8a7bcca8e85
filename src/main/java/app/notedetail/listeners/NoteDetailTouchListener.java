/*
 * Treats a short tap that lands outside the scroll view's content as a request to focus the last
 * editor. ACTION_DOWN stores the press point, and ACTION_UP compares the release point with it and
 * with the content bounds. Every path returns false, so the view still gets the event.
 */
package app.notedetail.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import util.DimenUtil;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class NoteDetailTouchListener implements View.OnTouchListener {
    public int downX;
    public int downY;
    public final NoteDetailActivity activity;

    public NoteDetailTouchListener(NoteDetailActivity activity) {
        this.activity = activity;
    }



    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) event.getX();
            downY = (int) event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            NoteDetailActivity activity = this.activity;
            ScrollView scrollView = this.activity.scrollView;
            int upX = (int) event.getX();
            int upY = (int) event.getY();
            activity.getClass();

            // The first child's bounds are shifted by the scroll offset stored in scrollViewX, so
            // they match the touch coordinates; a release inside the content returns without
            // changing focus.
            if (scrollView.getChildCount() > 0) {
                int scrollViewX = scrollView.getScrollY();
                View scrollChild = scrollView.getChildAt(0);

                float scrollChildTopY = scrollChild.getTop() - scrollViewX;
                float scrollChildBotY = scrollChild.getBottom() - scrollViewX;
                float scrollChildStartX = scrollChild.getLeft();
                float scrollChildEndX = scrollChild.getRight();

                if ((upY >= scrollChildTopY && upY < scrollChildBotY)
                        && (upX >= scrollChildStartX && upX < scrollChildEndX)) {
                    return false;
                }
            }
            // Movement of more than 6 dp on either axis counts as a drag or scroll, not a tap, so
            // focus is left alone.
            if (Math.abs(event.getX() - downX) > DimenUtil.dpToPx(activity, 6)
                    || Math.abs(event.getY() - downY) > DimenUtil.dpToPx(activity, 6)) {
                return false;
            }
            // Reached only for a short tap outside the content, or when the scroll view has no
            // child.
            activity.focusLastEditor();
        }
        return false;
    }
}
