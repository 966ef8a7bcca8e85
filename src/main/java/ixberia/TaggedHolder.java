/*
 * One holder class serves many unrelated callback roles: the constructor fixes `kind`, and each
 * method casts `target` to the type its role needs and delegates to it. A method called on a
 * holder built for another role therefore fails with ClassCastException. The roles include
 * wrapping a ContentInfo, handling ad signal-generation results, measurement event logging,
 * applying window insets to a CoordinatorLayout, bridging WebView messages, reporting
 * backup-restore failures, handling permission results, providing values, holding ad test settings
 * and recording crashes. Only toString, get and logEvent branch on `kind`; every other method
 * relies on the type stored in `target`.
 */
package ixberia;

import measurement.AppMeasurementClient;
import measurement.MeasurementCore;
import measurement.EventLogger;
import measurement.MeasurementHost;

import viewcompat.ViewCompat;
import viewcompat.InsetsCompat;
import androidx.core.view.WindowInsetsCompat;
import viewcompat.ScrollingListener;
import androidx.core.view.OnApplyWindowInsetsListener;

import tasks.Task;
import tasks.TaskListener;
import tasks.TaskRunner;
import util.Preconditions;

import adsclient.TestDeviceSettings;

import S3.t_2;

import adsinternal.AdsBuild;

import adslog.AdLogger;

import adsruntime.AdsRuntime;

import datastore.ContentInfoHolder;
import datastore.DataSource;

import datastoreops.DataUpdate;

import flows.DataSnapshot;

import function.CoroutineLambda;

import coroutine.Continuation;

import crashlytics.CrashlyticsController;
import crashlytics.Tasks;
import crashlytics.UncaughtExceptionTask;

import crashsettings.CrashContext;

import signals.AdSignalResult;
import signals.SignalGenerator;

import callbacks.Disposable;

import viewholders.ViewHolderCallback;

import logging.LogSink;

import results.Sink;

import coordinator.ChildLayoutParams;

import providers.Resource;

import holders.ResourceHolder;

import sync.SyncTask;

import analytics.Analytics;

import measurementtasks.LogEventTask;

import packageinfo.PackageInfoProvider;
import packageinfo.PackageManagers;

import boundary.ResultKt;

import handlers.HandlerCompat;

import connections.Ticker;

import scheduling.TaskScheduler;

import compat.ActivityStarter;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.E_2;
import androidx.fragment.app.H_2;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.backup.BackupActivity;
import com.dalmelin.notepad.backup.BackupException;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.zzaqf;
import com.google.android.gms.internal.ads.zzaqk;
import com.google.android.gms.internal.ads.zzbct;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzcai;
import com.google.android.gms.internal.ads.zzgcx;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import appevents.AppEventListener;
import appevents.Reporter;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import webview.WebMessageCallback;
import webview.WebMessageCompat;

