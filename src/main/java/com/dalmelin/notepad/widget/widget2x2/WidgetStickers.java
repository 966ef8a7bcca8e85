/*
 * Widget provider that only reacts to updates, queueing a WidgetUpdateTask tagged 3 on
 * BackgroundExecutor for the given ids.
 */
package com.dalmelin.notepad.widget.widget2x2;

import executor.BackgroundExecutor;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import widgetsupport.WidgetUpdateTask;

public class WidgetStickers extends AppWidgetProvider {
    /**
     * Always 0, assigned once in the static initializer.
     */
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The ids come first here, unlike the context-first order NoteSmallWidget and
        // WidgetToolBar use.
        BackgroundExecutor.execute(new WidgetUpdateTask(appWidgetIds, context, appWidgetManager, 3));
    }
}
