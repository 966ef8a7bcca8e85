/*
 * Shows the notes matching the current filter and keeps a native ad row among them. A FilterEvent
 * on the EventBus, including one this fragment posts itself from onStart, clears the list and
 * starts a named query on the executor. A NotesLoadedEvent then copies the notes in, and showNotes
 * builds a fresh adapter, shows a first-run tip and asks for an ad. Bus and billing registration
 * pair onCreate with onDestroy. Delayed work runs on the main-thread handler, which onDestroy
 * empties.
 */
package notelist;

import app.messaging.NoteDetailSelectionListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ads2.AdHolder;
import app.ad.cache.AdCacheManager;
import app.billing.BillingManager;
import app.notes.link.NoteLink;
import common.Prefs;
import tasks.NoteTaskRunner;

import adcache.AdCacheEntry;

import app.ads.nativead.NativeAds;
import fetcher.AdSource;
import tasks.Task;
import app.ads.core.NoteListHolder;

import analytics.Analytics;

import provider.BillingProvider;

import util.DimenUtil;

import com.dalmelin.ad.strategy.AdStrategy;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.notelist.adapter.AbsNoteListAdapter;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.views.ReboundRecyclerView;

import adapters.DefaultNoteListAdapter;

import remoteconfig.RemoteConfig;

import executor.BackgroundExecutor;
import kotlin.Lazy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import tasks.SyncTask;
import org.greenrobot.eventbus.Subscribe;

import recycler.RecyclerAdapter;

import strictmode.RetainInstanceViolation;
import strictmode.StrictModeChecks;
import strictmode.StrictModePolicy;

import events.CategoryChangedEvent;
import events.FilterEvent;
import events.NotesLoadedEvent;
import events.ReloadEvent;
import events.RefreshEvent;
import events.ThemeChangedEvent;
import events.SearchClosedEvent;
import events.TitleSettingEvent;
import events.ViewModeEvent;

import theme.ThemeHelper;
import checks.ArgumentChecksKt;

public class NoteListFragment extends Fragment {
    public RecyclerView recyclerView;
    public HomeActivity activity;
    /**
     * Replaced by a new instance on every showNotes call and null until the first one, which is
     * why removeNote and several event handlers check it.
     */
    public AbsNoteListAdapter adapter;
    /**
     * The one ad row: AdLoadedCallback creates or updates it, and showNotes destroys its holder
     * and clears it before asking for a fresh ad.
     */
    public NoteLink adItem;
    /**
     * Loader created by showAd for placement NoteListLittlePlaceAd; releaseAd detaches it from the
     * ad cache and drops it.
     */
    public NoteDetailSelectionListener adLoader;
    public ContentLoadingProgressBar progressBar;
    public ImageView emptyImage;
    /**
     * Notes from the latest load, trimmed by removeNote; its size decides where the ad is inserted
     * and whether the delayed reload asks for an ad.
     */
    public final ArrayList notes = new ArrayList<>();
    /**
     * Main-thread handler for the reload task, the tip task and billing error callbacks; onDestroy
     * removes everything still queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ViewStub emptyStub;
    /**
     * When false, the next onResume() skips its delayed reload once, then the flag returns to true.
     */
    public boolean shouldReload = true;
    /**
     * Mode 0 billing listener, added in onCreate and removed in onDestroy.
     */
    public final SubscriptionCallback subscriptionObserver = new SubscriptionCallback(this, 0);

    public View emptyView;
    /**
     * Mode 1 task that onResume posts after 500 ms and onPause cancels.
     */
    public final NoteListTask reloadTask = new NoteListTask(this, 1);
    /**
     * Static, so the chosen filter outlives this fragment and is shared by all instances;
     * postFilter supplies a type 1 default when it is null.
     */
    public static FilterEvent currentFilter;
    /**
     * Restored as the current filter when the search closes.
     */
    public FilterEvent pendingFilter;
    public View rootView;
    /**
     * Created only in showNotes while the long-press tip has not yet been shown; dismissed on
     * pause and on each new filter.
     */
    public NoteDetailSelectionListener tooltip;

    @Override
    public final void onPause() {
        mCalled = true;
        // Cancelling the reload keeps a queued ad request from firing while the fragment is
        // paused.
        this.handler.removeCallbacks(this.reloadTask);
        NoteDetailSelectionListener noteDetailSelectionListener = this.tooltip;
        if (noteDetailSelectionListener != null) {
            noteDetailSelectionListener.dismiss();
        }
    }

