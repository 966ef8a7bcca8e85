/*
 * Builds the toolbar widget. For each widget id it fills one RemoteViews with a tinted launcher
 * icon and four tinted action icons. It wires five taps to ExternalEnterAppActivity, each with its
 * own EXTRA_KEY_JUMP_FROM_WHERE value: home, add, camera, checklist and voice. There is no list,
 * so each widget is pushed with a single updateAppWidget at the end of its pass. onUpdate only
 * queues a WidgetUpdateTask tagged 4 on BackgroundExecutor.
 */
package com.dalmelin.notepad.widget.widgettoolbar;

import resources.DrawableLoader;
import resources.ThreadLocalHolder;

import vector.VectorIcon;

import executor.BackgroundExecutor;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.RemoteViews;

import com.dalmelin.notepad.ExternalEnterAppActivity;
import com.dalmelin.notepad.R;

import widgetsupport.WidgetUpdateTask;

import analytics.Analytics;

import theme.ThemeHelper;

public class WidgetToolBar extends AppWidgetProvider {
    public static void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The theme colour is read once and shared by every widget and icon in this pass, so all
        // toolbars repaint in the same colour.
        int themeColor = ThemeHelper.getThemeColor();
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_toolbar);
            Intent intent = new Intent(context, ExternalEnterAppActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_HOME_CLICK");
            // The data is the intent's own URI form, which includes the extra; this keeps the five
            // intents distinct when the system matches PendingIntents, a match that ignores extras
            // but compares data.
            intent.setData(Uri.parse(intent.toUri(1)));
            PendingIntent activity = PendingIntent.getActivity(context, appWidgetId + 1, intent, 201326592);
            Resources resources = context.getResources();
            ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
            // The launcher mipmap is mutated before tinting so its shared resource state stays
            // untinted; a null result skips tinting and reaches toBitmap as is.
            Drawable homeBackground = DrawableLoader.getDrawable(resources, R.mipmap.ic_launcher, null);
            if (homeBackground != null) {
                homeBackground = homeBackground.mutate();
                homeBackground.setTint(themeColor);
            }
            remoteViews.setImageViewBitmap(R.id.home_background, Analytics.toBitmap(homeBackground));
            // Home's click sits on iv_home while its tinted image goes to home_background; each
            // other action puts its image in an iv_ view and its click on the matching ll_
            // container.
            remoteViews.setOnClickPendingIntent(R.id.iv_home, activity);
            Intent intent2 = new Intent(context, ExternalEnterAppActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent2.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_ADD_CLICK");
            intent2.setData(Uri.parse(intent2.toUri(1)));
            // Request codes are offset from the widget id: for id 10, home gets 11 and add gets
            // 13.
            PendingIntent activity2 = PendingIntent.getActivity(context, appWidgetId + 3, intent2, 201326592);
            VectorIcon editIcon = VectorIcon.create(context.getResources(), R.drawable.ic_widget_edit, null);
            if (editIcon != null) {
                editIcon.mutate();
                editIcon.setTint(themeColor);
            }
            remoteViews.setImageViewBitmap(R.id.iv_edit, Analytics.toBitmap(editIcon));
            remoteViews.setOnClickPendingIntent(R.id.ll_edit, activity2);
            Intent intent3 = new Intent(context, ExternalEnterAppActivity.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent3.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_CAMERA_CLICK");
            intent3.setData(Uri.parse(intent3.toUri(1)));
            PendingIntent activity3 = PendingIntent.getActivity(context, appWidgetId + 2, intent3, 201326592);
            VectorIcon cameraIcon = VectorIcon.create(context.getResources(), R.drawable.ic_widget_camera_toolbar, null);
            if (cameraIcon != null) {
                cameraIcon.mutate();
                cameraIcon.setTint(themeColor);
            }
            remoteViews.setImageViewBitmap(R.id.iv_camera, Analytics.toBitmap(cameraIcon));
            remoteViews.setOnClickPendingIntent(R.id.ll_camera, activity3);
            Intent intent4 = new Intent(context, ExternalEnterAppActivity.class);
            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent4.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_CHECKLIST_CLICK");
            intent4.setData(Uri.parse(intent4.toUri(1)));
            // Camera, checklist and voice all use id + 2 as request code. They still yield
            // separate PendingIntents because their data, built from differing extras, differs.
            PendingIntent activity4 = PendingIntent.getActivity(context, appWidgetId + 2, intent4, 201326592);
            VectorIcon checklistIcon = VectorIcon.create(context.getResources(), R.drawable.ic_widget_checklist, null);
            if (checklistIcon != null) {
                checklistIcon.mutate();
                checklistIcon.setTint(themeColor);
            }
            remoteViews.setImageViewBitmap(R.id.iv_checklist, Analytics.toBitmap(checklistIcon));
            remoteViews.setOnClickPendingIntent(R.id.ll_checklist, activity4);
            Intent intent5 = new Intent(context, ExternalEnterAppActivity.class);
            intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent5.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_VOICE_CLICK");
            intent5.setData(Uri.parse(intent5.toUri(1)));
            PendingIntent activity5 = PendingIntent.getActivity(context, appWidgetId + 2, intent5, 201326592);
            VectorIcon voiceIcon = VectorIcon.create(context.getResources(), R.drawable.ic_widget_voice, null);
            if (voiceIcon != null) {
                voiceIcon.mutate();
                voiceIcon.setTint(themeColor);
            }
            remoteViews.setImageViewBitmap(R.id.iv_voice, Analytics.toBitmap(voiceIcon));
            remoteViews.setOnClickPendingIntent(R.id.ll_voice, activity5);
            // Each widget is pushed as soon as its views are complete; no data-changed
            // notification follows, as there is no collection view.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Uses the task class shared with the other providers, here with tag 4 and the
        // context-first argument order.
        BackgroundExecutor.execute(new WidgetUpdateTask(context, appWidgetManager, appWidgetIds, 4));
    }
}
