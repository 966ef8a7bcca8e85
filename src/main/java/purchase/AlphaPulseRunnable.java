/*
 * Each run fades the chosen ring in over 375 ms and starts the fade out, also 375 ms long, 500 ms
 * after the run. The ring therefore holds its peak for 125 ms and is fully transparent again at
 * 875 ms. Peak opacity falls with ring size: 1, 0.9 and 0.8.
 */
package purchase;

import android.animation.ObjectAnimator;

import com.dalmelin.notepad.iab.SubscriptionActivity;

/**
 * Pulses the alpha of one view of the subscription screen. Kind 0 uses the small ring, 1 the
 * medium ring, and anything else the big ring.
 */
public final class AlphaPulseRunnable implements Runnable {

    public final SubscriptionActivity activity;

    public final int kind;
    public AlphaPulseRunnable(SubscriptionActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;

    }

    @Override
    @SuppressWarnings("ObjectAnimatorBinding")
    public final void run() {
        switch (kind) {
            case 0: {
                // Both animators start in the same call; the start delay on the second, not the
                // end of the first, creates the 125 ms hold.
                ObjectAnimator animator = ObjectAnimator.ofFloat(activity.smallRing, "alpha", 0f, 1f);
                animator.setDuration(375);
                animator.start();

                ObjectAnimator animator2 = ObjectAnimator.ofFloat(activity.smallRing, "alpha", 1f, 0f);
                animator2.setDuration(375);
                animator2.setStartDelay(500);
                animator2.start();
                break;
            }
            case 1: {
                // The medium ring stops at 0.9 instead of full opacity, and the fade out starts
                // from that same value so there is no jump.
                ObjectAnimator animator = ObjectAnimator.ofFloat(activity.mediumRing, "alpha", 0f, .9f);
                animator.setDuration(375);
                animator.start();

                ObjectAnimator animator2 = ObjectAnimator.ofFloat(activity.mediumRing, "alpha", .9f, 0f);
                animator2.setDuration(375);
                animator2.setStartDelay(500);
                animator2.start();
                break;
            }
            default: {
                // The big ring peaks lowest, at 0.8, and fades back out from 0.8.
                ObjectAnimator animator = ObjectAnimator.ofFloat(activity.bigRing, "alpha", 0f, .8f);
                animator.setDuration(375);
                animator.start();
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(activity.bigRing, "alpha", .8f, 0f);
                animator2.setDuration(375);
                animator2.setStartDelay(500);
                animator2.start();
                break;
            }
        }
    }
}