    @Override
    public final void onResume() {
        mCalled = true;
        // Reloads 500 ms later unless onStart() has just posted the filter, which already triggers a
        // load.
        if (this.shouldReload && mUserVisibleHint) {
            this.handler.postDelayed(this.reloadTask, 500L);
        }
        this.shouldReload = true;
    }

    /**
     * Detaches the current loader from the ad cache so it gets no further callbacks. Its queued
     * cache entries are dropped and its listener is taken off the source for its placement. Does
     * nothing when no loader exists, and does not destroy the holder in adItem.
     */
    public final void releaseAd() {
        NoteDetailSelectionListener noteDetailSelectionListener = this.adLoader;
        if (noteDetailSelectionListener != null) {
            AdCacheManager adCacheManager = (AdCacheManager) noteDetailSelectionListener.cacheManager;
            Iterator it = adCacheManager.pending.iterator();
            while (it.hasNext()) {
                Task cacheEntry = (Task) it.next();
                // Entries are matched by identity with this loader, so entries of other loaders
                // stay queued.
                if ((cacheEntry instanceof AdCacheEntry) && ((AdCacheEntry) cacheEntry).holder == noteDetailSelectionListener) {
                    it.remove();
                }
            }
            HashMap hashMap = adCacheManager.entries;
            String str = (String) noteDetailSelectionListener.placement;
            // With no source registered for the placement, the loader's listener is left as it is.
            if (hashMap.get(str) != null) {
                ((AdSource) hashMap.get(str)).listeners.remove(noteDetailSelectionListener.listener);
                noteDetailSelectionListener.listener = null;
            }
            this.adLoader = null;
        }
    }

