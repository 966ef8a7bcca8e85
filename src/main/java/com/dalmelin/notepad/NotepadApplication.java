/*
 * Application class that builds feature modules from its ModuleList annotation, filtered by
 * process and ordered with dependencies first, and forwards lifecycle calls to them.
 * attachBaseContext attaches the context, records the first-open time, builds the list and calls
 * onAttach on each module, then runs DexInstaller when needed and sets the billing task's primary
 * config. onCreate sets up the event bus, language, SDKs and night mode, runs each module's
 * onAppCreate, then starts process-specific work and swaps in a crash-guard instrumentation. The
 * module list is built once and cached.
 */
package com.dalmelin.notepad;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;

import app.startup2.BillingTask;
import app.startup2.ActiveProcessConfig;

import common.Prefs;
import crash.CrashReporter;

import analytics.Analytics;

import common.AppPrefs;

import util.DimenUtil;

import androidx.appcompat.app.AppCompatDelegate;

import app.framework.AppModule;
import app.framework.ModuleAnnotation;
import app.framework.ModuleList;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.listener.NotepadSettingsListener;

import org.greenrobot.eventbus.EventBus;

import eventindex.SubscriberIndex;

import splash.CrashGuardInstrumentation;

import consent.ConsentStore;
import consent.PublisherConsent;

import app.module.ActiveIabModule;
import app.module.AdsModule;
import app.module.BackupModule;
import app.module.IabModule;
import app.module.JobsModule;
import app.module.PasswordModule;
import modules.ProviderModule;
import app.module.SettingsModule;

import appopen.AppOpenModule;

import app.storage.DatabaseHolder;
import app.storage.NotesDatabase;

import dex.DexInstaller;

import init.SdkInitializer;

import executor.BackgroundExecutor;

import app.startup.StartupTask;

import checks.PackageCheckAction;

@ModuleList({
        PasswordModule.class,
        IabModule.class,
        ActiveIabModule.class,
        AdsModule.class,
        JobsModule.class,
        ProviderModule.class,
        SettingsModule.class,
        BackupModule.class,
        AppOpenModule.class
})
public class NotepadApplication extends Application {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PublisherConsent config;
    public ArrayList modules;

    public static NotepadApplication instance;

    // Depth-first walk: each dependency is added before the module that needs it, and a class
    // already in the list is skipped, so every module appears once. Dependencies without
    // ModuleAnnotation are ignored. A dependency cycle only ends because the first visited class is
    // added after its dependencies.
    public static void addWithDependencies(Class clz, ModuleAnnotation annotation, ArrayList modules, String log) {
        // A class seen earlier, as a root or as another module's dependency, returns here, so a
        // module reachable twice still appears once.
        if (modules.contains(clz)) {
            annotation.name();
            return;
        }
        annotation.name();
        // Example: X lists Y in dependent and Y is not yet listed; the recursive call adds Y, then
        // X is added at the end, giving [Y, X].
        for (Class c : annotation.dependent()) {
            ModuleAnnotation a = (ModuleAnnotation) c.getAnnotation(ModuleAnnotation.class);
            if (a != null) {
                addWithDependencies(c, a, modules, log + "---");
            }
        }
        modules.add(clz);
    }

