/*
 * Holds one untyped delegate and forwards each method to it, casting it to whatever type that
 * method needs. The constructor used decides what the delegate is, so an instance can only serve
 * the methods whose cast matches it; the others throw on the cast. Beyond plain forwarding, the
 * class writes a byte body to JSON, fits a content view and a status guard view to window insets,
 * reads string, int, JSON and localized values from a Bundle with a fallback key prefix, reports
 * backup failures and reads a JSON file. The mutable delegate field is the only state, and f() is
 * the only method that fills a null delegate.
 */
package app.notes

import N4.A0_2
import N4.N_2
import N4.S_2
import N4.j0_2
import N4.y0_2
import N4.z1_2

import O.G_2
import O.Q_2
import O.p_2
import O.v0_2

import V7.y_2

import X.s_2

import android.content.ClipData
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.view.ContentInfo
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import com.dalmelin.notepad.R
import com.dalmelin.notepad.backup.BackupActivity
import com.dalmelin.notepad.backup.BackupException
import com.dalmelin.notepad.home.notelist.adapter.AbsNoteListAdapter
import com.google.android.gms.internal.ads.zzfpa
import com.google.android.gms.internal.ads.zzgch

import g.C_2
import g.v_2

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.MissingFormatArgumentException

import kotlin.coroutines.coroutineContext

import m1.o_2

import n.d1
import n.g1_2
import n.h1_2

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Each override reads the same delegate field under a different type, so one instance fits only
 * the interfaces whose expected delegate type it actually holds.
 */
