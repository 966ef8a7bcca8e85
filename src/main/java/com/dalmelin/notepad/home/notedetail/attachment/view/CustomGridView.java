package com.dalmelin.notepad.home.notedetail.attachment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import attachments.AttachmentListAdapter;

/**
 * The attachment grid inside the note's scroll view: it measures at its full height, so all rows
 * show and the outer ScrollView does the scrolling.
 */
public class CustomGridView extends GridView {
    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with MAX_VALUE >> 2 lets the grid measure all its rows; the shift keeps the size
        // inside the spec's 30-bit size field.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public AttachmentListAdapter getAdapter() {
        return (AttachmentListAdapter) super.getAdapter();
    }
}
