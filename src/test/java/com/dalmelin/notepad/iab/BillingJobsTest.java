package com.dalmelin.notepad.iab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.HomeActivity;

import app.billing.BillingManager;
import app.billing.ProductInfo;

import common.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import provider.BillingProvider;
import testsupport.AppTestBase;

/** Billing state read at each session start, the home menu's subscription entry and the subscription screen. */
public class BillingJobsTest extends AppTestBase {
    /**
     * Runs after each test so a purchase or cached billing state from one test is not read by the
     * next test's session start.
     */
    @After
    public void forgetPurchases() {
        BillingClient.clearTestPurchases();
        BillingProvider.getBillingManager().prefs.edit().clear().commit();
    }

    /** Opens the home menu and returns its subscription entry. */
    private static View menuSupportEntry(HomeActivity home) {
        home.findViewById(R.id.premium).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The entry is looked up in the menu dialog, not in the activity, because the menu is a
        // dialog.
        return menu.findViewById(2131296625);
    }

    @Test
    public void unpaidMenuOpensSubscriptionThatShowsErrorThenClosesOnceBought() throws Exception {
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class,
                new Intent(NotepadApplication.instance, HomeActivity.class)).setup();
        // Session start reads billing state off the main thread, so the stored flags below exist
        // only after the jobs have run.
        letJobsRun();
        assertTrue("the store's product support is stored", AppPrefs.getInstance().sp.getBoolean("product_detail_support", false));
        // An empty subscription list is stored as "[]" rather than left unset. This tells "read,
        // nothing bought" apart from "never read".
        assertEquals("[]", AppPrefs.getInstance().sp.getString("purchase_subs_product", null));

        View support = menuSupportEntry(homeController.get());
        assertEquals(View.VISIBLE, support.getVisibility());
        support.performClick();
        Intent toSubscription = Shadows.shadowOf(homeController.get()).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), toSubscription.getComponent().getClassName());
        homeController.pause().stop();

        ActivityController<SubscriptionActivity> subscription = Robolectric.buildActivity(SubscriptionActivity.class, toSubscription).setup();
        letJobsRun();
        assertEquals(NotepadApplication.instance.getString(R.string.subscribe_error), ShadowToast.getTextOfLatestToast());
        // While the store reports the error, neither buy button gets a listener.
        assertFalse("no product can be bought", subscription.get().findViewById(R.id.product_buy1).hasOnClickListeners()
                || subscription.get().findViewById(R.id.product_buy_lifetime).hasOnClickListeners());
        assertFalse(subscription.get().isFinishing());

        // Bought elsewhere: coming back to the app starts a session, which reads the purchases again.
        BillingClient.addTestPurchase("subs", NotepadApplication.instance.getString(R.string.product_id_1));
        subscription.pause().stop();
        subscription.restart().resume();
        letJobsRun();
        assertTrue("the subscribed screen closes", subscription.get().isFinishing());
        assertEquals(NotepadApplication.instance.getString(2131886616), ShadowToast.getTextOfLatestToast());

        homeController.restart().resume();
        assertEquals("the menu no longer offers the subscription", View.GONE, menuSupportEntry(homeController.get()).getVisibility());
    }

    @Test
    public void cachedPurchasesReadTheLegacyKeyAndDropOnlyABrokenSection() throws Exception {
        BillingManager manager = BillingProvider.getBillingManager();
        // Only the old key holds subscriptions, and the in-app section is unparsable.
        manager.prefs.edit().putString("have_purchased", "[\"old\"]").putString("purchase_in_app_item_product", "{broken").commit();
        // The old key is read as "subs", and the broken in-app section adds nothing without
        // discarding the subscriptions.
        assertEquals(Arrays.asList(new ProductInfo("subs", "old")), manager.getCachedPurchases());
        manager.prefs.edit().putString("purchase_subs_product", "[\"m\"]").putString("purchase_in_app_item_product", "[\"l\"]").commit();
        // Once the new subscription key exists it wins over the old one: "old" is no longer
        // listed.
        assertEquals(Arrays.asList(new ProductInfo("subs", "m"), new ProductInfo("inapp", "l")), manager.getCachedPurchases());

        try {
            // Mixing "subs" and "inapp" in one details query throws IllegalArgumentException
            // before any callback.
            manager.queryProductDetails(Arrays.asList(new ProductInfo("subs", "m"), new ProductInfo("inapp", "l")), list -> { }, 0);
            fail("mixed product types are refused");
        } catch (IllegalArgumentException expected) {
        }
    }
}