    public final void attachModules(Context base) {
        NotepadApplication.instance = this;
        // Runs before getModules below, which passes this Application to Analytics.getProcessName.
        super.attachBaseContext(base);
        SharedPreferences sp = base.getSharedPreferences("app_version", Context.MODE_PRIVATE);
        // Written only on a launch with no stored value; later launches keep the original time.
        if (!sp.contains("PREF_KEY_FIRST_OPEN_TIME")) {
            SharedPreferences.Editor edit = sp.edit();
            edit.putLong("PREF_KEY_FIRST_OPEN_TIME", System.currentTimeMillis());
            edit.apply();
        }
        // This first call to getModules builds and caches the list, so module order is fixed from
        // attach onward.
        for (AppModule module : (List<AppModule>) getModules()) {
            module.onAttach();
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        attachModules(base);
        // Dex installation runs only when DexInstaller.vmSupported is false, after the modules
        // have attached.
        if (!DexInstaller.vmSupported) {
            ApplicationInfo applicationInfo;
            // A RuntimeException from getApplicationInfo skips installation; any other failure is
            // rethrown as a RuntimeException carrying its message, which stops application start.
            try {
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException runtimeException) {
                    applicationInfo = null;
                }
                if (applicationInfo != null) {
                    DexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                }
            } catch (Exception e) {
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        final ActiveProcessConfig build;
        build = new ActiveProcessConfig(2000L, true, true);
        BillingTask.getInstance().primary = build;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        dispatchConfigChanged(newConfig);
        DimenUtil.cachedWidth = -1;
        DimenUtil.cachedHeight = -1;
    }

    public final void dispatchConfigChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (AppModule module : (List<AppModule>) getModules()) {
            module.getClass();
        }
    }

    @Override
    public final void onCreate() {
        boolean consented = ConsentStore.consented;

        // Done first in onCreate, so the default bus exists before the modules are created.
        EventBus.builder().addIndex(new SubscriberIndex()).installDefaultEventBus();
        AppPrefs.applyLanguage(this);

        String processName = Analytics.getProcessName(this);
        SdkInitializer.init(this);
        // Night mode comes from stored settings, defaulting to -1, AppCompat's follow-system mode.
        AppCompatDelegate.setDefaultNightMode(Prefs.getInt(-1, "note_settings_preferences", "settings_dark_mode"));

        // Runs super.onCreate and each module's onAppCreate in dependency order, before StrictMode
        // and the process-specific setup.
        dispatchCreate();

        if (Build.VERSION.SDK_INT >= 24) {
            // Sets a VM policy that detects only file URI exposure, replacing the current VM
            // policy; skipped below API 24.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            builder.detectFileUriExposure();
            StrictMode.setVmPolicy(builder.build());
        }

        // Main process: registers the settings listener and starts StartupTask on the background
        // executor. The ':active' process registers only the listener; any other process, or an
        // empty process name, gets neither.
        if (!TextUtils.isEmpty(processName) && processName.equals(this.getPackageName())) {
            int dbVersion = NotesDatabase.version;
            NotesDatabase db = DatabaseHolder.instance;
            ConsentStore.addListener(new NotepadSettingsListener(this, 1));
            BackgroundExecutor.execute(new StartupTask(this, 2));
        } else if (!TextUtils.isEmpty(processName) && processName.equals(getPackageName() + ":active")) {
            ConsentStore.addListener(new NotepadSettingsListener(this, 1));
        }

        // Replaces the ActivityThread's mInstrumentation with CrashGuardInstrumentation through
        // reflection on hidden framework members; any failure is printed and reported to
        // CrashReporter, and start continues with the existing instrumentation.
        try {
            CrashGuardInstrumentation crashGuardInstrumentation = new CrashGuardInstrumentation();

            Method mThreadPost = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentActivityThread");
            Object mCurrentActivityThread = mThreadPost.invoke(null); //执行此静态方法，拿到当前使用的ActivityThread

            if (mCurrentActivityThread != null) {
                Class mCurrentActivityThreadClazz = mCurrentActivityThread.getClass(); //ActivityThread
                Field f = mCurrentActivityThreadClazz.getDeclaredField("mInstrumentation");  //获取成员属性

                f.setAccessible(true);
                f.set(mCurrentActivityThread, crashGuardInstrumentation); //重新设置
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().report(e);
        }

        String packageName = getPackageName();

        // When the running package name differs from this literal, logs 'PackageDiff' and posts
        // PackageCheckAction(10) to run after 2000 ms on the main handler.
        if (!TextUtils.isEmpty(packageName) && !packageName.equals("com.dalmelin.notepad.easy.fast.note")) {
            Analytics.logEvent("PackageDiff");
            mainHandler.postDelayed(
                    new PackageCheckAction(10), 2000L);
        }

    }

    public final void dispatchCreate() {
        super.onCreate();
        for (AppModule module : (List<AppModule>) getModules()) {
            long startTime = System.currentTimeMillis();
            module.getClass();
            // Modules are called in list order, so a dependency's onAppCreate runs before those of
            // the modules that need it.
            module.onAppCreate(this);
            long endTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        for (AppModule module : (List<AppModule>) getModules()) {
            module.onLowMemory();
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        for (AppModule module : (List<AppModule>) getModules()) {
            module.getClass();
        }
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        for (AppModule module : (List<AppModule>) getModules()) {
            module.getClass();
        }
    }

    // Builds the list once: listed classes without ModuleAnnotation are skipped, each remaining
    // class is checked against its process filter, kept classes are flattened with their
    // dependencies, then each is instantiated.
    public final List getModules() {
        if (this.modules == null) {
            this.modules = new ArrayList();
            ModuleList moduleAnnotation = (ModuleList) getClass().getAnnotation(ModuleList.class);
            ArrayList flattenModuleClasses = new ArrayList();
            if (moduleAnnotation != null) {
                Class[] modules = moduleAnnotation.value();
                for (Class clz : modules) {
                    ModuleAnnotation annotation = (ModuleAnnotation) clz.getAnnotation(ModuleAnnotation.class);
                    if (annotation != null) {
                        boolean valid = true;
                        annotation.name();
                        // An empty process array means the module is kept in every process.
                        if (annotation.process().length != 0) {
                            String processName = Analytics.getProcessName(this);
                            valid = false;
                            for (String p : annotation.process()) {
                                // Entries match three ways: 'package' matches the main process,
                                // whose name equals the package name; an exact name matches; and a
                                // ':suffix' entry matches the text after the last colon. Example:
                                // for process 'pkg:active', the entry ':active' matches because
                                // substring(1) gives 'active'.
                                if ("package".equals(p) && processName.equals(this.getPackageName())) {
                                    valid = true;
                                } else if (processName.equals(p)) {
                                    valid = true;
                                } else if (p.startsWith(":") && processName.contains(":")) {
                                    int i = processName.lastIndexOf(":");
                                    if (p.substring(1).equals(processName.substring(i + 1))) {
                                        valid = true;
                                    }
                                }
                                if (valid) {
                                    break;
                                }
                            }
                        }
                        if (valid) {
                            annotation.name();
                            // Dependencies are added even when their own process filter would
                            // exclude them, since addWithDependencies does not check process.
                            addWithDependencies(clz, annotation, flattenModuleClasses, "");
                        }
                    }
                }
            }
            Iterator it = flattenModuleClasses.iterator();
            while (it.hasNext()) {
                Class clz2 = (Class) it.next();
                try {
                    clz2.getClass();
                    // newInstance needs an accessible no-argument constructor; a class that fails
                    // to instantiate is printed and left out, while the rest still load.
                    this.modules.add((AppModule) clz2.newInstance());
                } catch (IllegalAccessException | InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }
        return this.modules;
    }
}
