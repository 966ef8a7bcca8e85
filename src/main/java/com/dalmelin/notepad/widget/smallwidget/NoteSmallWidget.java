/*
 * Renders the small note-list home-screen widget. updateWidgets reads all notes, then builds one
 * RemoteViews per widget id with theme-tinted corners, four launch buttons and a list whose taps
 * open ExternalEnterAppActivity. On platform 31 and above the list rows are built here and
 * attached as collection items. Below that, the notes are copied into
 * SmallListRemoteViewService.notes and the list is bound to that service as a remote adapter.
 * onUpdate draws nothing itself and hands the work to BackgroundExecutor as a WidgetUpdateTask
 * tagged 1.
 */
package com.dalmelin.notepad.widget.smallwidget;

import resources.DrawableLoader;
import resources.ThreadLocalHolder;

import vector.VectorIcon;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import com.dalmelin.notepad.ExternalEnterAppActivity;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.model.Note;
import com.google.android.gms.internal.ads.f_2;

import repository.NoteRepository;
import widgetsupport.RemoteCollectionHelper;
import widgetsupport.WidgetUpdateTask;

import executor.BackgroundExecutor;

import analytics.Analytics;

import theme.ThemeHelper;

import java.util.ArrayList;

public class NoteSmallWidget extends AppWidgetProvider {
    public static void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        ArrayList notes = NoteRepository.loadNotes();
        notes.size();
        // Below 31 the rows come through SmallListRemoteViewService, so its shared static list is
        // cleared and refilled in place; the field is final, so only its contents change. On 31
        // and above the list is left untouched.
        if (Build.VERSION.SDK_INT < 31) {
            ArrayList cachedNotes = SmallListRemoteViewService.notes;
            cachedNotes.clear();
            cachedNotes.addAll(notes);
        }
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_note_small);
            int sdkInt = Build.VERSION.SDK_INT;
            int themeColor = ThemeHelper.getThemeColor();
            Resources resources = context.getResources();
            ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
            // Each corner drawable is mutated before tinting so the tint does not spread to other
            // drawables sharing the same resource state; a null result skips tinting and is passed
            // to toBitmap as is.
            Drawable leftCorner = DrawableLoader.getDrawable(resources, R.drawable.widget_small_corner_left, null);
            if (leftCorner != null) {
                leftCorner = leftCorner.mutate();
                leftCorner.setTint(themeColor);
            }
            remoteViews.setImageViewBitmap(R.id.top_left_corner, Analytics.toBitmap(leftCorner));
            Drawable rightCorner = DrawableLoader.getDrawable(context.getResources(), R.drawable.widget_small_corner_right, null);
            if (rightCorner != null) {
                rightCorner = rightCorner.mutate();
                rightCorner.setTint(themeColor);
            }
            remoteViews.setImageViewBitmap(R.id.top_right_corner, Analytics.toBitmap(rightCorner));
            // The bottom strip gets the same theme colour as the corners by invoking the view's
            // setBackgroundColor by name.
            remoteViews.setInt(R.id.widget_bottom_layout, "setBackgroundColor", themeColor);
            Intent intent = new Intent(context, ExternalEnterAppActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_HOME_CLICK");
            // The data is set to the intent's own URI form, which includes the extra. This way,
            // intents that differ only in EXTRA_KEY_JUMP_FROM_WHERE do not count as equal when the
            // system matches PendingIntents, since that match ignores extras but compares data.
            intent.setData(Uri.parse(intent.toUri(1)));
            // Request codes are offset from the widget id per button: for widget id 10, home gets
            // 11, camera 12, add 13, the list template 14 and setting 15.
            remoteViews.setOnClickPendingIntent(R.id.home, PendingIntent.getActivity(context, appWidgetId + 1, intent, 201326592));
            Intent intent2 = new Intent(context, ExternalEnterAppActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent2.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_SETTING_CLICK");
            intent2.setData(Uri.parse(intent2.toUri(1)));
            PendingIntent activity = PendingIntent.getActivity(context, appWidgetId + 5, intent2, 201326592);
            VectorIcon settingsIcon = VectorIcon.create(context.getResources(), R.drawable.ic_widget_setting, null);
            remoteViews.setImageViewBitmap(R.id.setting, Analytics.toBitmap(settingsIcon));
            remoteViews.setOnClickPendingIntent(R.id.setting, activity);
            Intent intent3 = new Intent(context, ExternalEnterAppActivity.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent3.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_CAMERA_CLICK");
            intent3.setData(Uri.parse(intent3.toUri(1)));
            PendingIntent activity2 = PendingIntent.getActivity(context, appWidgetId + 2, intent3, 201326592);
            VectorIcon cameraIcon = VectorIcon.create(context.getResources(), R.drawable.ic_widget_camera, null);
            remoteViews.setImageViewBitmap(R.id.camera, Analytics.toBitmap(cameraIcon));
            remoteViews.setOnClickPendingIntent(R.id.camera, activity2);
            Intent intent4 = new Intent(context, ExternalEnterAppActivity.class);
            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent4.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_ADD_CLICK");
            intent4.setData(Uri.parse(intent4.toUri(1)));
            PendingIntent activity3 = PendingIntent.getActivity(context, appWidgetId + 3, intent4, 201326592);
            VectorIcon addIcon = VectorIcon.create(context.getResources(), R.drawable.ic_widget_add, null);
            remoteViews.setImageViewBitmap(R.id.add, Analytics.toBitmap(addIcon));
            remoteViews.setOnClickPendingIntent(R.id.add, activity3);
            Intent intent5 = new Intent(context, ExternalEnterAppActivity.class);
            intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The row template has no extra or data, because row-specific details are merged in
            // from fill-in intents on the rows; its flag value differs from the one the buttons
            // use.
            remoteViews.setPendingIntentTemplate(R.id.widget_list, PendingIntent.getActivity(context, appWidgetId + 4, intent5, 167772160));
            // The empty view starts hidden; once it is registered as the list's empty view, the
            // host shows it only while the list has no items.
            remoteViews.setViewVisibility(R.id.widget_empty, 8);
            remoteViews.setEmptyView(R.id.widget_list, R.id.widget_empty);
            if (sdkInt >= 31) {
                RemoteViews.RemoteCollectionItems.Builder builder = RemoteCollectionHelper.newItemsBuilder();
                f_2.x(f_2.q(builder));
                int index = 0;
                // At most 200 notes are added, in the order the repository returned them: with 350
                // notes only indexes 0 to 199 appear, and with none the loop is skipped and the
                // empty view shows.
                while (index < notes.size() && index < 200) {
                    f_2.y(builder, index, NoteRepository.toRemoteItem(context, (Note) notes.get(index)));
                    index++;
                }
                NoteRepository.release();
                // Items are attached before updateAppWidget, so each widget is pushed once with
                // its rows already inside.
                RemoteCollectionHelper.setItems(remoteViews, builder.build());
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            } else {
                // The adapter intent carries no per-widget data, so every widget of this type
                // binds to the same service intent.
                remoteViews.setRemoteAdapter(R.id.widget_list, new Intent(context, SmallListRemoteViewService.class));
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        }
        // Runs once after all widgets are pushed, covering every id; on older platforms this makes
        // the bound adapter reload the list.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_list);
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onDisabled(Context context) {
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onEnabled(Context context) {
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The same task class serves the other widget providers, which pass 2, 3 and 4 instead of
        // 1.
        BackgroundExecutor.execute(new WidgetUpdateTask(context, appWidgetManager, appWidgetIds, 1));
    }
}
