/*
 * Returns a new WidgetRemoteViewsFactory for each bind request. notesCache is a static list that
 * NoteWidget.updateWidgets refills below API 31.
 */
package com.dalmelin.notepad.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import widgetsupport.WidgetRemoteViewsFactory;

import java.util.ArrayList;

public class ListRemoteViewService extends RemoteViewsService {
    public static final ArrayList notesCache = new ArrayList();

    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetRemoteViewsFactory(getApplicationContext());
    }
    
}
