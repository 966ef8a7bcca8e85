/*
 * ScrollView that lets its first child be dragged past the top or bottom edge and springs it back
 * on release. onFinishInflate records the child, onLayout stores the child's laid-out bounds in
 * originalRect, and dispatchTouchEvent moves the child relative to those bounds before passing the
 * event on to normal scrolling. The edge flags, the pulling flag and the start Y are shared across
 * one gesture: they are set on down or move and cleared on up.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import anim.AnimInterpolator;

public class ReboundScrollView extends ScrollView {

    /**
     * Only the first child is tracked; with no children it stays null and the rebound logic is
     * skipped.
     */
    public View childView;

    /**
     * Child bounds from the last layout; both the drag offset and the spring-back are measured
     * from here.
     */
    public final Rect originalRect = new Rect();

    public boolean isAtTop = false;

    public boolean isAtBottom = false;

    public boolean isPulling = false;

    public float touchStartY;

    public ReboundScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        if (this.getChildCount() > 0) {
             this.childView = this.getChildAt(0);
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (this.childView == null) {
            return;
        }

        int childLeft = this.childView.getLeft();
        int childTop = this.childView.getTop();
        int childRight = this.childView.getRight();
        int childBottom = this.childView.getBottom();
        this.originalRect.set(childLeft, childTop, childRight, childBottom);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // With no child there is nothing to move, so events go straight to ScrollView.
        if (this.childView == null) {
            try {
                return super.dispatchTouchEvent(motionEvent);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Edge test at touch down. Example: a child 800 px tall in a 1000 px view at
                // scroll 0 sets both flags, since short content counts as being at both edges.
                this.isAtTop = this.getScrollY() == 0 || this.childView.getHeight() < this.getHeight() + this.getScrollY();
                this.isAtBottom = this.childView.getHeight() <= this.getHeight() + this.getScrollY();
                touchStartY = motionEvent.getY();
                break;
            // Value 2 is the move action. While no edge is reached the start point keeps being
            // reset, so the drag distance counts only from where an edge was first hit.
            case 2:
                if (!this.isAtTop && !this.isAtBottom) {
                    touchStartY = motionEvent.getY();
                    this.isAtTop = this.getScrollY() == 0 || this.childView.getHeight() < this.getHeight() + this.getScrollY();
                    this.isAtBottom = this.childView.getHeight() <= this.getHeight() + this.getScrollY();
                    break;
                } else {
                    // Past an edge the child follows the finger at 40% of the drag distance
                    int moveY = (int) (motionEvent.getY() - touchStartY);
                    // Example: a 100 px downward drag at the top gives an offset of 40 px, and the
                    // child is laid out 40 px lower.
                    if (this.isAtTop && moveY > 0) {
                        int top = (int) (moveY * 0.4f);
                        this.childView.layout(this.originalRect.left, this.originalRect.top + top, this.originalRect.right, this.originalRect.bottom + top);
                        this.isPulling = true;
                    } else if ((this.isAtBottom && moveY < 0) || (this.isAtBottom && this.isAtTop)) {
                        int top = (int) (moveY * 0.4f);
                        this.childView.layout(this.originalRect.left, this.originalRect.top + top, this.originalRect.right, this.originalRect.bottom + top);
                        this.isPulling = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (this.isPulling) {
                    // Built before the child is laid back out, so getTop still reads the pulled
                    // position; the 175 ms animation then draws the child moving from there toward
                    // the stored top.
                    Animation animation = new TranslateAnimation(0.0f, 0.0f, this.childView.getTop(), this.originalRect.top);
                    animation.setInterpolator(new AnimInterpolator(1));
                    animation.setDuration(175);
                    this.childView.startAnimation(animation);
                    this.childView.layout(this.originalRect.left, this.originalRect.top, this.originalRect.right, this.originalRect.bottom);
                    // Clearing the flags makes the next gesture test the edges again on touch
                    // down.
                    this.isAtTop = false;
                    this.isAtBottom = false;
                    this.isPulling = false;
                }
                break;
        }
        // Events reach the normal ScrollView handling after the rebound logic; an exception from
        // it is printed and the event is reported as unhandled.
        try {
            return super.dispatchTouchEvent(motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
