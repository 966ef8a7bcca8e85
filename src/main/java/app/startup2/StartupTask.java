/*
 * Runs one startup job chosen by taskId, using its context. Ids 0 and 1 both call
 * BillingTask.updateActiveService. Id 2 hands stored app locales to the system on API 33 and
 * later, then sets ActivityDelegate.localesSynced. Id 3 queues job 5 and refreshes note widgets, 4
 * refreshes each widget family and 5 calls the toggle provider. Id 6 runs job 7 on a fresh
 * single-thread pool, and any other id writes a profile. Jobs chain by constructing new
 * StartupTask objects with the same context.
 */
package app.startup2;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.widget.AppUpdateReceiver;
import com.dalmelin.notepad.widget.NoteWidget;
import com.dalmelin.notepad.widget.smallwidget.NoteSmallWidget;
import com.dalmelin.notepad.widget.widget2x2.SmallWidgetStickers;
import com.dalmelin.notepad.widget.widget2x2.WidgetStickers;
import com.dalmelin.notepad.widget.widgettoolbar.WidgetToolBar;
import com.dalmelin.toggle.ToggleProvider;

import compat.ActivityDelegate;
import compat.ActivityDelegateImpl;
import compat.LocaleListHelper;
import compat.LocaleManagerHelper;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import locale.LocaleListWrapper;
import locale.PlatformLocaleList;

import stickers.StickerWidgetUpdater;

import store.LocaleStorage;

public final class StartupTask implements Runnable
{
    public final Context context;
    public final int taskId;

    public StartupTask(Context context, int taskId)
    {
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public void run()
    {
        switch (taskId)
        {
            case 0: {
                BillingTask.updateActiveService(context);
                break;
            }
            case 1: {
                BillingTask.updateActiveService(context);
                break;
            }
            case 2: {
                // on Android 13+, hands the stored app locales to the system once
                int sdk = Build.VERSION.SDK_INT;
                // Below API 33 the block is skipped and only localesSynced is set.
                if (sdk >= 33)
                {
                    ComponentName holderService = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // The holder service's enabled state acts as a done marker. The sync runs only
                    // while that state is not 1, and the final step sets it to 1 with flag 1, so
                    // later runs skip it.
                    if (context.getPackageManager().getComponentEnabledSetting(holderService) != 1)
                    {
                        LocaleListWrapper locales;
                        if (sdk >= 33)
                        {
                            Object localeManager = null;
                            // Takes the locale service from the first delegate still referenced
                            // whose context is non-null. Cleared references and null contexts are
                            // skipped, and finding none gives an empty list.
                            Iterator iterator = ActivityDelegate.activeDelegates.iterator();
                            while (iterator.hasNext())
                            {
                                ActivityDelegate delegate = (ActivityDelegate) ((WeakReference) iterator.next()).get();
                                if (delegate == null)
                                    continue;
                                Context delegateContext = ((ActivityDelegateImpl) delegate).context;
                                if (delegateContext == null)
                                    continue;
                                localeManager = delegateContext.getSystemService("locale");
                                break;
                            }
                            if (localeManager != null)
                            {
                                LocaleList list = LocaleManagerHelper.getApplicationLocales(localeManager);
                                locales = new LocaleListWrapper(new PlatformLocaleList(list));
                            }
                            else
                            {
                                locales = LocaleListWrapper.EMPTY;
                            }
                        }
                        else
                        {
                            locales = ActivityDelegate.requestedLocales;
                            if (locales == null)
                                locales = LocaleListWrapper.EMPTY;
                        }
                        // Stored tags from LocaleStorage are pushed only when the system holds no
                        // app locales, so locales already set there are not overwritten.
                        if (locales.impl.isEmpty())
                        {
                            String stored = LocaleStorage.readLocales(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null)
                                LocaleManagerHelper.setApplicationLocales(systemService, LocaleListHelper.forLanguageTags(stored));
                        }
                        context.getPackageManager().setComponentEnabledSetting(holderService, 1, 1);
                    }
                }
                // Set on every path through this case, including old API levels and an
                // already-enabled holder.
                ActivityDelegate.localesSynced = true;
                break;
            }
            case 3: {
                int i = AppUpdateReceiver.DEFAULT_FLAG;
                // The toggle update (id 5) goes to the background executor while widgets refresh
                // on the calling thread.
                executor.BackgroundExecutor.execute(new StartupTask(context, 5));
                NoteWidget.updateAllWidgets(context.getApplicationContext());
                break;
            }
            case 4: {
                int i = NoteWidget.DEFAULT_ID;
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                // A null manager skips every family. Otherwise each family fetches its manager and
                // its own widget ids, so a family with no widgets gets an empty array.
                if (manager != null)
                {
                    NoteWidget.updateWidgets(context, manager, manager.getAppWidgetIds(new ComponentName(context, NoteWidget.class)));
                    AppWidgetManager smallManager = AppWidgetManager.getInstance(context);
                    if (smallManager != null)
                    {
                        NoteSmallWidget.updateWidgets(context, smallManager, smallManager.getAppWidgetIds(new ComponentName(context, NoteSmallWidget.class)));
                    }
                    AppWidgetManager stickersManager = AppWidgetManager.getInstance(context);
                    if (stickersManager != null)
                    {
                        for (int widgetId : stickersManager.getAppWidgetIds(new ComponentName(context, WidgetStickers.class)))
                        {
                            // Sticker widgets update one id at a time: regular ones with
                            // widget_sticker, small ones with widget_sticker_small. The small ones
                            // update only when the sticker manager was non-null.
                            StickerWidgetUpdater.updateWidget(context, stickersManager, widgetId, R.layout.widget_sticker);
                        }
                        AppWidgetManager smallStickersManager = AppWidgetManager.getInstance(context);
                        if (smallStickersManager != null)
                        {
                            for (int widgetId : smallStickersManager.getAppWidgetIds(new ComponentName(context, SmallWidgetStickers.class)))
                            {
                                StickerWidgetUpdater.updateWidget(context, smallStickersManager, widgetId, R.layout.widget_sticker_small);
                            }
                        }
                    }
                    AppWidgetManager toolbarManager = AppWidgetManager.getInstance(context);
                    if (toolbarManager != null)
                    {
                        WidgetToolBar.updateWidgets(context, toolbarManager, toolbarManager.getAppWidgetIds(new ComponentName(context, WidgetToolBar.class)));
                    }
                }
                break;
            }
            case 5: {
                try {
                    // Same pattern as updateActiveService: an unknown authority throws
                    // IllegalArgumentException, which is printed and ignored.
                    context.getContentResolver().call(Uri.parse("content://" + ToggleProvider.AUTHORITY), "METHOD_UPDATE_TOGGLE", null, null);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 6: {
                // Core size 0, at most 1 thread, zero keep-alive and an unbounded queue: one
                // worker is started for task 7 and may end once idle. The executor itself is not
                // kept.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new StartupTask(context, 7));
                break;
            }
            default: {
                // Any other id, including the 7 that case 6 schedules, writes the profile on
                // whichever thread runs it.
                profile.ProfileWriter.writeProfile(context, new o.a_2(1), profile.ProfileWriter.DEFAULT_CALLBACK, false);
                break;
            }
        }
    }
}
