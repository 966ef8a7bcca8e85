/*
 * Places a freshly loaded native ad into the note list. An existing ad row gets the new holder and
 * is refreshed; otherwise a new row is created and inserted. Show events are then logged according
 * to the mode that NoteListFragment.showAd passed in.
 */
package notelist;

import app.ads2.AdHolder;
import app.notes.link.NoteLink;

import analytics.Analytics;

import com.dalmelin.notepad.home.notelist.adapter.AbsNoteListAdapter;

import java.util.ArrayList;

import adload.AdLoadListener;

public final class AdLoadedCallback implements AdLoadListener {
    public final NoteListFragment fragment;
    /**
     * 0 for a load started after notes were shown, 1 for a load started by the delayed reload; it
     * only picks which analytics event is logged.
     */
    public final int adMode;

    public AdLoadedCallback(NoteListFragment fragment, int adMode) {
        this.fragment = fragment;
        this.adMode = adMode;
    }

    @Override
    public final void onAdFailed(int errorCode) {
    }

    @Override
    public final void onAdLoaded(AdHolder holder) {
        NoteLink noteLink;
        NoteListFragment fragment = this.fragment;
        NoteLink noteLink2 = fragment.adItem;
        if (noteLink2 != null) {
            AdHolder ad = noteLink2.source;
            if (ad != null) {
                // The previous holder is destroyed before the swap so the replaced ad is freed.
                ad.destroy();
                noteLink2.source = null;
            }
            noteLink = fragment.adItem;
            noteLink.source = holder;
            AbsNoteListAdapter adapter = fragment.adapter;
            int i = 0;
            while (true) {
                ArrayList items = adapter.items;
                if (i >= items.size()) {
                    break;
                }
                // Ad rows have kind 1, so only they are rebound.
                if (((NoteLink) items.get(i)).kind == 1) {
                    adapter.observer.notifyItemChanged(i);
                }
                i++;
            }
        } else {
            noteLink = new NoteLink(holder);
            fragment.adItem = noteLink;
            // The ad follows at most two notes: 5 notes put it at position 2, 1 note at position
            // 1, and with none it stays in adItem but is not inserted.
            int min = Math.min(fragment.notes.size(), 2);
            if (min > 0) {
                AbsNoteListAdapter adapter2 = fragment.adapter;
                adapter2.items.add(min, noteLink);
                adapter2.observer.notifyItemInserted(min);
            }
        }
        Analytics.logEvent("NoteListAdShowed");
        if (this.adMode == 0) {
            Analytics.logEvent("NoteLoadedAdShowed");
        } else {
            Analytics.logEvent("FragmentUpdateAdViewed");
        }
    }
}
