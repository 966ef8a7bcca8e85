/*
 * One animator listener whose integer type, fixed at construction, decides how target is cast and
 * what each callback does. The types cover the note-detail save flow, panels, tinted item groups,
 * toggle views, bottom and side sheets, slide views, the action-bar overlay, a fade holder and the
 * gallery overlay. A target of the wrong class for its type throws ClassCastException when the
 * callback fires. Type 4 disables a toggle and its paired view at start and re-enables both on
 * cancel or end, so the two stay disabled only while the animation runs.
 */
package app.notedetail.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import fade.FadeTargetHolder;
import app.drawable.ItemGroup;
import app.graphics.ColorTint;
import app.item.ItemHolder;
import app.item.ItemState;
import app.motion.SlideView;
import app.transition.Panel;
import app.widget.ToggleView;
import com.dalmelin.notepad.gallery.GalleryActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class SwitchAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final Object target;

    public SwitchAnimatorListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 4:
                ToggleView toggleViewOrBuilder = (ToggleView) this.target;
                toggleViewOrBuilder.setEnabled(true);
                toggleViewOrBuilder.pairedView.setEnabled(true);
                return;
            case 8:
                androidx.appcompat.widget.ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.J = null;
                actionBarOverlayLayout.w = false;
                return;
            default:
                // Types without cancel handling fall back to the adapter's empty implementation.
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                NoteDetailActivity noteDetailActivity = (NoteDetailActivity) this.target;
                // Marks the save as pending. If the save result already arrived (noteSavedFlag),
                // the saved note is handed to onNoteSaved now.
                noteDetailActivity.pendingSave = true;
                if (noteDetailActivity.noteSavedFlag) {
                    noteDetailActivity.onNoteSaved(noteDetailActivity.savedEvent.note);
                }
                break;
            case 1:
                ((Panel) this.target).onAnimationFinished();
                // The listener removes itself, so a reused animator does not call
                // onAnimationFinished again.
                animator.removeListener(this);
                break;
            case 2:
                ItemGroup itemGroup = (ItemGroup) this.target;
                // The callbacks are iterated through a copy, so callbacks added or removed during
                // the loop do not disturb it. Holders without a tint list are skipped.
                ArrayList arrayList = new ArrayList(itemGroup.callbacks);
                int size = arrayList.size();
                int i3 = 0;
                while (i3 < size) {
                    Object obj = arrayList.get(i3);
                    i3++;
                    ColorStateList colorStateList = ((ItemHolder) obj).item.tintList;
                    if (colorStateList != null) {
                        ColorTint.applyTintList(itemGroup, colorStateList);
                    }
                }
                break;
            case 3:
                ((SwitchAnimatorListener) this.target).onAnimationEnd(animator);
                break;
            case 4:
                ToggleView toggleViewOrBuilder2 = (ToggleView) this.target;
                toggleViewOrBuilder2.setEnabled(true);
                toggleViewOrBuilder2.pairedView.setEnabled(true);
                break;
            case 5:
                ((HideBottomViewOnScrollBehavior) this.target).h = null;
                break;
            case 6:
                BottomSheetBehavior bottomSheetBehaviorOrBuilder = (BottomSheetBehavior) this.target;
                bottomSheetBehaviorOrBuilder.I(5);
                Reference weakReference = bottomSheetBehaviorOrBuilder.U;
                // The weak reference may be unset or already cleared, so layout is requested only
                // when the view is still alive. Case 9 applies the same check to the side sheet.
                if (weakReference != null && weakReference.get() != null) {
                    ((View) bottomSheetBehaviorOrBuilder.U.get()).requestLayout();
                }
                break;
            case 7:
                SlideView slideViewOrBuilder = (SlideView) this.target;
                // Translation and offset are reset to zero so the view ends at its resting
                // position.
                slideViewOrBuilder.view.setTranslationY(0.0f);
                slideViewOrBuilder.applyOffset(0.0f);
                break;
            case 8:
                androidx.appcompat.widget.ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.J = null;
                actionBarOverlayLayout.w = false;
                break;
            case 9:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                sideSheetBehavior.w(5);
                Reference weakReference2 = sideSheetBehavior.p;
                if (weakReference2 != null && weakReference2.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                }
                break;
            case 10:
                FadeTargetHolder fadeTargetHolder = (FadeTargetHolder) this.target;
                // The holder is reset and its animator started again each time the animation ends.
                fadeTargetHolder.reset();
                fadeTargetHolder.animator.start();
                break;
            default:
                ((GalleryActivity) this.target).overlayView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 2:
                ItemGroup itemGroup = (ItemGroup) this.target;
                ArrayList arrayList = new ArrayList(itemGroup.callbacks);
                int size = arrayList.size();
                int i3 = 0;
                while (i3 < size) {
                    Object obj = arrayList.get(i3);
                    i3++;
                    ItemState itemState = ((ItemHolder) obj).item;
                    ColorStateList colorStateList = itemState.tintList;
                    if (colorStateList != null) {
                        // At start, each tinted item gets the single colour for its current state
                        // set, falling back to the list's default colour. At end, the whole tint
                        // list is applied.
                        ColorTint.applyTint(itemGroup, colorStateList.getColorForState(itemState.stateSet, colorStateList.getDefaultColor()));
                    }
                }
                break;
            case 4:
                ToggleView toggleViewOrBuilder = (ToggleView) this.target;
                toggleViewOrBuilder.setEnabled(false);
                toggleViewOrBuilder.pairedView.setEnabled(false);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
