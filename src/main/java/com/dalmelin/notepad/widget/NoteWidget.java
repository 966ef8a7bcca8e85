/*
 * Provides the note list widget. onUpdate and updateAllWidgets only queue a task on
 * BackgroundExecutor. updateWidgets loads the notes once and, for each widget id, builds a
 * RemoteViews with a tinted header, four buttons and a list whose rows open
 * ExternalEnterAppActivity. On API 31 and above the list rows are packed into
 * RemoteCollectionItems; below it the list is served by ListRemoteViewService from a static cache
 * filled here. After every id is updated, the list data of all ids is marked changed.
 */
package com.dalmelin.notepad.widget;

import resources.DrawableLoader;

import vector.VectorIcon;

import app.startup2.StartupTask;

import executor.BackgroundExecutor;

import crash.CrashReporter;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AndroidRuntimeException;
import android.widget.RemoteViews;

import com.dalmelin.notepad.ExternalEnterAppActivity;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.model.Note;
import com.google.android.gms.internal.ads.f_2;

import repository.NoteRepository;
import widgetsupport.RemoteCollectionHelper;
import widgetsupport.WidgetUpdateTask;

import java.util.ArrayList;

import theme.ThemeHelper;

import analytics.Analytics;

public class NoteWidget extends AppWidgetProvider {
	public static final int DEFAULT_ID = 0;
	
	/**
	 * Nothing happens when the first widget is added or the last one removed; all rendering is
	 * driven from onUpdate.
	 */
	@Override
	public final void onEnabled(Context context) {

    }

	@Override
	public final void onDisabled(Context context) {

    }
	
	@Override
	public final void onUpdate(final Context context, final AppWidgetManager AppWidget, final int[] id) {
		// The update is queued on BackgroundExecutor, so onUpdate returns at once; the task
		// receives the same context, manager and ids.
		BackgroundExecutor.execute(new WidgetUpdateTask( context, AppWidget, id,DEFAULT_ID));
	} 
	
	public static void updateAllWidgets(final Context context) {
		BackgroundExecutor.execute(new StartupTask( context, 4));
	}
	
    public static void updateWidgets(Context context, AppWidgetManager AppWidget, int[] id) {
		// Notes are loaded once and shared by every widget id in the loop.
		ArrayList notes = NoteRepository.loadNotes();
		notes.size();
		int apiVersion = Build.VERSION.SDK_INT;
        // Below API 31 the static cache is replaced wholesale before any widget is bound, so it
        // holds exactly this pass's notes.
        if (apiVersion < 31) {
            ArrayList cache = ListRemoteViewService.notesCache;
            cache.clear();
            cache.addAll(notes);
        }

        // Each widget id gets its own RemoteViews, and the id offsets the PendingIntent request
        // codes: home +1, camera +2, add +3, list template +4, settings +5. For id 7 these are 8,
        // 9, 10, 11 and 12.
        for (int i2 : id) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_note);
            int tintColor = ThemeHelper.getWidgetTintColor();
			Drawable drawable;
			drawable = DrawableLoader.getDrawable(context.getResources(), R.drawable.widget_corner_left, null);
			if (drawable != null) {
                drawable = drawable.mutate();
                drawable.setTint(tintColor);
            }
			remoteViews.setImageViewBitmap(R.id.top_left_corner, Analytics.toBitmap(drawable));

			drawable = DrawableLoader.getDrawable(context.getResources(), R.drawable.widget_corner_right, null);
			if (drawable != null) {
                drawable = drawable.mutate();
                drawable.setTint(tintColor);
            }
            
