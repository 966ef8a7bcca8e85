package com.dalmelin.notepad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A rebounding scroll container around the note list's RecyclerView. */
public class ReboundRecyclerView extends ReboundScrollView {
    private final RecyclerView recyclerView;

    public ReboundRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the child to at least the container's height, so a short list
        // still fills the screen.
        setFillViewport(true);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
