/*
 * Keeps one billing client connection and a cache of purchased product ids read from shared
 * preferences. Work is passed to executeWhenConnected, which runs it at once when connected,
 * queues it while a connection is starting, or starts a connection with the work handed to the
 * connection listener. Purchase updates with code 0 send two startup tasks through the same path.
 * Because the fields are lateinit, init must run before any other method; the shared instance
 * calls it on first access.
 */
package app.billing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.dalmelin.notepad.NotepadApplication
import h1.i_2
import purchase.ProductDetailsCallback
import app.messaging.CallbackTask
import org.json.JSONArray
import org.json.JSONException
import app.startup2.BillingTask
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class BillingManager {
    lateinit var application: Application
    lateinit var billingClient: BillingClient
    lateinit var prefs: SharedPreferences
    @JvmField var connected = false
    @JvmField var connecting = false
    var ready = false
    /**
     * Receives callbacks that arrive while a connection attempt is in progress.
     */
    @JvmField val pendingCallbacks = mutableListOf<Function0<*>>()
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val uiHandler = Handler(Looper.getMainLooper())
    @JvmField val listeners = CopyOnWriteArrayList<Any>()

    /** The client answers on the main thread; after a purchase flow both kinds of purchase are read again. */
    fun init(app: Application) {
        application = app
        prefs = app.getSharedPreferences("billing_prefs", Context.MODE_PRIVATE)
        billingClient = BillingClient.newBuilder(app).setListener { result, _ ->
            if (result.a == 0) {
                executeWhenConnected(StartupTask(this, 1))
                executeWhenConnected(StartupTask(this, 2))
            }
        }.enablePendingPurchases().build()
    }

    fun executeWhenConnected(callback: Function0<*>) {
        if (connected) { callback.invoke(); return }
        if (connecting) { pendingCallbacks.add(callback); return }
        // This is set before startConnection, so calls made before the listener answers are queued
        // instead of opening a second connection.
        connecting = true
        try {
            billingClient.startConnection(BillingTask(10, this, callback))
        } catch (e: SecurityException) { e.printStackTrace() }
    }

    val cachedPurchases: ArrayList<ProductInfo>
        get() {
            val result = ArrayList<ProductInfo>()
            val subsProducts = mutableListOf<ProductInfo>()
            var subsJson = prefs.getString("purchase_subs_product", "")
            // The "have_purchased" key is read only when the subscription key is missing or empty.
            if (subsJson.isNullOrEmpty()) subsJson = prefs.getString("have_purchased", "")
            if (!subsJson.isNullOrEmpty()) {
                try {
                    val arr = JSONArray(subsJson)
                    // Each element is cast to String. A parse error stops only this group, and ids
                    // added before the error stay in the list.
                    for (i in 0 until arr.length()) subsProducts.add(ProductInfo("subs", arr.get(i) as String))
                } catch (e: JSONException) { e.printStackTrace() }
            }
            result.addAll(subsProducts)

            val inAppProducts = mutableListOf<ProductInfo>()
            val inAppJson = prefs.getString("purchase_in_app_item_product", "")
            if (!inAppJson.isNullOrEmpty()) {
                try {
                    val arr = JSONArray(inAppJson)
                    for (i in 0 until arr.length()) inAppProducts.add(ProductInfo("inapp", arr.get(i) as String))
                } catch (e: JSONException) { e.printStackTrace() }
            }
            // Subscriptions come first. For example, subs ["a","b"] and an empty in-app key give
            // [subs a, subs b].
            result.addAll(inAppProducts)
            result.toString()
            return result
        }

    // The Java callers also read the cached purchases under this name.
    fun getItems(): ArrayList<ProductInfo> = cachedPurchases

    fun launchPurchase(activity: Activity, params: i_2) {
        params.toString()
        // The purchase goes through the connection gate, so it waits for a connection or starts
        // one.
        executeWhenConnected(PurchaseTask(params, this, activity))
    }

    fun queryPurchaseHistory(type: String, status: String) {
        // This calls the client directly, without going through executeWhenConnected.
        billingClient.queryPurchasesAsync(type, PurchaseHistoryTask(type, this, status))
    }

    fun queryProductDetails(products: List<ProductInfo>, callback: ProductDetailsCallback, retries: Int) {
        // The result handler keeps only a weak reference, so a pending query does not keep the
        // callback reachable.
        val weakCallback = WeakReference(callback)
        val queryParams = products.map { product ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(product.productId)
                .setProductType(product.type)
                .build()
        }
        val types = mutableSetOf<String>()
        for (products2 in products) {
            types.add(products2.type)
        }
        // The query parameters are built before this check. Two subs products and one inapp
        // product give a set of size 2, which throws.
        if (types.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        // An empty product list also leaves the type set empty, so it reaches this branch instead
        // of throwing.
        if (queryParams.isEmpty()) {
            // Nothing to query; report back on the main thread.
            mainHandler.post(CallbackTask(callback, 25))
            return
        }
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(queryParams).build(),
            PurchaseResultHandler(weakCallback, this, retries, ArrayList(products))
        )
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the factory and init run once across threads.
         */
        @JvmField val sharedInstance: Lazy<BillingManager> = lazy {
            (BillingRepositoryFactory().b() as BillingManager).also { it.init(NotepadApplication.instance) }
        }

        @JvmStatic fun getInstance(): BillingManager = sharedInstance.value
    }
}
