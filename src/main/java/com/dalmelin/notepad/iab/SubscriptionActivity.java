/*
 * Runs the purchase page. onCreate tints the three buy buttons, registers subscriptionObserver on
 * the shared BillingManager, and queues two price queries: one for the two "subs" products and one
 * for the "inapp" lifetime product, each with a callback bound to its price views. onDestroy
 * removes the observer again, so registration and removal stay paired. The three pulse runnables
 * are posted once, on the first onResume, through handler, and onPause drops any that are still
 * pending. addSkuDetails gathers product batches into productDetails and checks the total only
 * when a later batch arrives.
 */
package com.dalmelin.notepad.iab;

import common.AppState;
import provider.BillingProvider;

import notelist.SubscriptionCallback;

import purchase.ActionClickListener;
import purchase.AlphaPulseRunnable;
import purchase.LifetimePriceLoadedCallback;
import purchase.PricesLoadedCallback;

import a.ViewAnimUtil;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;

import analytics.Analytics;

import com.dalmelin.notepad.R;

import base.BaseActivity;

import java.util.ArrayList;

import app.billing.BillingManager;
import app.billing.ProductInfo;
import app.billing.PurchaseTask;

import purchase.ProductDetailsCallback;

public class SubscriptionActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;

    /**
     * Built while the activity is constructed, on the main thread, so the pulse runnables run
     * there.
     */
    public final Handler handler = new Handler();

    public View bigRing;
    public View mediumRing;
    public View smallRing;
    /**
     * Set on the first onResume and never cleared, so the pulses are scheduled at most once per
     * activity instance; pulses dropped by onPause are not posted again.
     */
    public boolean animationStarted;
    public boolean fromHomePromote;
    public View rootView;

    /**
     * Raw list filled by addSkuDetails; it stays null until the first batch arrives.
     */
    public ArrayList productDetails;

    public final SubscriptionCallback subscriptionObserver = new SubscriptionCallback(this, 1);

    /**
     * Strong references to the two price callbacks for the activity's lifetime; onDestroy clears
     * both of them.
     */
    @Keep
    private ProductDetailsCallback mSubListener;
    @Keep
    private ProductDetailsCallback mInAppListener;

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        AppState.setTransparentStatusBar(getWindow());
        setContentView(R.layout.activity_subscription);

        rootView = findViewById(R.id.root);
        bigRing = findViewById(R.id.big_ring);
        mediumRing = findViewById(R.id.medium_ring);
        smallRing = findViewById(R.id.small_ring);

        BillingProvider.getBillingManager().listeners.add(subscriptionObserver);

        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 0));

        TextView monthlyPrice = findViewById(R.id.product_price1);
        View monthlyBtn = findViewById(R.id.product_buy1);
        // mutate() gives this button its own drawable state, so tinting it leaves other users of
        // the same drawable resource unchanged.
        Drawable drawable1 = ViewAnimUtil.getDrawable(this, R.drawable.subscribe_button_background);
        if (drawable1 != null) {
            drawable1 = drawable1.mutate();
            drawable1.setTint(Color.parseColor("#4CAF50"));
            monthlyBtn.setBackground(drawable1);
        }

        TextView yearlyPrice = findViewById(R.id.product_price2);
        View yearlyBtn = findViewById(R.id.product_buy2);
        Drawable drawable2 = ViewAnimUtil.getDrawable(this, R.drawable.subscribe_button_background);
        if (drawable2 != null) {
            drawable2 = drawable2.mutate();
            drawable2.setTint(Color.parseColor("#25AA7C"));
            yearlyBtn.setBackground(drawable2);
        }

        TextView lifetimePrice = findViewById(R.id.product_price_lifetime);
        View lifetimeBtn = findViewById(R.id.product_buy_lifetime);
        Drawable drawable3 = ViewAnimUtil.getDrawable(this, R.drawable.subscribe_button_background);
        if (drawable3 != null) {
            drawable3 = drawable3.mutate();
            drawable3.setTint(Color.parseColor("#118660"));
            lifetimeBtn.setBackground(drawable3);
        }

        // Reset before the queries are queued, so the first batch to arrive starts a fresh list.
        productDetails = null;

        ArrayList skuDetails1 = new ArrayList();
        // "subs" and "inapp" match the Play Billing product type names for subscriptions and
        // one-time purchases.
        skuDetails1.add(new ProductInfo("subs", getString(R.string.product_id_1)));
        skuDetails1.add(new ProductInfo("subs", getString(R.string.product_id_2)));
        BillingManager subsBilling = BillingProvider.getBillingManager();
        PricesLoadedCallback subListener = new PricesLoadedCallback(this, monthlyPrice, monthlyBtn, yearlyPrice, yearlyBtn);
        mSubListener = subListener;
        subsBilling.executeWhenConnected(new PurchaseTask(2, skuDetails1, subsBilling, subListener));

        ArrayList skuDetails2 = new ArrayList();
        skuDetails2.add(new ProductInfo("inapp", getString(R.string.product_id_permanent)));
        BillingManager inAppBilling = BillingProvider.getBillingManager();
        LifetimePriceLoadedCallback inAppListener = new LifetimePriceLoadedCallback(this, lifetimePrice, lifetimeBtn);
        mInAppListener = inAppListener;
        inAppBilling.executeWhenConnected(new PurchaseTask(1, skuDetails2, inAppBilling, inAppListener));

        if (getIntent() != null) fromHomePromote = getIntent().getBooleanExtra("from_home_promote", false);
        // A page opened from home logs both events; any other opening logs only
        // SubscriptionPageViewed.
        if (fromHomePromote) Analytics.logEvent("SubsViewedFromHome");
        Analytics.logEvent("SubscriptionPageViewed");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate; without it, the shared manager would keep the observer,
        // and through it this finished activity.
        BillingProvider.getBillingManager().listeners.remove(subscriptionObserver);

        mSubListener = null;
        mInAppListener = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Passing null drops every pending runnable and message on this handler, including pulses
        // that have not run yet.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!animationStarted) {
            animationStarted = true;
            // Staggered at 135, 500 and 1000 ms so the three pulses start one after another.
            handler.postDelayed(new AlphaPulseRunnable(this, 0), 135L);
            handler.postDelayed(new AlphaPulseRunnable(this, 1), 500L);
            handler.postDelayed(new AlphaPulseRunnable(this, 2), 1000L);
        }
        AppState.setTransparentStatusBar(getWindow());
    }

    /**
     * A first call only stores its batch and is never checked, however small. Any later call
     * checks the running total against 3, which is 2 subscriptions + 1 lifetime product. For
     * example, a batch of 1 followed by a batch of 0 leaves 1, which shows the error toast and
     * logs SubsNetworkUnavailable.
     */
    public final void addSkuDetails(ArrayList skuDetails) {
        if (productDetails == null) {
            productDetails = new ArrayList();
            productDetails.addAll(skuDetails);
        } else {
            productDetails.addAll(skuDetails);
            if (productDetails.size() < 3) {
                Toast.makeText(getApplicationContext(), getString(R.string.subscribe_error), Toast.LENGTH_SHORT).show();
                Analytics.logEvent("SubsNetworkUnavailable");
            }
        }
    }
}
