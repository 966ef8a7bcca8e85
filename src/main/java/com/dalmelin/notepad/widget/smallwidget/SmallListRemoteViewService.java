/*
 * Supplies the remote adapter factory for the small note widget's list, plus the static note list
 * that NoteSmallWidget refills before binding.
 */
package com.dalmelin.notepad.widget.smallwidget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import widgetsupport.WidgetRemoteViewsFactory;

import java.util.ArrayList;

public class SmallListRemoteViewService extends RemoteViewsService {
    public static final ArrayList notes = new ArrayList();

    @Override // android.widget.RemoteViewsService
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        Context applicationContext = getApplicationContext();
        // Each call builds a new factory holding an empty list of its own and the application
        // context.
        WidgetRemoteViewsFactory factory = new WidgetRemoteViewsFactory();
        factory.notes = new ArrayList();
        factory.context = applicationContext;
        return factory;
    }
}