    /**
     * Empties both the notes and the adapter's rows, ad row included, but leaves adItem set. The
     * adapter is read from the RecyclerView, so if it holds no AbsNoteListAdapter, only the notes
     * are cleared.
     */
    public final void clearList() {
        this.notes.clear();
        RecyclerAdapter adapter = this.recyclerView.getAdapter();
        if (adapter instanceof AbsNoteListAdapter) {
            AbsNoteListAdapter absNoteListAdapter = (AbsNoteListAdapter) adapter;
            absNoteListAdapter.items.clear();
            absNoteListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks for a new ad only when AdStrategy reports the session expired; i is 0 after notes are
     * shown and 1 from the delayed reload, and it only selects analytics events here and in
     * AdLoadedCallback.
     */
    public final void showAd(int i) {
        if (AdStrategy.isSessionExpired(this.activity)) {
            Analytics.logEvent("NoteListShouldShowAd");
            if (i == 0) {
                Analytics.logEvent("NoteLoadedShouldShowAd");
            } else {
                Analytics.logEvent("FragmentUpdateShouldShowAd");
            }
            // The old loader is released first so that only one loader stays registered with the
            // cache.
            releaseAd();
            ArrayList items = NoteListHolder.items;
            AdCacheManager adCacheManager = NativeAds.cache;
            adCacheManager.getClass();
            this.adLoader = new NoteDetailSelectionListener(adCacheManager, "NoteListLittlePlaceAd", 17);
            Context context = getContext();
            // When the fragment is detached, the loader is created but never started.
            if (context != null) {
                this.adLoader.load(context, new AdLoadedCallback(this, i));
            }
        }
    }

    public final void postFilter() {
        if (currentFilter == null) {
            currentFilter = new FilterEvent(this.activity.getDrawable(R.drawable.ic_filter_all), 1);
        }
        // The bus delivers the filter back to this fragment's onEvent(FilterEvent), which starts
        // the query, and to any other subscriber.
        EventBus.getDefault().post(currentFilter);
    }

    /**
     * Notes are matched by id value, not by reference, so a copy of a note removes the original.
     * Only the first match leaves each list, and the ad row, whose note is null, is skipped.
     * Nothing happens before the first showNotes because the adapter is still null.
     */
    public final void removeNote(Note note) {
        AbsNoteListAdapter absNoteListAdapter = this.adapter;
        if (absNoteListAdapter != null) {
            Iterator it = this.notes.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Note note2 = (Note) it.next();
                if (note2.id.longValue() == note.id.longValue()) {
                    this.notes.remove(note2);
                    break;
                }
            }
            int i = 0;
            while (true) {
                ArrayList arrayList = absNoteListAdapter.items;
                if (i >= arrayList.size()) {
                    break;
                }
                NoteLink noteLink = (NoteLink) arrayList.get(i);
                Note note3 = noteLink.note;
                if (note3 != null && note3.id.longValue() == note.id.longValue()) {
                    arrayList.remove(noteLink);
                    // i is the position the row had before removal, which is what
                    // notifyItemRemoved needs.
                    absNoteListAdapter.observer.notifyItemRemoved(i);
                    break;
                }
                i++;
            }
            // Removing the last note switches to the empty view, which also clears the ad row.
            if (this.notes.isEmpty()) {
                showEmptyView();
            }
        }
    }

    /**
     * The stub is inflated once and kept in emptyView; later calls only change the image. The
     * image follows the current filter type: for example, type 3 gets the trash drawable, and any
     * type without its own branch gets the general one.
     */
    public final void showEmptyView() {
        if (this.emptyView == null) {
            this.emptyView = this.emptyStub.inflate();
            this.emptyImage = (ImageView) this.rootView.findViewById(R.id.empty_image);
        }
        FilterEvent filterEvent = currentFilter;
        if (filterEvent == null) {
            // With no current filter, the view is not shown and the list is not cleared.
            return;
        }
        int i = filterEvent.type;
        if (i == 6) {
            this.emptyImage.setImageDrawable(this.activity.getDrawable(R.drawable.empty_search));
        } else if (i == 4) {
            this.emptyImage.setImageDrawable(this.activity.getDrawable(R.drawable.empty_reminder));
        } else if (i == 7) {
            this.emptyImage.setImageDrawable(this.activity.getDrawable(R.drawable.empty_checklist));
        } else if (i == 3) {
            this.emptyImage.setImageDrawable(this.activity.getDrawable(R.drawable.empty_trash));
        } else if (i == 2) {
            this.emptyImage.setImageDrawable(this.activity.getDrawable(R.drawable.empty_archive));
        } else {
            this.emptyImage.setImageDrawable(this.activity.getDrawable(R.drawable.empty_notes));
        }
        this.emptyView.setVisibility(View.VISIBLE);
        clearList();
    }

    /**
     * Rebuilds the list from scratch on every call. An empty list shows the empty view; otherwise
     * each note is wrapped in a NoteLink, and a new adapter and layout manager are made from the
     * grid preference, which defaults to grid.
     */
    public final void showNotes(List list) {
        AbsNoteListAdapter defaultNoteListAdapter;
        if (list.isEmpty()) {
            showEmptyView();
            return;
        }
        View view = this.emptyView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(new NoteLink((Note) it.next()));
        }
        if (Prefs.getBoolean("Content_Utils", "KEY_IS_GRID", true)) {
            defaultNoteListAdapter = new DefaultNoteListAdapter(this.activity, 0);
            this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager());
        } else {
            defaultNoteListAdapter = new DefaultNoteListAdapter(this.activity, 1);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        }
        this.adapter = defaultNoteListAdapter;
        // The spread setting falls back to the remote config value when the user never set it.
        defaultNoteListAdapter.spread = Prefs.getBoolean("Content_Utils", "KEY_IS_SPREAD", RemoteConfig.getInstance().getBoolean("DefaultSpreadEnable"));
        this.adapter.searchActive = Prefs.getBoolean("note_settings_preferences", "settings_only_show_title", false);
        // On first use the save tips are held back in the activity, and the long-press tip is
        // shown a second later by NoteListTask mode 2, which also records that it was shown.
        if (!this.activity.getSharedPreferences("education_file", Context.MODE_PRIVATE).getBoolean("key_note_list_long_click_showed", false)) {
            this.activity.allowSaveTips = false;
            this.tooltip = new NoteDetailSelectionListener(21, false);
            this.handler.postDelayed(new NoteListTask(this, 2), 1000L);
        } else {
            this.activity.allowSaveTips = true;
        }
        ArrayList arrayList2 = this.adapter.items;
        arrayList2.clear();
        arrayList2.addAll(arrayList);
        // The previous ad is destroyed before the new request, so the fresh adapter never carries
        // a stale ad row; a new row is inserted when AdLoadedCallback runs.
        NoteLink noteLink = this.adItem;
        if (noteLink != null) {
            AdHolder adHolder = noteLink.source;
            if (adHolder != null) {
                adHolder.destroy();
                noteLink.source = null;
            }
            this.adItem = null;
        }
        showAd(0);
        AbsNoteListAdapter absNoteListAdapter = this.adapter;
        absNoteListAdapter.adLoader = new SyncTask(this);
        this.recyclerView.setAdapter(absNoteListAdapter);
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStart() {
        mCalled = true;
        // shouldReload is cleared after the post so the following onResume() does not load a second time.
        postFilter();
        this.shouldReload = false;
    }