            remoteViews.setImageViewBitmap(R.id.top_right_corner, Analytics.toBitmap(drawable));
            remoteViews.setInt(R.id.top_middle, "setBackgroundColor", tintColor);
			Intent intent = new Intent(context, ExternalEnterAppActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_HOME_CLICK");
			// Setting the data to the intent's own URI puts the click-source extra into the data.
			// Intent.filterEquals ignores extras, so without this the home, settings, camera and
			// add intents would compare equal, and PendingIntents with equal request codes could
			// be merged.
			intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
			remoteViews.setOnClickPendingIntent(R.id.widget_home, PendingIntent.getActivity(context, i2 + 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

			intent = new Intent(context, ExternalEnterAppActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_SETTING_CLICK");
			intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
			VectorIcon icon = VectorIcon.create(context.getResources(), R.drawable.ic_widget_setting, null);
            remoteViews.setImageViewBitmap(R.id.widget_setting, Analytics.toBitmap(icon));
            remoteViews.setOnClickPendingIntent(R.id.widget_setting, PendingIntent.getActivity(context, i2 + 5, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

			intent = new Intent(context, ExternalEnterAppActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_CAMERA_CLICK");
			// toUri(1) is the same URI_INTENT_SCHEME form used for the home and settings intents.
			intent.setData(Uri.parse(intent.toUri(1)));
			icon = VectorIcon.create(context.getResources(), R.drawable.ic_widget_camera, null);
            remoteViews.setImageViewBitmap(R.id.widget_camera, Analytics.toBitmap(icon));
            remoteViews.setOnClickPendingIntent(R.id.widget_camera, PendingIntent.getActivity(context, i2 + 2, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

			intent = new Intent(context, ExternalEnterAppActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_ADD_CLICK");
			intent.setData(Uri.parse(intent.toUri(1)));
			icon = VectorIcon.create(context.getResources(), R.drawable.ic_widget_add, null);
            remoteViews.setImageViewBitmap(R.id.widget_add, Analytics.toBitmap(icon));
            remoteViews.setOnClickPendingIntent(R.id.widget_add, PendingIntent.getActivity(context, i2 + 3, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

			// The empty view starts hidden (8 is View.GONE); setEmptyView lets the list show it
			// only when the list has no items.
			remoteViews.setViewVisibility(R.id.widget_empty, 8);
            remoteViews.setEmptyView(R.id.widget_list, R.id.widget_empty);
			intent = new Intent(context, ExternalEnterAppActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// The list template is FLAG_MUTABLE because each row's fill-in intent must be merged
			// into it when a row is tapped; this intent has no extra or data of its own.
			PendingIntent intentTemplate = PendingIntent.getActivity(context, i2 + 4, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
			remoteViews.setPendingIntentTemplate(R.id.widget_list, intentTemplate);
			Intent adapterIntent;
			if (apiVersion >= 31) {
				RemoteViews.RemoteCollectionItems.Builder builder = RemoteCollectionHelper.newItemsBuilder();
                f_2.x(f_2.q(builder));
                // At most 200 notes go into the collection: with 350 notes, positions 0 to 199 are
                // added and the rest are left out.
                for (int j2 = 0; j2 < notes.size() && j2 < 200; j2++) {
                    f_2.y(builder, j2, NoteRepository.toRemoteItem(context, (Note) notes.get(j2)));
                }
                NoteRepository.release();
                RemoteCollectionHelper.setItems(remoteViews, builder.build());
                // A failed update is reported, not thrown. The message gains the note count, the
                // original stack trace is kept, and the loop moves on to the next id.
                try {
                    AppWidget.updateAppWidget(i2, remoteViews);
				} catch (Exception e4) {
                    AndroidRuntimeException ene = new AndroidRuntimeException(e4.getMessage() + "-Note Size -> " + notes.size());
                    ene.setStackTrace(e4.getStackTrace());
                    CrashReporter crashReporter = CrashReporter.getInstance();

                    crashReporter.recordException(ene);
                }
			} else {
				// Below API 31 the list gets its rows from ListRemoteViewService, and a failure in
				// updateAppWidget here is not caught.
				adapterIntent = new Intent(context, ListRemoteViewService.class);
                remoteViews.setRemoteAdapter(R.id.widget_list, adapterIntent);
                AppWidget.updateAppWidget(i2, remoteViews);
			}
        }
        // Called once for all ids after the loop, so the list adapters, including those served by
        // ListRemoteViewService, reload their data.
        AppWidget.notifyAppWidgetViewDataChanged(id, R.id.widget_list);
    }
}