class SyncTask : E1.d_2, S1.a_2, L7.b_2, S_2, O.c_2, zzfpa, W3.f_2, X5.a_2, zzgch, p_2, m.j_2, H1.a_2 {

    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        setDelegate(delegate)
    }

    /**
     * The value 28 stores an i7.a_2 instance; every other id stores an empty LinkedHashSet, which
     * is what removeRoute expects.
     */
    constructor(id: Int) {
        when (id) {
            28 -> setDelegate(i7.a_2())
            else -> setDelegate(LinkedHashSet<y_2>())
        }
    }

    /**
     * b, e, h and m read the delegate as ContentInfo.Builder, so they work on this instance only
     * if D2.a_2.l returns one.
     */
    constructor(data: ClipData, source: Int) {
        setDelegate(D2.a_2.l(data, source))
    }

    /**
     * Leaves the delegate null; of the methods here only f() handles that, by creating its own
     * delegate.
     */
    constructor()

    @Suppress("NOTHING_TO_INLINE")
    private inline fun setDelegate(o: Any?) {
        delegate = o
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun <reified T> getDelegate(): T = delegate as T

    /**
     * Returns the result of v.v(3) after j0_2.d(v) only when o is null or empty; any non-empty o
     * gives false without touching v.
     */
    fun checkPending(): Boolean = getDelegate<j0_2>().run {
        if (TextUtils.isEmpty(o)) {
            val logger: N_2 = v
            j0_2.d(logger)
            logger.v(3)
        } else {
            false
        }
    }

    @Throws(IOException::class)
    override fun a(output: JsonWriter) {
        W3.g_2.b
        output.name("params").beginObject()

        val bodyBytes: ByteArray = getDelegate<ByteArray>()
        val bodyLength = bodyBytes.size
        // Flag 0 is Base64.DEFAULT, which inserts line breaks, and the digest below is taken over
        // this same text.
        val bodyText = Base64.encodeToString(bodyBytes, 0)
        // The threshold tests the raw byte count, not the longer Base64 length.
        if (bodyLength < 10000) {
            output.name("body")
                .value(bodyText)
        } else {
            val bodyDigest = W3.d_2.d(bodyText, "MD5")
            // A null digest drops both body fields, leaving only bodylength.
            if (bodyDigest != null) {
                output.name("bodydigest")
                    .value(bodyDigest)
            }
        }

        output.name("bodylength")
            .value(bodyLength.toLong())
        output.endObject()
    }

    override fun b(): O.f_2 = O.f_2(K0.l_2(getDelegate<ContentInfo.Builder>().build()))

    override fun c(menu: m.l_2?, item: MenuItem?): Boolean = false

    override fun d(view: View, insets: v0_2): v0_2 {
        // Kept unchanged so the end can tell whether insetTop was consumed.
        val systemWindowInsetTop = insets.d()
        var insetTop = insets.d()
        var showStatusGuard = false
        getDelegate<v_2>().run {
            val contentView = I
            // Without margin layout params nothing is adjusted, showStatusGuard stays false and
            // any guard is hidden at the end.
            if (contentView != null && contentView.layoutParams is ViewGroup.MarginLayoutParams) {
                var isConsumed = false
                val lastInsetTop = I.layoutParams as ViewGroup.MarginLayoutParams

                if (I.isShown) {
                    // Both scratch rects are created together once and reused on later calls.
                    if (q0 == null) {
                        q0 = Rect()
                        r0 = Rect()
                    }
                    val mTempRect = q0
                    val mTempRect2 = r0
                    // Rect.set takes left, top, right, bottom, so b, d, c and a are read in that
                    // role.
                    mTempRect.set(
                        insets.b(),
                        insets.d(),
                        insets.c(),
                        insets.a()
                    )
                    val group = O_3
                    if (Build.VERSION.SDK_INT >= 29) {
                        h1_2.a
                        g1_2.a(group, mTempRect, mTempRect2)
                    } else {
                        // Looks up View.computeFitSystemWindows once and caches it
                        if (!h1_2.a) {
                            h1_2.a = true
                            // The flag is set before the lookup, so a missing method is looked up
                            // once only and h1_2.b then stays null.
                            try {
                                val method = View::class.java.getDeclaredMethod(
                                    "computeFitSystemWindows",
                                    Rect::class.java,
                                    Rect::class.java
                                )
                                h1_2.b = method
                                if (!method.isAccessible) {
                                    method.isAccessible = true
                                }
                            } catch (e: NoSuchMethodException) {
                                // Not available on this platform version
                            }
                        }
                        val computeFitSystemWindows = h1_2.b
                        if (computeFitSystemWindows != null) {
                            try {
                                // Any failure here leaves mTempRect holding the raw inset values.
                                computeFitSystemWindows.invoke(group, mTempRect, mTempRect2)
                            } catch (e: Exception) {
                                // Best effort only
                            }
                        }
                    }
                    val newInsetTop = mTempRect.top
                    val newInsetLeft = mTempRect.left
                    val newInsetRight = mTempRect.right
                    Q_2.a
                    // The root's left and right insets become the guard's margins, 0 when G_2.a
                    // returns null.
                    val rootInsets = G_2.a(O_3)
                    val leftMargin = rootInsets?.b() ?: 0
                    val rightMargin = rootInsets?.c() ?: 0
                    // isConsumed records a real change so that I.layoutParams is reassigned only
                    // then.
                    if (lastInsetTop.topMargin != newInsetTop || lastInsetTop.leftMargin != newInsetLeft || lastInsetTop.rightMargin != newInsetRight) {
                        isConsumed = true
                        lastInsetTop.topMargin = newInsetTop
                        lastInsetTop.leftMargin = newInsetLeft
                        lastInsetTop.rightMargin = newInsetRight
                    }
                    val context = x
                    // The guard is created once, hidden at first, full width, as tall as the new
                    // top margin. Example: top inset 63 gives a 63-pixel guard at the top of O_3.
                    if (newInsetTop > 0 && Q == null) {
                        Q = View(context)
                        Q!!.visibility = View.GONE
                        val lp = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            lastInsetTop.topMargin,
                            Gravity.TOP or Gravity.LEFT
                        ).apply {
                            this.leftMargin = leftMargin
                            this.rightMargin = rightMargin
                        }
                        O_3.addView(Q, -1, lp)
                    } else if (Q != null) {
                        val lp = Q!!.layoutParams as ViewGroup.MarginLayoutParams

                        if (lp.height != lastInsetTop.topMargin || lp.leftMargin != leftMargin || lp.rightMargin != rightMargin) {
                            lp.height = lastInsetTop.topMargin
                            lp.leftMargin = leftMargin
                            lp.rightMargin = rightMargin
                            Q!!.layoutParams = lp
                        }
                    }

                    showStatusGuard = Q != null
                    // The color is picked only while the guard is not yet visible; a light status
                    // bar flag selects the light guard color.
                    if (showStatusGuard && Q!!.visibility != View.VISIBLE) {
                        Q!!.setBackgroundColor(
                            if ((Q!!.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                                D.h.getColor(context, R.color.abc_decor_view_status_guard_light)
                            } else {
                                D.h.getColor(context, R.color.abc_decor_view_status_guard)
                            }
                        )
                    }

                    // When V is false the guard covers the top inset, so 0 is passed on instead.
                    if (!V && showStatusGuard) {
                        insetTop = 0
                    }
                } else if (lastInsetTop.topMargin != 0) {
                    lastInsetTop.topMargin = 0
                    isConsumed = true
                }
                if (isConsumed) {
                    I.layoutParams = lastInsetTop
                }
            }
            // Runs after the whole block, so every path leaves the guard's visibility in step with
            // showStatusGuard.
            Q?.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }
        // New insets are built only when the top changed; otherwise the given object is passed on.
        return Q_2.i(
            view,
            if (systemWindowInsetTop != insetTop) insets.f(insets.b(), insetTop, insets.c(), insets.a()) else insets
        )
    }

    override fun e(extras: Bundle?) {
        D2.a_2.z(getDelegate<ContentInfo.Builder>(), extras)
    }

    /**
     * Source 5 returns the shared E1.b_2.n; any other source creates an E1.a_2 once, stores it as
     * the delegate and reuses it.
     */
    override fun f(source: Int): E1.c_2 {
        if (source == 5) return E1.b_2.n
        if (delegate == null) delegate = E1.a_2()
        return getDelegate<E1.a_2>()
    }

    override fun g(
        url: String?,
        responseCode: Int,
        cause: IOException?,
        errorResponse: ByteArray?,
        headers: Map<String, List<String>>?
    ) {
        getDelegate<z1_2>().J(url, responseCode, cause, errorResponse, headers)
    }

    override fun h(data: Uri?) {
        D2.a_2.y(getDelegate<ContentInfo.Builder>(), data)
    }

    /**
     * Each of the seven fields is cast to the type o_2 takes; any mismatch throws before o_2 is
     * built.
     */
    override fun i(): Any = getDelegate<d1>().run {
        o_2(
            a as p1.b_2,
            b as p1.b_2,
            c as p1.b_2,
            d as p1.b_2,
            e as m1.l_2,
            f as m1.l_2,
            g as A6.h
        )
    }

    /**
     * When a.a.p() is true the panel is closed; otherwise it is opened only if onPreparePanel
     * accepts the menu.
     */
    override fun j(menu: m.l_2) {
        getDelegate<C_2>().run {
            if (a.a.p()) {
                b.onPanelClosed(108, menu)
            } else if (b.onPreparePanel(0, null, menu)) {
                b.onMenuOpened(108, menu)
            }
        }
    }

    override fun k(params: Bundle?) {
        getDelegate<Q5.c_2>().a("clx", "_ae", params)
    }

    /**
     * m() runs on the wrapped collector even when f throws or the coroutine is cancelled.
     */
    override suspend fun l(collector: L7.c_2) {
        val safeCollector = M7.h(collector, coroutineContext)
        try {
            getDelegate<s_2>().f(safeCollector)
        } finally {
            safeCollector.m()
        }
    }

    override fun m(flags: Int) {
        D2.a_2.x(getDelegate<ContentInfo.Builder>(), flags)
    }

    /** Removes [route] which may have previously failed to be connected. */
    @Synchronized
    fun removeRoute(route: y_2) {
        // Only valid on an instance built with an id other than 28; removing a route that is not
        // in the set changes nothing.
        getDelegate<LinkedHashSet<y_2>>()
            .remove(route)
    }

    /**
     * Accepts "1" or any case of "true". Example: "TRUE" gives true, "yes" or a missing key gives
     * false.
     */
    fun getBoolean(name: String): Boolean = getValue(name).let {
        "1" == it || java.lang.Boolean.parseBoolean(it)
    }

    override fun onAdClicked() {
        getDelegate<AbsNoteListAdapter>().adLoader.onAdClicked()
    }

    /**
     * Missing, empty or unparseable values all give null. Example: "42" gives 42, "4x" gives null.
     */
    fun getInt(name: String): Int? {
        getValue(name).let {
            if (!TextUtils.isEmpty(it)) {
                try {
                    return Integer.parseInt(it)
                } catch (e: NumberFormatException) {
                    stripGcmPrefix(name)
                }
            }
            return null
        }
    }

    fun getJsonArray(name: String): JSONArray? {
        getValue(name).let {
            if (!TextUtils.isEmpty(it)) {
                try {
                    return JSONArray(it)
                } catch (e: JSONException) {
                    stripGcmPrefix(name)
                }
            }
            return null
        }
    }

    /**
     * Lookup order: the key itself, then a string resource named by key_loc_key, formatted with
     * key_loc_args when present. Because getValue applies the prefix fallback,
     * "gcm.n.body_loc_key" can be read from "gcm.notification.body_loc_key".
     */
    fun getLocalizedString(
        resources: Resources,
        packageName: String,
        key: String
    ): String? {
        val value = getValue(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        getValue("${key}_loc_key").let {
            if (!TextUtils.isEmpty(it)) {
                val resourceId: Int = resources.getIdentifier(it, "string", packageName)
                // getIdentifier returns 0 when no such resource exists.
                if (resourceId == 0) {
                    stripGcmPrefix("${key}_loc_key")
                    return null
                }
                // optString turns each element into a string; an empty array gives an empty
                // argument list, which still takes the formatting branch.
                val formatArgs = getJsonArray("${key}_loc_args")?.let { array ->
                    Array<Any?>(array.length()) { array.optString(it) }
                }
                return if (formatArgs == null) {
                    resources.getString(resourceId)
                } else {
                    try {
                        resources.getString(resourceId, *formatArgs)
                    } catch (e: MissingFormatArgumentException) {
                        stripGcmPrefix(key)
                        Arrays.toString(formatArgs)
                        null
                    }
                }
            }
        }
        return null
    }

    /**
     * Reads [name] from the bundle, falling back to the legacy `gcm.notification.` prefix
     * when a `gcm.n.` key is missing and the legacy key is present.
     */
    fun getValue(name: String): String? {
        var msg = name
        // The fallback key is used only when the exact key is absent and the legacy key exists;
        // Bundle.getString gives null for a missing or non-String value.
        if (!getDelegate<Bundle>().containsKey(name) && name.startsWith("gcm.n.")) {
            val legacyName = name.replace("gcm.n.", "gcm.notification.")
            if (getDelegate<Bundle>().containsKey(legacyName)) {
                msg = legacyName
            }
        }
        return getDelegate<Bundle>().getString(msg)
    }

    fun requestSession(sessionEvent: V6.G_2) {
        // The delegate's get() result is cast twice before use; the event is sent with DEFAULT
        // priority.
        getDelegate<t6.b_2>().run {
            ((get() as w3.f_2) as z3.o_2).a(
                "FIREBASE_APPQUALITY_SESSION",
                w3.c_2("json"),
                A2.d_2(this@SyncTask, 14)
            ).o(
                w3.a_2(
                    sessionEvent,
                    w3.d_2.DEFAULT,
                    null
                ),
                V6.o_2(21)
            )
        }
    }

    fun commitPending() {
        getDelegate<androidx.fragment.app.r_2>().r.M()
    }

    /**
     * @param [error] Backup error
     */
    fun showBackupError(error: Exception) {
        // Every failure clears the running flag, hides the progress view and logs the event before
        // a toast is shown.
        getDelegate<BackupActivity>().apply {
            localBackupRunning = false
            localBackupProgress.visibility = View.GONE

            analytics.Analytics.logEvent("LocalBackupFailed")

            // Only BackupException code 1 shows the cancel message. Example: code 2 or an
            // IOException shows restore_backup_error.
            if (error is BackupException && error.code == 1) {
                localBackupRunning = false
                localBackupProgress.visibility = View.GONE
                Toast.makeText(
                    applicationContext,
                    R.string.backup_cancel,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    applicationContext,
                    R.string.restore_backup_error,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    }

    /**
     * Copy of the original bundle that keeps only the keys starting with `google.c.a.`
     * and the `from` key; every other key is removed.
     * */
    fun copyFilteredBundle(): Bundle {
        // Keys are removed from the copy while iterating the original's key set, so that set is
        // never changed during the loop. Example: {from, google.c.a.e, gcm.n.title} becomes {from,
        // google.c.a.e}.
        val copy = Bundle(getDelegate<Bundle>())

        getDelegate<Bundle>().apply {
            keySet().forEach { key ->
                if (!key.startsWith("google.c.a.") && key != "from") {
                    copy.remove(key)
                }
            }
        }

        return copy
    }

    /**
     * Queues a start request while the owner is not ready; otherwise starts the
     * registered `AppScreen` entry when it has no pending items.
     * */
    fun registerAppScreen(context: Context) {
        getDelegate<X1.b_2>().apply {
            if (!(a)) {
                // The queued item keeps both the given context and this SyncTask.
                b.add(Z1.d_2(0).apply {
                    b = context
                    c = this@SyncTask
                })
            } else if (e && d.get("AppScreen") != null) {
                (d.get("AppScreen") as Z1.c_2).apply {
                    val applicationContext = context.applicationContext
                    // Inside this apply, e resolves to the Z1.c_2 entry's own e, not the outer
                    // one.
                    e.size
                    if (e.isEmpty()) {
                        c(applicationContext)
                    }
                }
            }
        }
    }

    /**
     * Create a new [JSONObject] instance, containing the file's contents
     *
     *
     * Return `null` if an exception occurs
     */
    fun readJsonFile(): JSONObject? {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        var fis: FileInputStream? = null
        // A missing file or any exception while opening or parsing gives null; fis is handed to
        // Z5.g_2.b even when it was never opened.
        return try {
            getDelegate<File>().run {
                if (exists()) {
                    fis = FileInputStream(this)
                    JSONObject(Z5.g_2.i(fis))
                } else {
                    Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
                    null
                }
            }
        } catch (e: Exception) {
            null
        } finally {
            Z5.g_2.b(fis)
        }
    }

    override fun zza(code: Int, startTime: Long) {
        // Elapsed time is now minus startTime in milliseconds. Example: start 1000, now 1250
        // reports 250.
        getDelegate<R3.f_2>().u.zzd(code, System.currentTimeMillis() - startTime)
    }

    override fun zzb(code: Int, startTime: Long, reason: String?) {
        getDelegate<R3.f_2>().u.zze(code, System.currentTimeMillis() - startTime, reason)
    }

    /**
     * Builds a "BANNER" request with an empty Bundle on the delegate and returns zzb() of it.
     */
    override fun zza(): L5.b_2 = getDelegate<c4.k>().run { n(o, null, "BANNER", null, null, 0, null, Bundle(), null).zzb() }

    companion object {

        @JvmStatic
        fun stripGcmPrefix(key: String) {
            if (key.startsWith("gcm.n.")) {
                key.substring("gcm.n.".length)
            }
        }

        /**
         * Create a [SyncTask] wrapping the value parsed from a one-character [string].
         *
         * Any other input, including an empty one, yields [A0_2.UNINITIALIZED].
         */
        @JvmStatic
        fun fromString(string: String?): SyncTask {
            // Only a string of exactly one character is parsed. Example: "x" passes 'x' to y0_2.e;
            // null, "" or "ab" give UNINITIALIZED.
            val value = if (!TextUtils.isEmpty(string) && string!!.length <= 1) {
                y0_2.e(string[0])
            } else {
                A0_2.UNINITIALIZED
            }

            return SyncTask(value)
        }

        /**
         * Determine if [Bundle] has the notification flag set
         *
         * The flag is set if `gcm.n.e`, or its legacy form `gcm.notification.e`, equals "1"
         *
         * @param data Bundle to check
         * @return true if the flag is set, false otherwise
         */
        @JvmStatic
        fun hasNotificationFlag(data: Bundle): Boolean {
            // The value must be exactly "1", so "true" does not count here, unlike getBoolean; the
            // legacy key is checked only when the new one is not "1".
            return "1" == data?.getString("gcm.n.e") || "1" == data?.getString("gcm.n.e".replace(
                "gcm.n.",
                "gcm.notification."
            )
            )
        }

    }

}