    @Override
    public final void onAttach(s_2 activity) {
        super.onAttach(activity);
        // The host must be a HomeActivity, or this cast throws.
        this.activity = (HomeActivity) activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Bus and billing registration here are undone in onDestroy(). Both must stay paired or callbacks
        // reach a dead fragment.
        EventBus.getDefault().register(this);
        // Turns on the options menu once, invalidating the host's menu only if the fragment is
        // added and visible.
        if (!mHasMenu) {
            mHasMenu = true;
            if (isAdded() && !isHidden()) {
                this.mHost.s.invalidateOptionsMenu();
            }
        }
        // Report the retain-instance change, then clear the flag and update the manager
        StrictModePolicy defaultPolicy = StrictModeChecks.defaultPolicy;
        StrictModeChecks.logViolation(new RetainInstanceViolation(this, "Attempting to set retain instance for fragment " + this));
        StrictModeChecks.getPolicy(this).getClass();
        mRetainInstance = false;
        FragmentManager fragmentManager = mFragmentManager;
        if (fragmentManager != null) {
            fragmentManager.L.d(this);
        } else {
            mRetainInstanceChangedWhileDetached = true;
        }
        Lazy sharedInstance = BillingManager.sharedInstance;
        BillingManager billingManager = BillingProvider.getBillingManager();
        billingManager.getClass();
        SubscriptionCallback subscriptionCallback = this.subscriptionObserver;
        ArgumentChecksKt.checkNotNullParameter(subscriptionCallback, "observer");
        // The mode 0 observer reacts to billing errors by posting to handler.
        billingManager.listeners.add(subscriptionCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_note_list, viewGroup, false);
        this.rootView = inflate;
        // The layout holds a ReboundRecyclerView wrapper; the list itself is the RecyclerView
        // inside it.
        ReboundRecyclerView reboundRecyclerView = (ReboundRecyclerView) inflate.findViewById(R.id.recycler_view);
        this.recyclerView = reboundRecyclerView.getRecyclerView();
        this.recyclerView.h(new NoteListScrollListener());
        this.emptyStub = (ViewStub) inflate.findViewById(R.id.empty_stub);
        ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) inflate.findViewById(R.id.progress);
        this.progressBar = contentLoadingProgressBar;
        Drawable indeterminateDrawable = contentLoadingProgressBar.getIndeterminateDrawable();
        if (indeterminateDrawable != null) {
            // mutate() gives this bar its own drawable state, so the tint does not spread to other
            // users of the same drawable.
            Drawable mutate = indeterminateDrawable.mutate();
            mutate.setTint(ThemeHelper.getTintColor(this.activity));
            this.progressBar.setIndeterminateDrawable(mutate);
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        mCalled = true;
        // Undoes onCreate's registrations, releases the ad loader and destroys the ad holder, then
        // drops every message and runnable queued on handler so none runs on the dead fragment.
        EventBus.getDefault().unregister(this);
        Lazy sharedInstance = BillingManager.sharedInstance;
        BillingManager billingManager = BillingProvider.getBillingManager();
        billingManager.getClass();
        SubscriptionCallback subscriptionCallback = this.subscriptionObserver;
        ArgumentChecksKt.checkNotNullParameter(subscriptionCallback, "observer");
        billingManager.listeners.remove(subscriptionCallback);
        releaseAd();
        NoteLink noteLink = this.adItem;
        if (noteLink != null) {
            AdHolder adHolder = noteLink.source;
            if (adHolder != null) {
                adHolder.destroy();
                noteLink.source = null;
            }
        }
        this.handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ViewModeEvent viewModeEvent) {
        // Mode 2 only rereads the spread setting and rebinds note rows (kind 0), keeping the
        // adapter; any other mode rebuilds everything through showNotes, which rereads the grid
        // setting. With no adapter yet, mode 2 does nothing.
        if (viewModeEvent.mode == 2) {
            AbsNoteListAdapter absNoteListAdapter = this.adapter;
            if (absNoteListAdapter != null) {
                absNoteListAdapter.spread = Prefs.getBoolean("Content_Utils", "KEY_IS_SPREAD", RemoteConfig.getInstance().getBoolean("DefaultSpreadEnable"));
                AbsNoteListAdapter absNoteListAdapter2 = this.adapter;
                int i = 0;
                while (true) {
                    ArrayList arrayList = absNoteListAdapter2.items;
                    if (i >= arrayList.size()) {
                        break;
                    }
                    if (((NoteLink) arrayList.get(i)).kind == 0) {
                        absNoteListAdapter2.observer.notifyItemChanged(i);
                    }
                    i++;
                }
                return;
            }
            return;
        }
        showNotes(this.notes);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchClosedEvent themeUpdateEvent) {
        View view = this.emptyView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // Closing the search restores the last non-search filter, when one was saved, and reloads
        // it; otherwise the current filter is posted again.
        FilterEvent filterEvent = this.pendingFilter;
        if (filterEvent != null) {
            currentFilter = filterEvent;
            this.pendingFilter = null;
        }
        postFilter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TitleSettingEvent titleSettingEvent) {
        AbsNoteListAdapter absNoteListAdapter = this.adapter;
        if (absNoteListAdapter != null) {
            absNoteListAdapter.searchActive = Prefs.getBoolean("note_settings_preferences", "settings_only_show_title", false);
            // A full rebind, because the title-only setting changes every row.
            this.adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ThemeChangedEvent themeChangedEvent) {
        postFilter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEvent filterEvent) {
        // Every filter first becomes the static current filter, empties the list and dismisses the
        // tip, then starts the query named for its type on the executor. The arguments are TRUE
        // for type 1, the category id for type 5 and the query text for type 6. A type outside 1
        // to 7 leaves the list empty and starts no query.
        currentFilter = filterEvent;
        // Type 6 is never saved, so closing the search can fall back to the filter that was active
        // before.
        if (filterEvent.type != 6) {
            this.pendingFilter = filterEvent;
        }
        clearList();
        this.progressBar.b();
        NoteDetailSelectionListener noteDetailSelectionListener = this.tooltip;
        if (noteDetailSelectionListener != null) {
            noteDetailSelectionListener.dismiss();
        }
        switch (filterEvent.type) {
            case 1: {
                NoteTaskRunner runner = NoteTaskRunner.instance;
                DimenUtil.getExecutor().execute("getAllActiveNote", Boolean.TRUE);
                return;
            }
            case 2: {
                NoteTaskRunner runner = NoteTaskRunner.instance;
                DimenUtil.getExecutor().execute("getArchiveNote");
                return;
            }
            case 3: {
                NoteTaskRunner runner = NoteTaskRunner.instance;
                DimenUtil.getExecutor().execute("getAllTrashNote");
                return;
            }
            case 4: {
                NoteTaskRunner runner = NoteTaskRunner.instance;
                DimenUtil.getExecutor().execute("getReminderNote");
                return;
            }
            case 5: {
                NoteTaskRunner runner = NoteTaskRunner.instance;
                DimenUtil.getExecutor().execute("getCategoryNote", filterEvent.category.id);
                return;
            }
            case 6: {
                // An empty query cancels queued executor work and is handled at once as an empty
                // result, which shows the empty view.
                if (TextUtils.isEmpty(filterEvent.query)) {
                    DimenUtil.getExecutor().dropPending();
                    onEvent(new NotesLoadedEvent(new ArrayList()));
                    return;
                }
                NoteTaskRunner runner = NoteTaskRunner.instance;
                DimenUtil.getExecutor().execute("getNoteByPattern", filterEvent.query);
                return;
            }
            case 7: {
                NoteTaskRunner runner = NoteTaskRunner.instance;
                DimenUtil.getExecutor().execute("getTodoListNote");
                return;
            }
            default:
                return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Runs the current filter's query again without posting it on the bus.
        onEvent(currentFilter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CategoryChangedEvent categoryChangedEvent) {
        if (categoryChangedEvent.changed) {
            // Outside a category filter the filter is simply reloaded; under one, NoteListTask
            // mode 0 reads the category again on a background thread and hands the result to the
            // handler.
            if (currentFilter.type != 5) {
                postFilter();
            } else {
                BackgroundExecutor.execute(new NoteListTask(this, 0));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadEvent reloadEvent) {
        onEvent(currentFilter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotesLoadedEvent notesLoadedEvent) {
        notesLoadedEvent.notes.size();
        this.progressBar.a();
        ArrayList arrayList = this.notes;
        // The loaded notes replace the stored ones; showNotes gets the event's list, which has the
        // same contents.
        arrayList.clear();
        ArrayList arrayList2 = notesLoadedEvent.notes;
        arrayList.addAll(arrayList2);
        showNotes(arrayList2);
    }
}
