/*
 * Accepts every drag event by returning true and does nothing else, so attached views receive the
 * whole drag sequence.
 */
package app.notedetail.listeners;

import android.view.DragEvent;
import android.view.View;


public final class DragIgnoreListener implements View.OnDragListener {

    public DragIgnoreListener() {
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        return true;
    }

}
