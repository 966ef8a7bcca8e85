package app.messaging;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.notes.ui.SelectionMenuListener;

import adcache.AdCacheEntry;
import adload.AdLoadListener;

import app.ad.cache.AdCacheManager;
import app.ads2.AdHolder;

import fetcher.AdSource;

import java.util.ArrayList;

/**
 * Three helpers under one name, chosen by constructor: the editor's selection menu listener
 * (activity, editText, settings), a tooltip (kind 21: a small popup with a text below an anchor
 * view), and a native-ad loader for a placement of an ad cache (kind 17).
 */
public final class NoteDetailSelectionListener implements SelectionMenuListener {
    public final int kind;
    public final boolean dismissOnTouch;
    public Object activity;
    public Object editText;
    public Object settings;
    public Object cacheManager;
    public Object placement;
    public Object listener;
    private PopupWindow popup;

    public NoteDetailSelectionListener(int kind, boolean dismissOnTouch) {
        this.kind = kind;
        this.dismissOnTouch = dismissOnTouch;
    }

    public NoteDetailSelectionListener(Object cacheManager, String placement, int kind) {
        this(kind, false);
        this.cacheManager = cacheManager;
        this.placement = placement;
    }

    public NoteDetailSelectionListener(Object activity, Object editText) {
        this(0, false);
        this.activity = activity;
        this.editText = editText;
    }

    /** Shows the text in a popup below the anchor; a new tip replaces one still showing. */
    public void showTip(View anchor, String text) {
        // The earlier tip goes first, even when the anchor turns out unusable and no new one
        // shows.
        dismiss();
        // An anchor with no window token that is also not attached cannot host a drop-down, so
        // nothing shows.
        if (anchor == null || anchor.getWindowToken() == null && !anchor.isAttachedToWindow()) {
            return;
        }
        Context context = anchor.getContext();
        TextView textView = new TextView(context);
        textView.setText(text);
        // 8dp in pixels; for example, density 2.5 gives 20 px.
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(0xEE333333);
        textView.setTextColor(0xFFFFFFFF);
        textView.setOnClickListener(v -> onHandled());
        // Not focusable, so the screen below keeps keyboard and input focus.
        popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A touch outside the popup closes the tip.
        popup.setOutsideTouchable(true);
        // A dismiss caused by an outside touch also clears the field.
        popup.setOnDismissListener(this::onDismissed);
        try {
            popup.showAsDropDown(anchor);
        } catch (RuntimeException e) {
            popup = null;
        }
    }

    public void showTip(String text, View anchor, boolean dismissOnTouch) {
        showTip(anchor, text);
    }

    public void showTooltip(String text, View anchor, boolean dismissOnTouch) {
        showTip(anchor, text);
    }

    public void showMessage(View anchor, String text) {
        showTip(anchor, text);
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        // The field is cleared before dismiss, so onDismissed, run during dismiss, finds it
        // already null.
        PopupWindow window = popup;
        popup = null;
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    /** The long-pressed item is handled: the tip goes away. */
    public void clearSelection() {
        dismiss();
    }

    /** Closes the tip when its screen pauses. */
    public void m() {
        dismiss();
    }

    /** The user acted on the tip. */
    public void onHandled() {
        dismiss();
    }

    public void onDismissed() {
        popup = null;
    }

    /** An app-open ad was asked for at a chosen moment; none is available. */
    public void onSelected(Context context) {
    }

    /**
     * Asks the cache for a native ad of the placement: a held one goes to the callback at once,
     * else the callback waits for the placement's next load. Before the cache is initialised the
     * request waits in its pending tasks.
     */
    public void load(Context context, AdLoadListener callback) {
        // The last callback is kept even when the request is only queued.
        listener = callback;
        AdCacheManager cache = (AdCacheManager) cacheManager;
        // Requests made before initialisation are queued with their context and callback and run
        // later.
        if (!cache.initialized) {
            cache.pending.add(new AdCacheEntry(this, context, callback));
            return;
        }
        // At most one ad is taken for the placement.
        ArrayList ads = cache.fetchAds(context, (String) placement, 1, true);
        // With no held ad and no source for the placement, the callback is never called.
        if (!ads.isEmpty()) {
            callback.onAdLoaded((AdHolder) ads.get(0));
        } else if (cache.entries.get(placement) != null) {
            ((AdSource) cache.entries.get(placement)).listeners.add(callback);
        }
    }

    /** Starts the app-open ad cache; no ad is loaded here. */
    public void init(android.app.Application application, Object callback) {
    }
}
