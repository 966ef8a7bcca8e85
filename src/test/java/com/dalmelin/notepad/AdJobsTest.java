package com.dalmelin.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdSdk;
import app.ads.loader.AdDefaults;
import app.ads.nativead.NativeAds;
import app.notes.link.NoteLink;

import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.google.android.gms.ads.AdLoader;

import fetcher.AdSource;

import files.AttachmentFilesKt;

import java.nio.file.Files;
import java.util.Arrays;

import notelist.NoteListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestBase;

/** The ads from the launcher start: the note list's native ad and the interstitial cache, over the no-fill ad SDK. */
public class AdJobsTest extends AppTestBase {
    private static HomeActivity launchHomeAndLetItLoad() throws InterruptedException {
        // The filter is static, so it outlives a test. Clearing it lets every saved note appear in
        // the list.
        NoteListFragment.currentFilter = null;
        HomeActivity home = launchHome();
        // This lets the background jobs started at launch, ad loading among them, finish before
        // anything is checked.
        letJobsRun();
        return home;
    }

    @Test
    public void noteListAsksTheAdSdkForItsUnitsAndTheNoFillLeavesJustTheNotes() throws Exception {
        saveNote("Shopping list", "eggs");
        saveNote("Trip", "pack");
        // The list is cleared so that only requests made by this launch are counted.
        AdLoader.requestedUnitIds.clear();
        HomeActivity home = launchHomeAndLetItLoad();

        String first = home.getString(2131886291);
        assertEquals("the list's placement asks its first unit first", first, AdLoader.requestedUnitIds.get(0));
        assertTrue("a no-fill moves on to the second unit", AdLoader.requestedUnitIds.contains(home.getString(2131886292)));
        AdSource placement = (AdSource) NativeAds.cache.entries.get("NoteListLittlePlaceAd");
        // An empty listener list means the placement delivered its no-fill and dropped the list's
        // listener.
        assertTrue("the list heard the no-fill", placement.listeners.isEmpty());
        NoteListFragment list = home.noteListFragment;
        assertNull(list.adItem);
        for (Object row : list.adapter.items) {
            // Kind 0 is a note row; an ad row would have a different kind.
            assertEquals("no ad row", 0, ((NoteLink) row).kind);
        }
        String screen = screenText(home);
        assertTrue(screen, screen.contains("Shopping list") && screen.contains("Trip"));
    }

    @Test
    public void interstitialCacheStartsWithTheSdkAndTheEditorsPreloadAsksIt() throws Exception {
        saveNote("Holiday", "photos");
        HomeActivity home = launchHomeAndLetItLoad();
        assertTrue("the SDK's readiness started the interstitial cache", AdDefaults.DEFAULT_CONFIG.initialized);

        // From the third visit to the editor on, adding an attachment preloads an interstitial.
        home.getSharedPreferences("note_detail", 0).edit().putInt("note_detail_enter_count", 2).commit();
        // Tapping the first row starts the editor. Its intent is taken on the next line.
        home.noteListFragment.recyclerView.getChildAt(0).findViewById(R.id.listitem_root).performClick();
        NoteDetailActivity editor = Robolectric.buildActivity(NoteDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        letJobsRun();
        // The list is cleared after the editor has started, so only the preload triggered by
        // adding the attachment is recorded.
        AdSdk.requestedUnitIds.clear();
        editor.findViewById(2131297040).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_image).performClick();
        Intent capture = shadowOf(editor).peekNextStartedActivityForResult().intent;
        // The capture intent names an output Uri. Three bytes are written there so the result has
        // a file to attach.
        Files.write(AttachmentFilesKt.toFile(editor, capture.getParcelableExtra("output")).toPath(), new byte[]{1, 2, 3});
        shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, null);
        letJobsRun();

        // Both units of the placement are asked in order, first then second, because the first
        // gives no fill.
        assertEquals("each unit of the placement was asked, and neither filled",
                Arrays.asList(home.getString(2131886284), home.getString(2131886285)), AdSdk.requestedUnitIds);
        app.ads.loader.AdLoader screenAds = (app.ads.loader.AdLoader) AdDefaults.DEFAULT_CONFIG.entries.get("AppScreen");
        // After both no-fills the interstitial loader is idle and has nothing queued.
        assertFalse(screenAds.loading);
        assertTrue(screenAds.pending.isEmpty());
        // Leaving the editor asks the cache for an interstitial to show; there is none.
        editor.onBackPressed();
        letJobsRun();
        // The cache had no interstitial, so nothing is left pending on home.
        assertNull(home.pendingAd);
    }
}