public final class TaggedHolder
        implements WebMessageListenerBoundaryInterface, ScrollingListener, Disposable,
                   ViewHolderCallback, OnApplyWindowInsetsListener, TaskListener, LogSink,
                   zzaqf, ContentInfoHolder, Sink, zzgcx, AppEventListener, Reporter {
    /**
     * Set once per constructor. Values seen in this class include 3, 4, 6, 8, 9, 10, 12, 17 and
     * 18, and constructors not given a kind choose one themselves.
     */
    public final int kind;
    /**
     * Not final: most constructors fill it, but the (int, boolean) constructor leaves it null for
     * the caller to assign, as onPostMessage does for port holders.
     */
    public Object target;

    /**
     * Kind 12 is the only kind toString renders specially; a null ContentInfo is rejected here
     * rather than at first use.
     */
    public TaggedHolder(ContentInfo contentInfoCompat) {
        this.kind = 12;
        Objects.requireNonNull(contentInfoCompat);
        this.target = contentInfoCompat;
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public String toString() {
        // All kinds except 12 fall back to the default Object string.
        switch (this.kind) {
            case 12:
                return "ContentInfoCompat{" + this.target + "}";
        }
        return super.toString();
    }

    @Override
    public void zza(Throwable error) {
        AdsRuntime runtime = AdsRuntime.instance;
        runtime.errorReporter.zzw(error, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        SignalGenerator generator = (SignalGenerator) this.target;
        AtomicInteger attempts = generator.attemptCount;
        AdLogger.logEvent(generator.eventLogger, "sgf", new Pair<>("sgf_reason", error.getMessage()), new Pair<>("se", "query_g"), new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString(attempts.get())));
        int version = AdsBuild.version;
        AdLogger.logFailure();
        zzbct flag = zzbdc.zzjV;
        t_2 bootstrap = t_2.d;
        // getAndIncrement compares the value before the increment. With a limit of 3, attempts at
        // 0, 1 and 2 retry and the counter ends at 3, after which no retry happens; once the
        // success path sets initialized, no retry happens either.
        if (((Boolean) bootstrap.c.zzb(flag)).booleanValue() && !generator.initialized.get() && attempts.getAndIncrement() < ((Integer) bootstrap.c.zzb(zzbdc.zzjW)).intValue()) {
            generator.retry();
        }
    }

    @Override
    public void zza(zzaqk response) {
        ((zzcai) this.target).zzd(response);
    }

    /**
     * Expects target to be a MeasurementCore. It returns true only when the com.android.vending
     * package reports a versionCode of at least 80837300. A missing provider, or any exception
     * during the lookup such as an absent package, logs a warning and yields false.
     */
    public boolean isPlayStoreCompatible() {
        MeasurementCore core = (MeasurementCore) this.target;
        try {
            PackageInfoProvider provider = PackageManagers.from(core.context);
            if (provider == null) {
                EventLogger logger = core.logger;
                // The logger is checked for initialization before each use, both here and in the
                // catch block.
                MeasurementCore.checkInitialized(logger);
                logger.warn.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            return provider.getPackageInfo(128, "com.android.vending").versionCode >= 80837300;
        } catch (Exception exception) {
            EventLogger logger = core.logger;
            MeasurementCore.checkInitialized(logger);
            logger.warn.log("Failed to retrieve Play Store version for Install Referrer", exception);
            return false;
        }
    }

    @Override
    public void zzb(Object obj) {
        AdSignalResult signalResult = (AdSignalResult) obj;
        int version = AdsBuild.version;
        AdLogger.debug("Initialized webview successfully for SDKCore.");
        if (((Boolean) t_2.d.c.zzb(zzbdc.zzjV)).booleanValue()) {
            SignalGenerator generator = (SignalGenerator) this.target;
            AdLogger.logEvent(generator.eventLogger, "sgs", new Pair<>("se", "query_g"), new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString(generator.attemptCount.get())));
            generator.initialized.set(true);
        }
    }

    /**
     * Leaves target null; the boolean argument is not read.
     */
    public TaggedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public TaggedHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores the host's core, not the host itself, so methods casting target to MeasurementCore
     * work with this kind 9 holder.
     */
    public TaggedHolder(MeasurementHost host) {
        this.kind = 9;
        this.target = host.core;
    }

    /**
     * Kind 8 builds an asynchronous main-thread Handler, kind 17 a Ticker on the shared scheduler,
     * and any other kind a TestDeviceSettings preloaded with one test device id that storeAdBundle
     * can later remove.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerCompat.createAsync(mainLooper);
                } else {
                    // Older platforms only expose the asynchronous handler through a hidden constructor.
                    try {
                        // If the hidden constructor is missing or inaccessible, an ordinary
                        // synchronous Handler is used instead. An exception thrown inside the
                        // constructor is unwrapped and rethrown as is when unchecked, or wrapped
                        // in RuntimeException otherwise.
                        handler = (Handler) Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                return;
            case 17:
                this.target = new Ticker(TaskScheduler.shared);
                return;
            default:
                TestDeviceSettings settings = new TestDeviceSettings();
                this.target = settings;
                settings.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
        }
    }

    /**
     * Kind 18 holds the application's manifest metadata Bundle; any other kind holds the
     * "com.google.android.gms.appid" SharedPreferences.
     */
    public TaggedHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                Bundle bundle;
                try {
                    // 128 is PackageManager.GET_META_DATA, without which metaData is not filled
                    // in.
                    bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                } catch (PackageManager.NameNotFoundException e) {
                    // The own package should always resolve; if not, the checked exception escapes
                    // unchecked, and the throw keyword tells the compiler the branch ends.
                    throw sneakyThrow(e);
                }
                if (bundle == null) {
                    // A manifest without metadata still gives a non-null target, so readers never
                    // see null.
                    bundle = Bundle.EMPTY;
                }
                this.target = bundle;
                return;
            default:
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
                this.target = sharedPreferences;
                File file = new File(ActivityStarter.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup");
                // A missing marker file means the preferences were restored from a backup, so they are cleared.
                if (!file.exists()) {
                    try {
                        // createNewFile returns true only for the call that actually made the
                        // marker, so a restored set of preferences is cleared at most once per
                        // missing marker. An IOException skips the clearing and leaves the
                        // preferences as they are.
                        if (file.createNewFile()) {
                            boolean empty;
                            // Same monitor as clearPreferences, so reading and clearing do not
                            // interleave.
                            synchronized (this) {
                                empty = sharedPreferences.getAll().isEmpty();
                            }
                            if (!empty) {
                                clearPreferences();
                            }
                        }
                    } catch (IOException e) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            e.getMessage();
                        }
                    }
                }
                return;
        }
    }

    /**
     * commit writes synchronously before returning, so callers see the cleared state at once.
     */
    public synchronized void clearPreferences() {
        ((SharedPreferences) this.target).edit().clear().commit();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        boolean willNotDraw = true;
        // Objects.equals also covers the first call, when nothing is stored yet.
        if (!Objects.equals(coordinatorLayout.A_3, insets)) {
            coordinatorLayout.A_3 = insets;
            // A top inset of, say, 63 sets B true and forces willNotDraw false, so the layout
            // draws even with no background; zero top inset and no background let it skip drawing.
            boolean hasTopInset = insets.getTopInset() > 0;
            coordinatorLayout.B = hasTopInset;
            if (hasTopInset || coordinatorLayout.getBackground() != null) {
                willNotDraw = false;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            InsetsCompat impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                int i = 0;
                while (true) {
                    if (i >= childCount) {
                        break;
                    }
                    View child = coordinatorLayout.getChildAt(i);
                    WeakHashMap viewMap = ViewCompat.viewMap;
                    if (child.getFitsSystemWindows() && ((ChildLayoutParams) child.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                    i++;
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean isMainFrame, InvocationHandler replyHandler) {
        WebMessageBoundaryInterface message = (WebMessageBoundaryInterface) ResultKt.cast(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = message.getPorts();
        TaggedHolder[] portHolders = new TaggedHolder[ports.length];
        for (int i = 0; i < ports.length; i++) {
            TaggedHolder portHolder = new TaggedHolder(6, false);
            portHolder.target = (WebMessagePortBoundaryInterface) ResultKt.cast(WebMessagePortBoundaryInterface.class, ports[i]);
            portHolders[i] = portHolder;
        }
        WebMessageCompat webMessageCompat = null;
        // With array-buffer support, payload type 0 becomes a string message and type 1 an
        // array-buffer message. Any other type leaves the message null, so nothing is delivered.
        // Without that support, the legacy string data is used.
        if (FeatureSupport.messageArrayBuffer.isEnabledOnDevice()) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) ResultKt.cast(WebMessagePayloadBoundaryInterface.class, message.getMessagePayload());
            int type = payload.getType();
            if (type == 0) {
                webMessageCompat = new WebMessageCompat(payload.getAsString());
            } else if (type == 1) {
                webMessageCompat = new WebMessageCompat(payload.getAsArrayBuffer());
            }
        } else {
            webMessageCompat = new WebMessageCompat(message.getData());
        }
        if (webMessageCompat != null) {
            JsReplyProxyBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) ResultKt.cast(JsReplyProxyBoundaryInterface.class, replyHandler);
            ((WebMessageCallback) this.target).onPostMessage(webView, webMessageCompat, uri, isMainFrame, (ReplyProxyImpl) replyProxy.getOrCreatePeer(new PeerFactory(replyProxy, 0)));
        }
    }

    /**
     * Clears the running flag and hides the progress bar before showing any message, so the screen
     * is never left in a loading state. BackupException code 2 shows the invalid-file text and
     * code 3 the damaged-file text; other codes show nothing, and any other exception shows the
     * generic failure text.
     */
    public void onRestoreFailed(Exception exception) {
        BackupActivity activity = (BackupActivity) this.target;
        activity.localBackupRunning = false;
        activity.loadingProgress.setVisibility(View.GONE);
        Analytics.logEvent("LocalRestoreFailed");
        if (exception instanceof BackupException) {
            BackupException backupException = (BackupException) exception;
            if (backupException.getCode() == 2) {
                Toast.makeText(activity.getApplicationContext(), R.string.backup_file_invalid, Toast.LENGTH_LONG).show();
            } else if (backupException.getCode() == 3) {
                Toast.makeText(activity.getApplicationContext(), R.string.backup_file_damaged, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.action_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public DataSnapshot getData() {
        return ((DataSource) this.target).dataFlow;
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public void onPermissionsResult(Object obj) {
        Map map = (Map) obj;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList results = new ArrayList(map.values());
        int[] grantResults = new int[results.size()];
        for (int i = 0; i < results.size(); i++) {
            grantResults[i] = ((Boolean) results.get(i)).booleanValue() ? 0 : -1;
        }
        H_2 fragmentManager = (H_2) this.target;
        E_2 launchedFragment = (E_2) fragmentManager.C.pollFirst();
        if (launchedFragment != null) {
            fragmentManager.c.g(launchedFragment.n);
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 3:
                return this.target;
            case 4:
                Resource resource = (Resource) ((ResourceHolder) this.target).value;
                Preconditions.checkNotNull(resource, "Argument must not be null");
                return resource;
            default:
                String packageName = ((Context) ((TaggedHolder) this.target).target).getPackageName();
                if (packageName == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
        }
    }

    /**
     * Expects the TestDeviceSettings built by the single-int constructor. The bundle is stored
     * under the adapter's class name and must not be null. When it sets "_emulatorLiveAds" true,
     * the preloaded test device id is removed.
     */
    public void storeAdBundle(Bundle bundle) {
        TestDeviceSettings settings = (TestDeviceSettings) this.target;
        Objects.requireNonNull(settings);
        String name = AdMobAdapter.class.getName();
        settings.extras.putBundle(name, bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            settings.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    @Override
    public Object invokeWith(CoroutineLambda transform, Continuation continuation) {
        return ((DataSource) this.target).update(new DataUpdate(transform, null), continuation);
    }

    /**
     * Holding the controller's monitor means concurrent uncaught exceptions are handled one at a
     * time. Each is stamped with the current time, queued on the worker, and awaited before the
     * lock is released.
     */
    public void recordUncaughtException(CrashContext crashContext, Thread thread, Throwable throwable) {
        CrashlyticsController controller = (CrashlyticsController) this.target;
        synchronized (controller) {
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.worker.queue.submit(new UncaughtExceptionTask(controller, currentTimeMillis, throwable, thread, crashContext));
            // Blocks until the crash has been handled; failures are ignored.
            try {
                Tasks.await(task);
            } catch (Exception exception) {
            }
        }
    }

    /**
     * Kind 10 expects an AppMeasurementClient: an empty appId logs an "_err" event with origin
     * "auto" at the current time, and a non-empty one throws IllegalStateException. Other kinds
     * expect a MeasurementHost: an empty appId logs an error when a core exists and otherwise
     * drops the event silently; a known appId posts a LogEventTask through zzl().
     */
    public void logEvent(String appId, String eventName, Bundle bundle) {
        if (this.kind != 10) {
            boolean isEmpty = TextUtils.isEmpty(appId);
            Object obj = this.target;
            if (isEmpty) {
                MeasurementCore core = ((MeasurementHost) obj).core;
                if (core != null) {
                    EventLogger logger = core.logger;
                    MeasurementCore.checkInitialized(logger);
                    logger.error.log("AppId not known when logging event", eventName);
                    return;
                }
                return;
            }
            ((MeasurementHost) obj).zzl().post(new LogEventTask(this, appId, eventName, bundle));
        } else if (TextUtils.isEmpty(appId)) {
            ((MeasurementCore) ((AppMeasurementClient) this.target).core).clock.getClass();
            AppMeasurementClient client = (AppMeasurementClient) this.target;
            client.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
        } else {
            ((MeasurementCore) ((AppMeasurementClient) this.target).core).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ((TaskRunner) ((SyncTask) this.target).runner).completion.finish();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception propagates unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
