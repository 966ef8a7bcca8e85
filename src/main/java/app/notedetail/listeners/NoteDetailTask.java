/*
 * Bundles several deferred jobs of the note detail screen into one Runnable, chosen by caseId.
 * These cover loading categories for the handler, showing or hiding the scroll-down button from
 * the scroll position, opening the search keyboard, printing, starting an ad sync, and saving
 * before exit. Case 3 is the one posted on every scroll change, and it lazily creates and keeps
 * the button in activity.bottomBar.
 */
package app.notedetail.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import keyboard.KeyboardUtil;

import app.ad.cache.AdCacheManager;
import app.ads.loader.AdDefaults;
import app.messaging.DeferredRunnable;
import app.storage.DatabaseHolder;
import app.storage.NotesDatabase;

import util.DimenUtil;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import animation.AnimInterpolator;

import java.util.ArrayList;

import bus.SyncTask;

/**
 * Runs one of several NoteDetailActivity tasks, selected by caseId.
 */
public final class NoteDetailTask implements Runnable {
    private final int caseId;
    private final NoteDetailActivity activity;

    public NoteDetailTask(NoteDetailActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        NoteDetailActivity act = this.activity;
        switch (caseId) {
            case 0: {
                act.getClass();
                int mode = NotesDatabase.DEFAULT_MODE;
                // Categories are read here and handed to the activity's handler inside a
                // DeferredRunnable with code 2, so the result is applied on the handler's thread.
                ArrayList data = DatabaseHolder.database.getCategories();
                act.handler.post(new DeferredRunnable(2, act, data));
                break;
            }
            case 3: {
                View sv = act.scrollView;
                int y = sv.getScrollY();
                // The button is hidden when the view bottom is within 56dp of the content end. For
                // example, with scrollY 1000, height 800 and content 1850 at density 1, 1800 >=
                // 1794 hides it.
                if (y + sv.getHeight() >= act.attachmentsRoot.getHeight() - DimenUtil.dpToPx(act, 56)) {
                    View bar = act.bottomBar;
                    if (bar != null) bar.setVisibility(View.GONE);
                } else if (act.scrollView.getScrollY() > act.scrollView.getHeight() * 0.618f
                        && act.attachmentsRoot.getHeight() > act.scrollView.getHeight() * 3) {
                    // A ViewStub can be inflated only once, so the button is created on first need
                    // and then reused from bottomBar.
                    if (act.bottomBar == null) {
                        ViewStub stub = (ViewStub) act.findViewById(R.id.scrollStub);
                        act.bottomBar = stub.inflate().findViewById(R.id.scrollDown);
                        // Tapping the button runs the click listener's scroll-to-bottom case.
                        act.bottomBar.setOnClickListener(new NoteDetailClickListener(act, 1));
                    }
                    // The entry animation runs only on a hidden-to-visible change, so repeated
                    // scroll events do not restart it.
                    if (act.bottomBar.getVisibility() != View.VISIBLE) {
                        act.bottomBar.setVisibility(View.VISIBLE);
                        act.bottomBar.setAlpha(0.0f);
                        int offset = DimenUtil.dpToPx(act, 24);
                        act.bottomBar.setTranslationX(offset);
                        // The button slides 24dp leftward into place and fades to half opacity
                        // over 175 ms.
                        act.bottomBar.animate().alpha(0.5f).translationXBy(-offset).setDuration(175)
                                .setInterpolator(new AnimInterpolator(1)).start();
                    }
                }
                break;
            }
            case 1: {
                KeyboardUtil.showKeyboard(act.searchEdit);
                break;
            }
            case 2: {
                act.getClass();
                try {
                    act.printNote();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    act.showToast(R.string.not_found_app);
                    // If no app can print, the user gets a toast and the editors hidden for
                    // printing are restored.
                    act.restoreHiddenEditors();
                }
                break;
            }
            case 4: {
                // The sync gets the application context rather than the activity, together with
                // the default ad config.
                Context context = act.getApplication();
                Context applicationContext = context.getApplicationContext();
                AdCacheManager config = AdDefaults.DEFAULT_CONFIG;
                config.getClass();
                new SyncTask(config).start(applicationContext);
                break;
            }
            // Any caseId not handled above saves the note and exits.
            default:
                act.saveAndExit();
                break;
        }
    }
}
