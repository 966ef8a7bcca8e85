/*
 * Drives the screen that edits one note: it turns a Note into views (plain-text blocks alternating
 * with attachment grids, or a single checklist view), copies the edits back into the note, saves
 * it and closes. currentNote is the working copy and originalNote the baseline, and hasChangesFrom
 * between them decides whether a save happens at all, so syncNoteFromViews must run before any
 * such check. onCreate either calls initContent at once or hands an existing note to a background
 * runnable, and until initContent sets contentLoaded, activity results are only parked in the
 * pending fields. Saves are started with NoteSaveTask, the EventBus subscribers at the end react
 * to saved notes, and the saving flag blocks attachment edits while a save is collected. The same
 * screen also records and plays audio, manages reminders and their permissions, searches, shares,
 * prints and exports a PDF.
 */
package com.dalmelin.notepad.home.notedetail;

import app.messaging.TaskRunner;
import app.messaging.DeferredRunnable;
import actions.NoteDetailHelper;
import app.messaging.UndoControl;
import app.messaging.NoteDetailSelectionListener;
import actions.WidgetConfigureReceiver;
import app.messaging.WidgetPinner;

import analytics.Analytics;

import app.notes.ui.ViewAnimatorListener;

import attachments.AttachmentListAdapter;
import attachments.CopyAttachmentTask;

import base.BaseActivity;

import common.AppState;
import common.Prefs;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import bus.SyncTask;

import checklist.CheckListItem;
import checklist.CheckListView;

import compat.ViewSupport;

import configvalues.ConfigStore;
import configvalues.ConfigValueReader;

import crash.CrashReporter;

import delegate.ViewDelegate;

import dialog.ActionDialog;

import util.DimenUtil;

import app.attachments.Attachment;
import app.attachments.NamedAttachment;

import events.AttachmentOpenEvent;
import events.NoteClosedEvent;
import app.events.WidgetUpdateEvent;
import events.DetailExitEvent;
import events.NoteSavedEvent;
import app.events.DetailUpdateEvent;

import executor.BackgroundExecutor;

import fontsettings.EditorSettingsLoader;

import ui.style.EditorSettings;
import fontstyle.StyleRange;

import app.home.handlers.DialogDismissListener;
import app.home.handlers.EditorActionHandler;
import app.home.handlers.HomeClickListener;

import keyboard.KeyboardUtil;

import app.notedetail.listeners.AlphaUpdateListener;
import app.notedetail.listeners.SwitchAnimatorListener;
import app.notedetail.listeners.AttachmentClickListener;
import app.notedetail.listeners.AttachmentLongClickListener;
import app.notedetail.listeners.ReminderTimeListener;
import app.notedetail.listeners.ClickNoOpListener;
import app.notedetail.listeners.ImageSource;
import app.notedetail.listeners.SourceHolder;
import app.notedetail.listeners.DialogClickListener;
import app.notedetail.listeners.DragIgnoreListener;
import app.notedetail.listeners.EditTextFocusListener;
import app.notedetail.listeners.EnterKeyListener;
import app.notedetail.listeners.NoteDetailClickListener;
import app.notedetail.listeners.NoteDetailTask;
import app.notedetail.listeners.NoteDetailTextWatcher;
import app.notedetail.listeners.NoteDetailTouchListener;
import app.notedetail.listeners.MultiTaskRunnable;
import app.notedetail.listeners.PagePrinter;
import app.notedetail.listeners.PermissionClickListener;
import app.notedetail.listeners.PlayerCompletionListener;
import app.notedetail.listeners.ScrollChangeListener;
import app.notedetail.listeners.StyleSpanTextWatcher;

import menu.OptionsMenu;

import permission.NotificationChecker;
import permission.PermissionHelper;

import pinning.PinSupport;

import app.ads.core.NoteListHolder;
import app.ad.cache.AdCacheManager;
import app.ads.loader.AdDefaults;

import printing.PrintAdapter;
import printing.PrintConfig;

import remoteconfig.RemoteConfig;

import text.StringJoinKt;

import resources.DrawableLoader;

import sharing.ShareText;

import app.storage.DatabaseHolder;
import app.storage.NotesDatabase;

import support.ContextSupport;

import app.notes.tasks.NoteSaveTask;
import app.notes.tasks.NoteUpdateTask;

import files.AttachmentFilesKt;
import theme.ThemeHelper;

import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.FileUriExposedException;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AndroidRuntimeException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.DialogFragment;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.notedetail.attachment.view.CustomGridView;
import com.dalmelin.notepad.home.notedetail.view.NoteSavedTipView;
import com.dalmelin.notepad.home.notedetail.view.UndoRedoEditText;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.views.ThemeChangeAlphaConstraint;
import com.dalmelin.notepad.widget.NoteWidget;
import com.dalmelin.notepad.widget.widget2x2.WidgetStickers;
import com.google.android.material.datepicker.n_2;
import com.google.android.material.datepicker.w_2;
import com.google.android.material.datepicker.z_2;
import com.google.android.material.timepicker.i_2;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Note detail screen.
 */
public class NoteDetailActivity extends BaseActivity {
    /**
     * Static so that a recreated instance (onCreate with a saved bundle) can replay the launching
     * intent. handleIncomingIntent sets the action to "" after handling it, so replaying an intent
     * that was already handled does nothing.
     */
    public static Intent savedIntent;
    /**
     * Read from the launch extras. In onNoteSaved, a widget-bound save returns a result and
     * finishes early only when this is false.
     */
    public boolean fromDesktopWidget;
    public ContentLoadingProgressBar loadingProgress;
    public View reminderView;
    public TextView reminderText;
    public volatile Bitmap drawingBitmap;
    /**
     * Registered the first time a widget pin is requested and unregistered in onDestroy; null
     * means no receiver is registered.
     */
    public WidgetConfigureReceiver widgetConfigReceiver;
    /**
     * Used instead of posting at once when the "always_finish_activities" global setting is 1, and
     * onStop posts the matching event. finishRequested pairs with DetailExitEvent and
     * savedFinishRequested with NoteClosedEvent; when both are set, onStop posts only the saved
     * one.
     */
    public boolean finishRequested;
    public boolean savedFinishRequested;
    public View bottomBar;
    public ImageView checklistIcon;
    public View checklistButton;
    public ImageView moreIcon;
    public ImageView reminderIcon;
    public View formatBar;
    public ViewGroup containerLayout;
    /**
     * Editor settings for text. They are loaded in onCreate, replaced in initContent by the note's
     * own settingsJson when present, reset in showCheckList, and written back into settingsJson by
     * applyFontStyle when it is asked to save.
     */
    public EditorSettings fontStyle;
    public boolean needAnimation;
    public View fontPanel;
    public View recordingPanel;
    /**
     * Becomes true only at the end of initContent. Before that, handleActivityResult stores its
     * arguments in pendingRequestCode, pendingResultCode and pendingResultIntent instead of
     * touching views that do not exist yet.
     */
    public boolean contentLoaded;
    public View normalPanel;
    public Intent pendingResultIntent;
    public View recordButtonPanel;
    public TextView recordTimeText;
    public EditText titleEdit;
    /**
     * Text block that last took focus. addAttachment uses it to put a new attachment into the grid
     * right after this block, and showCheckList sets it to null because the text blocks are
     * removed.
     */
    public UndoRedoEditText focusedEdit;
    public ScrollView scrollView;
    public ViewGroup attachmentsRoot;
    /**
     * Both flags are checked and then cleared in onResume, where the reminder is dropped if the
     * permission the user was sent to grant is still missing.
     */
    public boolean alarmPermissionPending;
    public boolean notificationPermissionPending;
    public ViewGroup contentContainer;
    public NoteSavedTipView savedTipView;
    /**
     * Output Uri handed to the camera app for request 1001. When this instance's field is null,
     * handleActivityResult falls back to AppState.cameraUri and then to the "uri_temp" preference.
     */
    public Uri cameraUri;
    public View searchPanel;
    /**
     * Baseline the working copy is compared against; it is null until onCreate restores it or
     * initContent creates it. syncOriginalAndCheckChanges writes category and archived into it, so
     * after that call those two fields no longer count as changes.
     */
    public Note originalNote;
    public EditText searchEdit;
    /**
     * Working copy edited through the views. syncNoteFromViews refreshes its title, content,
     * attachment positions and fontStyle from the screen.
     */
    public volatile Note currentNote;
    public String recordingPath;
    public ThemeChangeAlphaConstraint recordingBackground;
    /**
     * Icon taken from the playing attachment row by swapImage. stopPlayback and the missing-file
     * path of playAudio put it back and clear it.
     */
    public Drawable savedDrawable;
    public TextView categoryText;
    /**
     * True while saveAndExit or onDestroy collects and saves the note. While it is set,
     * addAttachment and attachment removal do nothing and handleExit ignores exit requests;
     * ensureNoteSaved clears it after a failed save.
     */
    public boolean saving;
    public NoteSavedEvent savedEvent;
    public NoteDetailHelper checkListHelper;
    public long recordStartTime;
    public long recordDuration;
    public Toolbar toolbar;
    /**
     * Popup helper dismissed in saveAndExit and onPause; addAttachment replaces it when it shows
     * the one-time long-press tip.
     */
    public NoteDetailSelectionListener tipHelper;
    /**
     * Kept so that onPause can dismiss an open picker; showDatePicker assigns the date picker
     * here.
     */
    public n_2 datePicker;
    public i_2 timePicker;
    /**
     * Time of the last preload; preloadIfNeeded runs at most once per 6000 ms. The starting value
     * of 0 lets the first call through.
     */
    public long lastPreloadTime;
    /**
     * Color given to the tip view during the save animation. applyThemeColor chooses it from dark
     * mode, the category color or the app theme.
     */
    public int themeColor;
    public MediaRecorder mediaRecorder = null;
    public MediaPlayer mediaPlayer = null;
    public boolean recording = false;
    public View playingView = null;
    /**
     * onEvent(NoteSavedEvent) goes on to onNoteSaved only while this is true. ensureNoteSaved
     * clears it, together with saving and noteSavedFlag, after a failed save.
     */
    public boolean pendingSave = false;
    public boolean noteSavedFlag = false;
    /**
     * Created with the activity on the main thread's looper. It carries the record timer, the
     * interstitial, the print runnable and the delayed tip, and saveAndExit and onDestroy remove
     * all of its callbacks at once.
     */
    public final Handler handler = new Handler();
    public int recordSeconds = 0;
    /**
     * App widget id from the launch extras. -1 means the screen was not opened for a widget, and
     * onNoteSaved acts on widgets only for values above -1.
     */
    public int widgetId = -1;
    /**
     * -1 and 0 are the "nothing stored" values; handleActivityResult resets both after it handles
     * a result.
     */
    public int pendingRequestCode = -1;
    public int pendingResultCode = 0;
    public boolean fromCalendar = false;
    public boolean addFromCalendar = false;
    public long addedDate = 0L;
    public final NoteDetailTask animationRunnable = new NoteDetailTask(this, 3);
    /**
     * Index of the previous hit in the joined search text. findNext starts one past it, so -1
     * searches from the beginning; opening the search panel resets it and searchOffset.
     */
    public int lastSearchIndex = -1;
    /**
     * Running length of the text blocks before the one findNext is checking. It turns an index in
     * the joined text into an index inside one block.
     */
    public int searchOffset = 0;
    /**
     * Last action taken from an incoming intent. After a save, onNoteSaved reopens HomeActivity
     * when this was a SEND share.
     */
    public String lastAction = "";
    /**
     * Posted 1000 ms after recording starts. stopRecording, onPause and the handler-wide removals
     * take it off the queue.
     */
    public final MultiTaskRunnable recordTimerRunnable = new MultiTaskRunnable(this, 0);
    /**
     * Posted once from onCreate when the random roll falls under the remote probability.
     */
    public final NoteDetailTask interstitialRunnable = new NoteDetailTask(this, 4);
    /**
     * Set by finish(). onDestroy writes the note to the database itself only when the activity is
     * destroyed without finish having been called.
     */
    public boolean finished = false;

    /**
     * Merges {@code other} into {@code range} when they overlap and carry the same value,
     * or takes over the value when both cover exactly the same span.
     */
    public static boolean mergeRange(StyleRange range, StyleRange other) {
        // Touching ranges count as overlapping: range 2-5 and other 5-8 pass, because 5 <= 5 and 8
        // >= 2.
        if (other.start <= range.end && other.end >= range.start) {
            // With equal values, range widens to cover both, so range only grows here. Example:
            // 2-5 and 4-9 with the same value become 2-9.
            if (range.value.equals(other.value)) {
                int start = range.start;
                int otherStart = other.start;
                if (start > otherStart) {
                    range.start = otherStart;
                }
                int otherEnd = other.end;
                if (otherEnd > range.end) {
                    range.end = otherEnd;
                }
                return true;
            }
            // Different values merge only when both spans match exactly, and the newer value
            // replaces the old one: 2-5 "16" merged with 2-5 "20" leaves 2-5 "20". Partly
            // overlapping ranges with different values stay separate.
            if (other.start == range.start && other.end == range.end) {
                range.value = other.value;
                return true;
            }
        }
        // False tells the caller to add other as a range of its own.
        return false;
    }

    public final void checkExactAlarmPermission() {
        // On API 31 and above, when AlarmManager reports that exact alarms cannot be scheduled, an
        // alert is shown with only the allow button (cancel is hidden). Below API 31 nothing
        // happens.
        if (Build.VERSION.SDK_INT >= 31 && !((AlarmManager) getSystemService("alarm")).canScheduleExactAlarms()) {
            ActionDialog dialog = new ActionDialog(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_alert, null);
            ((TextView) dialogView.findViewById(R.id.dialog_secure_reset_question_title1)).setText(R.string.exact_alarm_permission_desc);
            TextView okButton = (TextView) dialogView.findViewById(R.id.dialog_submit_secure);
            okButton.setText(R.string.allow);
            dialogView.findViewById(R.id.dialog_clip_cancel).setVisibility(View.GONE);
            okButton.setOnClickListener(new DialogClickListener(this, dialog, 2));
            dialog.setOnDismissListener(new app.notedetail.listeners.DialogDismissListener(this, 3));
            dialog.setContentView(dialogView);
            dialog.show();
        }
    }

    public final boolean ensureNoteSaved(Note note) {
        // A negative id marks a failed save. The Long id is unboxed here, so a null id throws. On
        // failure the screen is put back into an editable state and false is returned, and callers
        // such as onNoteSaved and the EventBus handlers stop there.
        if (note.id < 0L) {
            // Clears the working copy's id so it no longer carries the failed value.
            currentNote.id = null;
            // saveAndExit runs a fade animator from 1 to 0, so the toolbar, format bar, container
            // and search panel are set back to full opacity here.
            toolbar.setAlpha(1.0F);
            formatBar.setAlpha(1.0F);
            containerLayout.setAlpha(1.0F);
            View searchPanel = this.searchPanel;
            if (searchPanel != null) {
                searchPanel.setAlpha(1.0F);
            }
            // Stops the check-mark tip drawn during saving, clears both of its paths and hides it.
            NoteSavedTipView tipView = savedTipView;
            tipView.running = false;
            tipView.checkPath.reset();
            tipView.path.reset();
            savedTipView.setVisibility(View.GONE);
            // Clearing these flags lets the user keep editing and start another save.
            saving = false;
            noteSavedFlag = false;
            pendingSave = false;
            ActionDialog dialog = new ActionDialog(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_alert, null);
            ((TextView) dialogView.findViewById(R.id.dialog_secure_reset_question_title1)).setText(R.string.save_failed);
            TextView okButton = (TextView) dialogView.findViewById(R.id.dialog_submit_secure);
            okButton.setText(R.string.not_now);
            ((TextView) dialogView.findViewById(R.id.dialog_clip_cancel)).setVisibility(View.GONE);
            okButton.setOnClickListener(new DialogDismissListener(dialog, 11));
            dialog.setContentView(dialogView);
            dialog.show();
            Analytics.logEvent("SaveFailedDialogShowed");
            // The crash report carries the baseline note's id and the result of
            // AttachmentFilesKt.checkStorage().
            AndroidRuntimeException saveException = new AndroidRuntimeException("SaveNoteError: SavedNote ID -> "
                    + originalNote.id + ", CheckStorage -> " + AttachmentFilesKt.checkStorage());
            CrashReporter.getInstance().report(saveException);
            return false;
        }
        return true;
    }

    public final void showReminderOptions() {
        // With no reminder set, goes straight to picking a date; otherwise a dialog offers edit
        // and delete.
        if (TextUtils.isEmpty(currentNote.reminderTime)) {
            pickReminderDate();
            return;
        }
        ActionDialog dialog = new ActionDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_reminder_options, null);
        dialogView.findViewById(R.id.reminder_edit).setOnClickListener(new DialogClickListener(this, dialog, 15));
        dialogView.findViewById(R.id.reminder_delete).setOnClickListener(new DialogClickListener(this, dialog, 16));
        dialog.setContentView(dialogView);
        dialog.show();
    }

    public final void applyFontStyle(TextView sampleView, TextView previewView, View backgroundView, boolean save) {
        // Renders a one-letter "A" sample with the current settings into both text views, while
        // backgroundView shows the background color.
        SpannableString spannableString = new SpannableString("A");
        // When save is true, the settings are stored in the note only if they are customized;
        // otherwise settingsJson becomes "", so default settings are not stored with the note.
        if (save) {
            if (fontStyle.isCustomized()) {
                currentNote.settingsJson = fontStyle.serialize();
            } else {
                currentNote.settingsJson = "";
            }
        }
        // StyleSpan 1 and 2 are Typeface.BOLD and ITALIC, and flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Every span covers the whole sample.
        if (fontStyle.bold) {
            spannableString.setSpan(new StyleSpan(1), 0, spannableString.length(), 33);
        }
        if (fontStyle.italic) {
            spannableString.setSpan(new StyleSpan(2), 0, spannableString.length(), 33);
        }
        if (fontStyle.underline) {
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 33);
        }
        if (fontStyle.hasTextColor()) {
            // An unparsable text color is printed and skipped, so the sample keeps its default
            // color.
            try {
                int color = Color.parseColor(fontStyle.textColor);
                spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 33);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (fontStyle.hasBackgroundColor()) {
            // If the background color fails to parse, the view keeps the background it had. The
            // default resource color is used only when no background color is set.
            try {
                backgroundView.setBackgroundColor(Color.parseColor(fontStyle.backgroundColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            backgroundView.setBackgroundColor(getColor(R.color.note_background_default));
        }
        sampleView.setText(spannableString);
        previewView.setText(spannableString);
    }

    public final void hideFontPanel() {
        View panel = fontPanel;
        // Acts only when the panel is visible (0 is View.VISIBLE). Closing also collapses both
        // sub-lists and deselects their buttons, so the panel reopens collapsed, and then the
        // normal bottom panel comes back.
        if (panel != null && panel.getVisibility() == 0) {
            fontPanel.setVisibility(View.GONE);
            fontPanel.findViewById(R.id.background_rv).setVisibility(View.GONE);
            fontPanel.findViewById(R.id.font_size_list_rv).setVisibility(View.GONE);
            fontPanel.findViewById(R.id.font_size_btn).setSelected(false);
            fontPanel.findViewById(R.id.background_btn).setSelected(false);
            normalPanel.setVisibility(View.VISIBLE);
        }
    }

    public final UndoRedoEditText addTextEditor(CharSequence text) {
        // The new text block goes at the end of contentContainer. Child order matters, because
        // getContentText, syncNoteFromViews and findNext all read the blocks in that order.
        UndoRedoEditText editText = (UndoRedoEditText) LayoutInflater.from(this).inflate(R.layout.item_text_block, null)
                .findViewById(R.id.edit_text);
        editText.setText(text);
        editText.setUndoRedoListener(new UndoControl(2, this, editText));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -2);
        contentContainer.addView(editText, params);
        // Focus, selection-menu and span listeners are attached to each block, so every block
        // created here behaves the same way.
        editText.setOnFocusChangeListener(new EditTextFocusListener(this, editText));
        editText.setSelectionMenuListener(new NoteDetailSelectionListener(this, editText));
        editText.addTextChangedListener(new StyleSpanTextWatcher(this));
        return editText;
    }

    public final CustomGridView addAttachmentGrid() {
        // Appends an empty grid with its own adapter at the end of the container. Callers fill
        // adapter.items and call notifyDataSetChanged, and the click and long-click callbacks
        // receive this adapter.
        CustomGridView gridView = (CustomGridView) LayoutInflater.from(this).inflate(R.layout.item_attachment_grid, null)
                .findViewById(R.id.grid_view);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -2);
        contentContainer.addView(gridView, params);
        AttachmentListAdapter adapter = new AttachmentListAdapter(this);
        gridView.setAdapter(adapter);
        adapter.itemClickCallback = new AttachmentClickListener(this, adapter);
        adapter.itemLongClickCallback = new AttachmentLongClickListener(this, adapter);
        return gridView;
    }

    /**
     * Renders one print page of the scroll view content into a bitmap, stitching drawing caches
     * when the visible area is shorter than the page.
     */
    public final Bitmap capturePage(int pageIndex, int pageStep, int pageHeight, int contentHeight) {
        // pageTop is where the page starts in the content. ScrollView clamps scrollTo near the
        // bottom, so scrollY can be less than pageTop, and the crop below then starts pageTop -
        // scrollY rows into the visible bitmap.
        ScrollView scroll = scrollView;
        int pageTop = pageIndex * pageStep;
        scroll.scrollTo(0, pageTop);
        int scrollY = scrollView.getScrollY();
        scrollView.setDrawingCacheEnabled(true);
        // The drawing cache holds only the visible viewport, so a page taller than the viewport
        // has to be stitched together from several scroll positions.
        Bitmap drawingCache = scrollView.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(drawingCache.getWidth(), pageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        drawingCache.getHeight();
        // When the viewport is at least one page tall, a single crop of pageHeight rows is enough.
        if (drawingCache.getHeight() >= pageHeight) {
            canvas.drawBitmap(Bitmap.createBitmap(drawingCache, 0, pageTop - scrollY, drawingCache.getWidth(), pageHeight),
                    0.0F, 0.0F, paint);
        } else {
            // Otherwise the visible rows go at the top and the loop fills the rest, drawing each
            // new piece one pixel below the previous one.
            int cacheHeight = drawingCache.getHeight();
            canvas.drawBitmap(drawingCache, 0.0F, 0.0F, paint);
            int remaining = pageHeight - cacheHeight;
            int drawTop = cacheHeight + 1;
            while (remaining > 0) {
                int currentScrollY = scrollView.getScrollY();
                int drawnHeight;
                // True while the content can still scroll far enough to bring the remaining rows
                // into view. If more rows are needed than the viewport holds, it scrolls a full
                // viewport and draws all of it. Otherwise it scrolls by exactly the remaining rows
                // and draws only the newly revealed rows at the bottom. Example: viewport 800,
                // page 1200, content 5000, scrollY 0: the first 800 rows are drawn, remaining is
                // 400, so it scrolls by 400 and draws cache rows 400-799 at y 801.
                if (contentHeight >= scrollView.getHeight() + (remaining + currentScrollY)) {
                    if (remaining > cacheHeight) {
                        scrollView.scrollBy(0, cacheHeight);
                        Bitmap cache = scrollView.getDrawingCache();
                        canvas.drawBitmap(cache, 0.0F, drawTop, paint);
                        drawTop = cache.getHeight() + drawTop + 1;
                        remaining -= cache.getHeight();
                        continue;
                    }
                    scrollView.scrollBy(0, remaining);
                    Bitmap cache = scrollView.getDrawingCache();
                    Bitmap part = Bitmap.createBitmap(cache, 0, cache.getHeight() - remaining,
                            cache.getWidth(), remaining);
                    canvas.drawBitmap(part, 0.0F, drawTop, paint);
                    drawnHeight = part.getHeight();
                } else {
                    // Near the end of the content, leftToEnd is how far the view can still scroll.
                    // Pieces are added the same way, but the last one is leftToEnd rows tall, so
                    // the bottom of the page stays blank when the content runs out.
                    int leftToEnd = contentHeight - currentScrollY - scrollView.getHeight();
                    if (leftToEnd > cacheHeight) {
                        scrollView.scrollBy(0, cacheHeight);
                        Bitmap cache = scrollView.getDrawingCache();
                        canvas.drawBitmap(cache, 0.0F, drawTop, paint);
                        drawTop = cache.getHeight() + drawTop + 1;
                        remaining -= cache.getHeight();
                        continue;
                    }
                    scrollView.scrollBy(0, leftToEnd);
                    Bitmap cache = scrollView.getDrawingCache();
                    Bitmap part = Bitmap.createBitmap(cache, 0, cache.getHeight() - leftToEnd,
                            cache.getWidth(), leftToEnd);
                    canvas.drawBitmap(part, 0.0F, drawTop, paint);
                    drawnHeight = part.getHeight();
                }
                // A partial piece completes the page, so remaining is set to 0 to leave the loop.
                drawTop = drawnHeight + drawTop + 1;
                remaining = 0;
            }
        }
        // The cache is turned off again; the scroll position stays at the last piece drawn.
        scrollView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public final String getContentText() {
        StringBuilder builder = new StringBuilder();
        if (!currentNote.isChecklist()) {
            // Text mode joins the text blocks in child order. A "\n" goes before each non-empty
            // block whose child index is above 0, so grids between blocks add nothing and empty
            // blocks add no line. Example: children "ab", a grid and "cd" give "ab\ncd".
            // syncNoteFromViews counts offsets with the same rule, which keeps attachment
            // positions and spans aligned with this string.
            for (int i = 0; i < contentContainer.getChildCount(); i++) {
                View child = contentContainer.getChildAt(i);
                if (child instanceof EditText) {
                    String text = ((EditText) child).getText().toString();
                    if (i > 0 && !TextUtils.isEmpty(text)) {
                        builder.append("\n");
                    }
                    builder.append(text);
                }
            }
        } else if (checkListHelper != null) {
            // Checklist mode changes the shared AppState checklist settings before the helper
            // builds its text; showCheckList and toggleCheckList set writeMarkers back to false.
            // With no helper yet, the result is "".
            AppState.checklistSettings().keepChecked = true;
            AppState.checklistSettings().writeMarkers = true;
            builder = new StringBuilder(checkListHelper.getCheckListText());
        }
        return builder.toString();
    }

    public final String getTitleText() {
        EditText edit = titleEdit;
        // Returns "" both when the title view is missing and when the title is empty, never null.
        if (edit != null && !TextUtils.isEmpty(edit.getText())) {
            return titleEdit.getText().toString();
        }
        return "";
    }

    public final String formatReminderTime() {
        // reminderTime holds epoch milliseconds as a decimal string; null means no reminder and
        // gives "".
        if (currentNote.reminderTime == null) {
            return "";
        }
        long reminderMillis = Long.parseLong(currentNote.reminderTime);
        // 24-hour format is the default when the preference was never set.
        boolean use24Hour = Prefs.getBoolean("note_settings_preferences", "settings_24_time_format", true);
        Calendar now = Calendar.getInstance();
        Calendar reminder = Calendar.getInstance();
        reminder.setTimeInMillis(reminderMillis);
        // Calendar field 1 is YEAR. 65536 is DateUtils.FORMAT_ABBREV_MONTH and 65540 adds
        // FORMAT_SHOW_YEAR, so the year appears only for reminders outside the current year.
        int flags = reminder.get(1) != now.get(1) ? 65540 : 65536;
        String pattern = !use24Hour ? "h:mm a" : "HH:mm";
        String text = DateUtils.formatDateTime(this, reminderMillis, flags) + " " + DateFormat.format(pattern, reminder);
        int repeat = StringJoinKt.ordinalOf(currentNote.repeatType);
        // Ordinal 1 is the no-repeat case and returns only the date and time. Ordinals 2 to 6
        // append the matching repeat label; for example, ordinal 3 gives the date, "09:30 " and
        // the every_day string.
        if (repeat != 1) {
            StringBuilder builder = new StringBuilder().append(text).append(" ");
            int resId;
            switch (repeat) {
                case 1:
                    resId = R.string.not_repeat;
                    break;
                case 2:
                    resId = R.string.every_hour;
                    break;
                case 3:
                    resId = R.string.every_day;
                    break;
                case 4:
                    resId = R.string.every_week;
                    break;
                case 5:
                    resId = R.string.every_month;
                    break;
                case 6:
                    resId = R.string.every_year;
                    break;
                default:
                    throw null;
            }
            return builder.append(getString(resId)).toString();
        }
        return text;
    }

    public final void handleIncomingIntent(Intent intent) {
        // Intents with no action, including ones already handled (the action is set to "" at the
        // end), pass through without effect.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        // Remembered for onNoteSaved, which returns to HomeActivity after shared text has been
        // saved.
        lastAction = action;
        switch (action) {
            case "ACTION_ADD_A_PHOTO":
                takePhoto();
                break;
            case "ACTION_ADD_A_VOICE":
                checkRecordPermissionAndStart();
                break;
            case "android.intent.action.SEND":
                // For shared plain text, the subject becomes the title and the text replaces the
                // first child if that child is a text block, with the cursor moved to the end.
                // While the note is still loading in the background the container has no children,
                // and the shared text is not placed.
                if ("text/plain".equals(intent.getType())) {
                    String subject = intent.getStringExtra("android.intent.extra.SUBJECT");
                    if (!TextUtils.isEmpty(subject)) {
                        titleEdit.setText(subject);
                    }
                    String text = intent.getStringExtra("android.intent.extra.TEXT");
                    if (!TextUtils.isEmpty(text) && contentContainer.getChildCount() >= 1) {
                        View child = contentContainer.getChildAt(0);
                        if (child instanceof EditText) {
                            ((EditText) child).setText(text);
                            // A failure to move the cursor is printed and ignored; the text stays
                            // set.
                            try {
                                ((EditText) child).setSelection(text.length());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case "ACTION_ADD_A_CHECKLIST":
                toggleCheckList();
                break;
            default:
                break;
        }
        // Clearing the action stops a later replay of this intent from savedIntent from adding a
        // second photo, recording or copy of the shared text.
        intent.setAction("");
    }

    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before initContent has built the views are parked in the pending
        // fields, and nothing else happens.
        if (!contentLoaded) {
            pendingRequestCode = requestCode;
            pendingResultCode = resultCode;
            pendingResultIntent = data;
            return;
        }
        // The two category requests: on RESULT_OK (-1) the returned category is applied, and any
        // other result only hides the keyboard and runs the refocus task.
        if (requestCode == 10086) {
            if (resultCode == -1) {
                if (data != null) {
                    NamedAttachment category = (NamedAttachment) data.getParcelableExtra("extra_category");
                    if (category != null) {
                        setCategory(category);
                    }
                }
            } else {
                hideKeyboardAndRefocus();
            }
        } else if (requestCode == 10010) {
            if (resultCode == -1) {
                if (data != null) {
                    // A deleted category is removed from the note only when it is the note's
                    // current category, matched by id. Deleting any other category only refocuses.
                    boolean categoryDeleted = data.getBooleanExtra("extra_category_deleted", false);
                    NamedAttachment category = (NamedAttachment) data.getParcelableExtra("extra_category");
                    if (categoryDeleted) {
                        if (category != null && currentNote.getCategory() != null
                                && Objects.equals(category.id, currentNote.getCategory().id)) {
                            setCategory(null);
                        } else {
                            hideKeyboardAndRefocus();
                        }
                    } else if (category != null) {
                        setCategory(category);
                    }
                }
            } else {
                hideKeyboardAndRefocus();
            }
        }
        // Everything below runs only for RESULT_OK.
        if (resultCode != -1) {
            return;
        }
        if (requestCode != 1011) {
            switch (requestCode) {
                case 1001:
                    {
                        // The field can be null in a new instance of the activity, so the uri is
                        // looked up in AppState.cameraUri and then in the "uri_temp" preference
                        // that takePhoto wrote. The preference value is used only once: it is set
                        // to "" as soon as it is read.
                        if (this.cameraUri == null) {
                            this.cameraUri = AppState.cameraUri;
                        }
                        if (this.cameraUri == null) {
                            Analytics.logEvent("AttachmentUriNullTakePhoto3");
                            String string = getSharedPreferences("uri_temp", Context.MODE_PRIVATE).getString("temp_uri", "");
                            Uri uri;
                            if (!TextUtils.isEmpty(string)) {
                                getSharedPreferences("uri_temp", Context.MODE_PRIVATE).edit().putString("temp_uri", "").apply();
                                try {
                                    uri = Uri.parse(string);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CrashReporter.getInstance().report(e);
                                    uri = null;
                                }
                            } else {
                                uri = null;
                            }
                            this.cameraUri = uri;
                        }
                        // With no uri at all, a toast is shown and the method returns before the
                        // pending fields are reset.
                        Uri uri = this.cameraUri;
                        if (uri == null) {
                            Analytics.logEvent("AttachmentUriNullTakePhoto4");
                            showToast(R.string.action_failed);
                            return;
                        }
                        addAttachment(new Attachment(uri, "image/jpeg"));
                        Analytics.logEvent("AttachmentTakePhoto");
                        break;
                    }
                case 1002:
                    {
                        if (this.cameraUri == null) {
                            this.cameraUri = AppState.cameraUri;
                        }
                        Uri uri = this.cameraUri;
                        if (uri == null) {
                            Analytics.logEvent("AttachmentUriNullTakeVideo");
                            showToast(R.string.action_failed);
                            return;
                        }
                        addAttachment(new Attachment(uri, "video/mp4"));
                        Analytics.logEvent("AttachmentTakeVideo");
                        break;
                    }
                case 1003:
                    {
                        if (this.cameraUri == null) {
                            this.cameraUri = AppState.cameraUri;
                        }
                        Uri uri = this.cameraUri;
                        if (uri == null) {
                            Analytics.logEvent("AttachmentUriNullSketch");
                            showToast(R.string.action_failed);
                            return;
                        }
                        addAttachment(new Attachment(uri, "image/png"));
                        break;
                    }
                case 1004:
                    {
                        // Applies the returned "category" parcelable to the note and the theme
                        // color; the category label is not updated here.
                        showToast(R.string.attachment_added);
                        NamedAttachment category = (NamedAttachment) data.getParcelableExtra("category");
                        currentNote.setCategory(category);
                        applyThemeColor(category);
                        break;
                    }
                case 1005:
                case 1006:
                case 1007:
                    {
                        // The three picker requests differ only in their analytics event; all copy
                        // the picked uris the same way.
                        if (requestCode == 1005) {
                            Analytics.logEvent("AttachmentFile");
                        } else if (requestCode == 1006) {
                            Analytics.logEvent("AttachmentPhotoFromGallery");
                        } else {
                            Analytics.logEvent("AttachmentVideoFromGallery");
                        }
                        if (data == null) {
                            break;
                        }
                        ArrayList<Uri> uris = new ArrayList<>();
                        // Multi-select pickers return ClipData and single picks return getData.
                        // Each non-null uri gets its own CopyAttachmentTask, so a five-item pick
                        // starts five tasks.
                        if (data.getClipData() != null) {
                            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                                uris.add(data.getClipData().getItemAt(i).getUri());
                            }
                        } else {
                            uris.add(data.getData());
                        }
                        for (Uri uri : uris) {
                            if (uri == null) {
                                continue;
                            }
                            new CopyAttachmentTask(this, uri, this).execute(new Void[0]);
                        }
                        break;
                    }
                default:
                    break;
            }
        } else if (data != null) {
            // Request 1011 returns the document created from the PDF export item, and persistable
            // permission is taken on its uri.
            Uri uri = data.getData();
            getContentResolver().takePersistableUriPermission(uri, 0);
            // The empty title and empty text blocks are hidden so they take no space in the
            // export; restoreHiddenEditors shows them again.
            if (TextUtils.isEmpty(titleEdit.getText())) {
                titleEdit.setVisibility(View.GONE);
            }
            for (int i = 0; i < contentContainer.getChildCount(); i++) {
                View child = contentContainer.getChildAt(i);
                if (child instanceof EditText && TextUtils.isEmpty(((EditText) child).getText())) {
                    child.setVisibility(View.GONE);
                }
            }
            View root = findViewById(R.id.root_layout);
            // The export step is posted to the root view's queue instead of running inline, so it
            // runs after the visibility changes above.
            root.post(new TaskRunner(this, root, uri, 4));
        }
        // Clears the parked result so it is not handled twice.
        pendingResultIntent = null;
        pendingRequestCode = -1;
        pendingResultCode = 0;
    }

    public final void showCheckList() {
        // The helper is created once and reused each time the note returns to checklist mode.
        if (this.checkListHelper == null) {
            this.checkListHelper = new NoteDetailHelper(this);
        }
        // Shared checklist settings for editing: no markers, a hint row with the localized hint,
        // and checked items kept.
        AppState.checklistSettings().writeMarkers = false;
        String hint = getString(R.string.checklist_item_hint);
        AppState.checklistSettings().showNewEntryHint = true;
        AppState.checklistSettings().newEntryHint = hint;
        AppState.checklistSettings().keepChecked = true;
        NoteDetailHelper helper = this.checkListHelper;
        helper.changeListener = new ReminderTimeListener(this);
        String content = currentNote.getContent();
        CheckListView checkListView = new CheckListView((WeakReference) helper.contextRef);
        helper.checkListView = checkListView;
        checkListView.setMoveCheckedOnBottom(0);
        ((CheckListView) helper.checkListView).setUndoBarEnabled(false);
        ((CheckListView) helper.checkListView).setShowDeleteIcon(AppState.checklistSettings().showDeleteIcon);
        ((CheckListView) helper.checkListView).setNewEntryHint(AppState.checklistSettings().newEntryHint);
        ReminderTimeListener changeListener = (ReminderTimeListener) helper.changeListener;
        if (changeListener != null) {
            ((CheckListView) helper.checkListView).setCheckListChangedListener(changeListener);
        }
        int length = content.length();
        EditText hintEdit = null;
        if (length > 0) {
            // Content is split on the separator from the settings, quoted so it is matched
            // literally. A line starting with "[x] " is checked, both marker forms are removed
            // from the text, and empty lines are skipped. Example: "[x] milk", separator, "[ ]
            // eggs" gives a checked "milk" and an unchecked "eggs".
            for (String line : content.split(Pattern.quote(AppState.checklistSettings().separator))) {
                if (line.length() != 0) {
                    boolean checked = line.indexOf("[x] ") == 0;
                    String itemText = line.replace("[x] ", "").replace("[ ] ", "");
                    ((CheckListView) helper.checkListView).addItem(itemText, checked, null);
                }
            }
        }
        if (AppState.checklistSettings().showNewEntryHint) {
            ((CheckListView) helper.checkListView).addHintItem();
        }
        CheckListView view = (CheckListView) helper.checkListView;
        focusedEdit = null;
        contentContainer.clearFocus();
        // The checklist replaces every text block and grid, and all attachments go into one grid
        // below it.
        contentContainer.removeAllViews();
        contentContainer.addView(view);
        if (!currentNote.attachments.isEmpty()) {
            AttachmentListAdapter adapter = addAttachmentGrid().getAdapter();
            ArrayList attachments = currentNote.attachments;
            adapter.items.addAll(attachments);
            adapter.notifyDataSetChanged();
        }
        updateChecklistIcon();
        formatBar.setVisibility(View.GONE);
        // When a checklist has no item text yet, the keyboard opens on the hint row so typing
        // starts a new item.
        if (currentNote.isChecklist()) {
            CheckListView currentView = (CheckListView) this.checkListHelper.checkListView;
            if (currentView != null) {
                hintEdit = currentView.getHintItemEditText();
            }
            if (hintEdit != null && TextUtils.isEmpty(this.checkListHelper.getCheckListText())) {
                KeyboardUtil.showKeyboard(hintEdit);
            }
            // Checklists carry no spans, so the span list is cleared.
            currentNote.fontStyle = "";
        }
        // Editor settings go back to plain size-16 text, with both color fields set to "###".
        EditorSettings settings = fontStyle;
        settings.underline = false;
        settings.italic = false;
        settings.bold = false;
        settings.fontSize = 16;
        settings.textColor = "###";
        settings.backgroundColor = "###";
    }

    public final void ensureProgressBar() {
        // The stub can be inflated only once, so the bar is created on first use and reused after
        // that.
        if (loadingProgress == null) {
            loadingProgress = (ContentLoadingProgressBar) ((ViewStub) findViewById(R.id.progress_stub)).inflate()
                    .findViewById(R.id.loading_progress_bar);
        }
    }

    public final void showTextContent() {
        long startTime = System.currentTimeMillis();
        // Without attachments, all of the styled content goes into one block. For a note with
        // neither title nor content, the keyboard opens on that block after layout, unless the
        // screen was launched to add a voice note or a photo.
        if (currentNote.attachments.isEmpty()) {
            View editor = addTextEditor(buildStyledContent());
            if (TextUtils.isEmpty(currentNote.getContent()) && TextUtils.isEmpty(currentNote.getTitle())) {
                titleEdit.clearFocus();
                containerLayout.clearFocus();
                if (!"ACTION_ADD_A_VOICE".equals(getIntent().getAction())
                        && !"ACTION_ADD_A_PHOTO".equals(getIntent().getAction())) {
                    editor.post(() -> KeyboardUtil.showKeyboard(editor));
                }
            }
        } else {
            // Attachments are grouped by their saved text offset; -1 holds attachments without an
            // offset.
            HashMap<Integer, List<Attachment>> attachmentsByPosition = new HashMap<>();
            for (Attachment attachment : (ArrayList<Attachment>) currentNote.attachments) {
                List<Attachment> list = attachmentsByPosition.get(attachment.position);
                if (list == null) {
                    list = new ArrayList<>();
                    attachmentsByPosition.put(attachment.position, list);
                }
                list.add(attachment);
            }
            SpannableString content = buildStyledContent();
            Integer[] positions = attachmentsByPosition.keySet().toArray(new Integer[0]);
            // The sorted offsets cut the content into blocks: text up to each offset, then a grid
            // holding that offset's attachments. Example: "hello\nworld" with attachments at 5
            // gives the block "hello", a grid, then the block "world", because one "\n" right
            // after an offset is skipped. This reverses how syncNoteFromViews computes positions.
            Arrays.sort(positions);
            int textStart = 0;
            for (Integer position : positions) {
                // -1 sorts first but is skipped here and handled after the loop.
                if (position.intValue() != -1) {
                    CharSequence sequence;
                    // The offset clamped into 0..length, used when the raw offset does not fit the
                    // content.
                    int clampedPosition = Math.min(Math.max(position.intValue(), 0), content.length());
                    try {
                        sequence = content.subSequence(textStart, position);
                    } catch (Exception e) {
                        // An out-of-range offset is reported together with all offsets and the
                        // span list, and the clamped offset is used instead so the screen still
                        // opens.
                        StringBuilder builder = new StringBuilder();
                        for (Integer value : positions) {
                            builder.append(value);
                            builder.append(";");
                        }
                        AndroidRuntimeException reported = new AndroidRuntimeException(
                                e.getMessage() + "(attachment:" + builder + ")(fontStyle:" + currentNote.fontStyle + ")");
                        reported.setStackTrace(e.getStackTrace());
                        CrashReporter.getInstance().report(reported);
                        sequence = content.subSequence(textStart, clampedPosition);
                    }
                    addTextEditor(sequence);
                    AttachmentListAdapter adapter = addAttachmentGrid().getAdapter();
                    List<Attachment> list = attachmentsByPosition.get(position);
                    adapter.items.addAll(list);
                    adapter.notifyDataSetChanged();
                    textStart = clampedPosition;
                    if (textStart < content.length() && String.valueOf(content.charAt(textStart)).equals("\n")) {
                        textStart++;
                    }
                }
            }
            // A text block always follows the last grid, holding the rest of the content or
            // nothing, so there is a place to type below the attachments.
            if (textStart < content.length()) {
                addTextEditor(content.subSequence(textStart, content.length()));
            } else {
                addTextEditor("");
            }
            // Attachments without an offset go into the last grid when the container ends with
            // one, or into a new grid otherwise, followed by an empty block.
            if (attachmentsByPosition.get(-1) != null) {
                CustomGridView gridView;
                if (contentContainer.getChildCount() >= 1) {
                    ViewGroup container = contentContainer;
                    View lastChild = container.getChildAt(container.getChildCount() - 1);
                    if (lastChild instanceof CustomGridView) {
                        gridView = (CustomGridView) lastChild;
                    } else {
                        gridView = null;
                    }
                } else {
                    gridView = null;
                }
                AttachmentListAdapter adapter = (gridView == null ? addAttachmentGrid() : gridView).getAdapter();
                List<Attachment> list = attachmentsByPosition.get(-1);
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
                addTextEditor("");
            }
        }
        // Rendering time is logged in buckets above 50, 100, 1000 and 2000 ms; above 2000 ms, a
        // bucket for the content length is logged as well.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 2000L) {
            Analytics.logEvent("ApplyStringFontStyle2000");
            if (currentNote.getContent().length() > 100000) {
                Analytics.logEvent("FontStyleTextLength100000");
            } else if (currentNote.getContent().length() > 10000) {
                Analytics.logEvent("FontStyleTextLength10000");
            }
        } else if (elapsed > 1000L) {
            Analytics.logEvent("ApplyStringFontStyle1000");
        } else if (elapsed > 100L) {
            Analytics.logEvent("ApplyStringFontStyle100");
        } else if (elapsed > 50L) {
            Analytics.logEvent("ApplyStringFontStyle50");
        }
    }

    public final boolean syncOriginalAndCheckChanges() {
        // A null working copy gives false. Copying category and archived into the baseline before
        // comparing leaves those two fields out of the comparison, and the copy stays in
        // originalNote. The result is passed to NoteSaveTask.
        if (currentNote == null) {
            return false;
        }
        originalNote.setCategory(currentNote.getCategory());
        originalNote.archived = currentNote.archived;
        return currentNote.hasChangesFrom(originalNote);
    }

    public final void preloadIfNeeded() {
        // Runs only when not saving, after the detail screen has been entered at least twice, and
        // no more than once per 6000 ms. It starts a SyncTask with AdDefaults.DEFAULT_CONFIG on
        // the application context and records the time.
        if (!saving && Prefs.getInt(0, "note_detail", "note_detail_enter_count") >= 2
                && System.currentTimeMillis() - lastPreloadTime >= 6000L) {
            Context application = getApplication();
            ArrayList entries = NoteListHolder.items;
            Context applicationContext = application.getApplicationContext();
            AdCacheManager settings = AdDefaults.DEFAULT_CONFIG;
            new SyncTask(settings).start(applicationContext);
            lastPreloadTime = System.currentTimeMillis();
        }
    }

    public final void onAttachmentAction(int position, AttachmentListAdapter adapter, int action) {
        // Action 1 shares one attachment, 2 removes one and 3 asks before removing all. With no
        // note loaded, nothing happens.
        if (this.currentNote != null) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 3) {
                        ActionDialog dialog = new ActionDialog(this);
                        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_alert, null);
                        TextView okButton = (TextView) dialogView.findViewById(R.id.dialog_submit_secure);
                        View cancelButton = (TextView) dialogView.findViewById(R.id.dialog_clip_cancel);
                        ((TextView) dialogView.findViewById(R.id.dialog_secure_reset_question_title1)).setText(getString(R.string.delete_all_attachments_confirm));
                        okButton.setText(getString(R.string.discard));
                        okButton.setOnClickListener(new DialogClickListener(this, dialog, 14));
                        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 10));
                        dialog.setContentView(dialogView);
                        dialog.show();
                        return;
                    }
                    if (action == 4) {
                        Uri uri = adapter.getItem(position).uri;
                        return;
                    }
                } else if (!saving && position < adapter.items.size()) {
                    Note note = this.currentNote;
                    Attachment item = adapter.getItem(position);
                    ArrayList attachments = note.attachments;
                    attachments.remove(item);
                    note.attachments = attachments;
                    ArrayList items = adapter.items;
                    if (position < items.size()) {
                        items.remove(position);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            } else if (position < adapter.items.size()) {
                // Sharing sends the attachment's uri as a stream with its MIME type, and on API 24
                // and above the receiving app is granted read access.
                Intent intent = new Intent("android.intent.action.SEND");
                Attachment item = adapter.getItem(position);
                intent.setType(AttachmentFilesKt.getMimeType(getApplicationContext(), item.uri));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("android.intent.extra.STREAM", item.uri);
                Objects.toString(item.uri);
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 24) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                try {
                    if (sdkInt >= 24) {
                        try {
                            startActivity(intent);
                        } catch (FileUriExposedException e) {
                            if (item.uri != null) {
                                intent.putExtra("android.intent.extra.STREAM",
                                        FileProvider.getUriForFile(this, getPackageName() + ".file_provider",
                                        new File(item.uri.getPath())));
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(intent);
                            }
                        }
                    } else {
                        startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    // When no app can receive the share, a toast is shown.
                    showToast(R.string.not_found_app);
                }
            }
        }
    }

    /**
     * Rebuilds the note content with the spans stored in the note's font style entries.
     */
    public final SpannableString buildStyledContent() {
        SpannableString string = new SpannableString(currentNote.getContent());
        String styles = currentNote.fontStyle;
        // Entries are applied one at a time. An entry that is malformed, or whose range lies
        // outside the content, throws, is reported and skipped, and the remaining entries still
        // apply.
        if (!TextUtils.isEmpty(styles) && !TextUtils.isEmpty(currentNote.getContent()) && !TextUtils.isEmpty(styles)) {
            for (String entry : styles.split(";")) {
                if (!TextUtils.isEmpty(entry)) {
                    if (entry.startsWith("B:")) {
                        try {
                            // "B:2-7" bolds characters 2 to 7: the text after the prefix is split
                            // on "-" into start and end.
                            String[] bounds = entry.substring(2).split("-");
                            int start = Integer.parseInt(bounds[0]);
                            int end = Integer.parseInt(bounds[1]);
                            string.setSpan(new StyleSpan(1), start, end, 33);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashReporter.getInstance().report(e);
                        }
                    } else if (entry.startsWith("I:")) {
                        try {
                            String[] bounds = entry.substring(2).split("-");
                            int start = Integer.parseInt(bounds[0]);
                            int end = Integer.parseInt(bounds[1]);
                            string.setSpan(new StyleSpan(2), start, end, 33);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashReporter.getInstance().report(e);
                        }
                    } else if (entry.startsWith("U:")) {
                        try {
                            String[] bounds = entry.substring(2).split("-");
                            int start = Integer.parseInt(bounds[0]);
                            int end = Integer.parseInt(bounds[1]);
                            string.setSpan(new UnderlineSpan(), start, end, 33);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashReporter.getInstance().report(e);
                        }
                    } else if (entry.startsWith("A:")) {
                        try {
                            String value = entry.substring(2);
                            int comma = value.indexOf(",");
                            // Format is "A:size,start-end", and sizes are applied in dp (the true
                            // flag of AbsoluteSizeSpan). Values over 42 are treated as pixel sizes
                            // and divided by the screen density, so 84 on a density-2.0 screen
                            // becomes 42.
                            int size = Integer.parseInt(value.substring(0, comma));
                            if (size > 42) {
                                Analytics.logEvent("TextSizeMoreThan42");
                                size = Math.round(size / getResources().getDisplayMetrics().density);
                            }
                            comma++;
                            String[] bounds = value.substring(comma).split("-");
                            int start = Integer.parseInt(bounds[0]);
                            int end = Integer.parseInt(bounds[1]);
                            string.setSpan(new AbsoluteSizeSpan(size, true), start, end, 33);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashReporter.getInstance().report(e);
                        }
                    } else if (entry.startsWith("FC:")) {
                        try {
                            // "FC:" and "BC:" hold a color that Color.parseColor accepts, then a
                            // comma and the range, e.g. "FC:#FFFF0000,0-5" as syncNoteFromViews
                            // writes it.
                            String value = entry.substring(3);
                            int comma = value.indexOf(",");
                            int color = Color.parseColor(value.substring(0, comma));
                            String[] bounds = value.substring(comma + 1).split("-");
                            int start = Integer.parseInt(bounds[0]);
                            int end = Integer.parseInt(bounds[1]);
                            string.setSpan(new ForegroundColorSpan(color), start, end, 33);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashReporter.getInstance().report(e);
                        }
                    } else if (entry.startsWith("BC:")) {
                        try {
                            String value = entry.substring(3);
                            int comma = value.indexOf(",");
                            int color = Color.parseColor(value.substring(0, comma));
                            String[] bounds = value.substring(comma + 1).split("-");
                            int start = Integer.parseInt(bounds[0]);
                            int end = Integer.parseInt(bounds[1]);
                            string.setSpan(new BackgroundColorSpan(color), start, end, 33);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashReporter.getInstance().report(e);
                        }
                    }
                }
            }
        }
        return string;
    }

    public final void saveAndExit() {
        // saving is set first, so attachment edits and further exit requests are ignored while the
        // note is collected and saved.
        saving = true;
        syncNoteFromViews();
        View bar = bottomBar;
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }
        NoteDetailSelectionListener helper = this.tipHelper;
        if (helper != null) {
            helper.dismiss();
        }
        // Drops every runnable queued on the handler, including the record timer and any pending
        // interstitial.
        handler.removeCallbacksAndMessages(null);
        // A note with no title, no content and no attachments is discarded instead of saved.
        if (TextUtils.isEmpty(currentNote.getTitle()) && TextUtils.isEmpty(currentNote.getContent())
                && currentNote.attachments.size() == 0) {
            showToastMessage(getString(R.string.empty_note_discarded));
            finish();
            return;
        }
        // Only a changed note is saved. This path starts the save and the animations but does not
        // finish the activity itself.
        if (currentNote.hasChangesFrom(originalNote)) {
            if (!TextUtils.isEmpty(currentNote.fontStyle)) {
                Analytics.logEvent("NoteSavedWithFontStyle");
            }
            if (!TextUtils.isEmpty(currentNote.reminderTime)) {
                Analytics.logEvent("NoteSavedWithAlarm");
            }
            if (currentNote.getCategory() != null) {
                Analytics.logEvent("NoteSavedWithCategory");
            }
            if (currentNote.attachments != null && currentNote.attachments.size() > 0) {
                Analytics.logEvent("NoteSavedWithAttachment");
            }
            if (currentNote.isChecklist()) {
                Analytics.logEvent("NoteSavedWithCheckList");
            }
            // The baseline's attachment list travels with the saved note as originalAttachments.
            currentNote.originalAttachments = originalNote.attachments;
            // NoteSaveTask receives whether anything other than category and archived changed; see
            // syncOriginalAndCheckChanges.
            NoteSaveTask task = new NoteSaveTask(syncOriginalAndCheckChanges());
            task.notifyList = true;
            task.execute(new Note[]{currentNote});
            // A 275 ms fade from 1 to 0 runs alongside the check-mark animation.
            ValueAnimator fadeAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
            fadeAnimator.addUpdateListener(new AlphaUpdateListener(this, 0));
            fadeAnimator.setDuration(275L);
            fadeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            fadeAnimator.start();
            savedTipView.setViewColor(themeColor);
            savedTipView.setVisibility(View.VISIBLE);
            NoteSavedTipView tipView = savedTipView;
            SwitchAnimatorListener endListener = new SwitchAnimatorListener(this, 0);
            // A check-mark animation that is already running is not started again.
            if (tipView.running) {
                return;
            }
            tipView.running = true;
            Path path = tipView.path;
            path.reset();
            // The check path starts at 38.2% of the tip area's width and 37.6% of its height. The
            // animation waits 175 ms, runs for 425 ms, and chains endListener to its end.
            path.moveTo(tipView.areaWidth * 0.382F, tipView.areaHeight * 0.376F);
            ValueAnimator checkAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
            checkAnimator.addUpdateListener(new ViewAnimatorListener(tipView, 0));
            checkAnimator.setStartDelay(175L);
            checkAnimator.setDuration(425L);
            checkAnimator.addListener(new SwitchAnimatorListener(endListener, 3));
            checkAnimator.start();
            return;
        }
        // Unchanged note: the screen closes without saving. With the "always_finish_activities"
        // global setting at 1 the exit event is left for onStop through finishRequested; otherwise
        // it is posted now.
        if (Settings.Global.getInt(getContentResolver(), "always_finish_activities", 0) == 1) {
            finishRequested = true;
        } else {
            EventBus.getDefault().post(new DetailExitEvent());
        }
        finish();
    }

    public final void pickReminderDate() {
        if (currentNote == null) {
            return;
        }
        long timeInMillis;
        if (TextUtils.isEmpty(currentNote.reminderTime)) {
            timeInMillis = z_2.f().getTimeInMillis();
        } else {
            // An existing reminder is turned into midnight UTC of the same local calendar day.
            // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and 11 to 14 run from hour to
            // millisecond. A reminder at 23:30 on a given local day selects that day, even where
            // UTC has already reached the next day.
            Calendar reminder = Calendar.getInstance();
            reminder.setTimeInMillis(Long.parseLong(currentNote.reminderTime));
            Calendar utcDay = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            utcDay.set(1, reminder.get(1));
            utcDay.set(2, reminder.get(2));
            utcDay.set(5, reminder.get(5));
            utcDay.set(11, 0);
            utcDay.set(12, 0);
            utcDay.set(13, 0);
            utcDay.set(14, 0);
            timeInMillis = utcDay.getTimeInMillis();
        }
        // Past dates are not allowed, and ReminderTimeListener receives the picked date.
        showDatePicker(timeInMillis, new ReminderTimeListener(this), false);
    }

    public final void swapImage(View view) {
        Drawable drawable = ((ImageView) view.findViewById(R.id.image)).getDrawable();
        // A row without an image drawable is left unchanged. Otherwise the current drawable is
        // kept in savedDrawable so that stopPlayback can restore it.
        if (drawable == null) {
            return;
        }
        savedDrawable = drawable;
        ((ImageView) view.findViewById(R.id.image)).setImageDrawable(getResources().getDrawable(R.drawable.ic_audio_playing));
    }

    public final void focusLastEditor() {
        boolean checklist = currentNote.isChecklist();
        EditText lastEdit = null;
        if (!checklist) {
            // Text mode: the last text block in the container gets the keyboard, with the cursor
            // at the end of its text. The loop scans from the end, so trailing grids are passed
            // over.
            for (int childCount = contentContainer.getChildCount(); childCount > 0; childCount--) {
                View child = contentContainer.getChildAt(childCount - 1);
                if (child instanceof EditText) {
                    lastEdit = (EditText) child;
                    break;
                }
            }
            KeyboardUtil.showKeyboard(lastEdit);
            if (lastEdit != null) {
                try {
                    if (!TextUtils.isEmpty(lastEdit.getText())) {
                        lastEdit.setSelection(lastEdit.getText().length());
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            return;
        }
        // Checklist mode: the hint row gets the keyboard. checkListHelper has to exist, as it does
        // after showCheckList.
        CheckListView checkListView = (CheckListView) checkListHelper.checkListView;
        if (checkListView != null) {
            lastEdit = checkListView.getHintItemEditText();
        }
        if (lastEdit != null) {
            KeyboardUtil.showKeyboard(lastEdit);
        }
    }

    public final void restoreHiddenEditors() {
        // Undoes the hiding done before printing or PDF export: hides the progress bar and shows
        // the title and every text block again.
        ContentLoadingProgressBar progressBar = loadingProgress;
        if (progressBar != null) {
            progressBar.hide();
        }
        titleEdit.setVisibility(View.VISIBLE);
        for (int i = 0; i < contentContainer.getChildCount(); i++) {
            View child = contentContainer.getChildAt(i);
            if (child instanceof EditText) {
                child.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void handleExit() {
        // While recording, an exit request only stops the recording, and the recording is kept.
        if (recording) {
            stopRecording();
            return;
        }
        // Requests during a save are ignored, and with no note loaded the screen simply closes.
        if (!saving) {
            if (currentNote == null) {
                finish();
                return;
            }
            try {
                // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. A failure to hide the keyboard is
                // printed and ignored.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
                if (getCurrentFocus() != null && inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            View focus = getCurrentFocus();
            if (focus != null) {
                focus.clearFocus();
            }
            // When a text block had focus, the next step runs 33 ms later through NoteDetailTask;
            // otherwise the note is saved at once.
            if (focus instanceof EditText) {
                focus.postDelayed(new NoteDetailTask(this, 5), 33L);
            } else {
                saveAndExit();
            }
        }
    }

    public final void onNoteSaved(Note note) {
        // Stops on a failed save, for which ensureNoteSaved has already shown its dialog.
        if (!ensureNoteSaved(note)) {
            return;
        }
        Analytics.logEvent("NoteSaved");
        int widgetId = this.widgetId;
        // For a widget-bound note, the saved id is stored under the widget id in
        // "file_sticker_widget". When the screen was not launched from the desktop widget, it
        // returns RESULT_OK with the widget id, finishes and refreshes all widgets. When it was
        // launched from the desktop widget, the widgets are refreshed and the normal exit follows.
        if (widgetId > -1) {
            long noteId = note.id;
            Prefs.putLong("file_sticker_widget", String.valueOf(widgetId), noteId);
            if (!fromDesktopWidget) {
                Intent intent = new Intent();
                intent.putExtra("appWidgetId", this.widgetId);
                setResult(-1, intent);
                finish();
                NoteWidget.updateAllWidgets(getApplicationContext());
                return;
            }
            NoteWidget.updateAllWidgets(getApplicationContext());
        }
        // Same split as in saveAndExit: with the global always-finish setting the event waits for
        // onStop, otherwise it is posted now.
        if (Settings.Global.getInt(getContentResolver(), "always_finish_activities", 0) == 1) {
            savedFinishRequested = true;
        } else {
            EventBus.getDefault().post(new NoteClosedEvent(fromCalendar));
        }
        // After saving text shared from another app, HomeActivity is started with NEW_TASK,
        // CLEAR_TOP and SINGLE_TOP.
        if (!TextUtils.isEmpty(lastAction) && "android.intent.action.SEND".equals(lastAction)) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
        // Zero transition resources close the screen without an animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Copies title, content, attachment positions and text spans from the views into the note.
     * Spans are stored as "B:", "I:", "U:", "A:", "FC:" and "BC:" entries separated by ";".
     */
    public final void syncNoteFromViews() {
        Note note = this.currentNote;
        String title = getTitleText();
        // A missing title becomes "", never null.
        note.title = title == null ? "" : title;
        this.currentNote.setContent(getContentText());
        // textLength follows the joining rule of getContentText, counting one for the "\n" before
        // each non-empty block after index 0. Each grid's attachments therefore get the content
        // offset where the grid sits: with the block "hello", a grid and the block "world", the
        // attachments get 5 and the content is "hello\nworld". In checklist mode every attachment
        // gets -1.
        int textLength = 0;
        for (int i = 0; i < contentContainer.getChildCount(); i++) {
            View child = contentContainer.getChildAt(i);
            if (child instanceof EditText) {
                if (i > 0 && !TextUtils.isEmpty(((EditText) child).getText())) {
                    textLength++;
                }
                textLength += ((EditText) child).getText().toString().length();
            }
            if (child instanceof CustomGridView) {
                for (Attachment attachment : (ArrayList<Attachment>) ((CustomGridView) child).getAdapter().items) {
                    if (this.currentNote.isChecklist()) {
                        attachment.position = -1;
                        continue;
                    }
                    attachment.position = textLength;
                }
            }
        }
        // Checklists store no spans and stop here.
        if (this.currentNote.isChecklist()) {
            this.currentNote.fontStyle = "";
            return;
        }
        long startTime = System.currentTimeMillis();
        // The blocks are joined into one Editable using the same "\n" rule. Appending an Editable
        // to it copies its spans, so every span offset is in content coordinates.
        Editable editable = Editable.Factory.getInstance().newEditable("");
        for (int i = 0; i < contentContainer.getChildCount(); i++) {
            View child = contentContainer.getChildAt(i);
            if (child instanceof EditText) {
                if (i > 0 && !TextUtils.isEmpty(((EditText) child).getText())) {
                    editable.append("\n");
                }
                editable.append(((EditText) child).getEditableText());
            }
        }
        ArrayList<StyleRange> boldRanges = new ArrayList<>();
        ArrayList<StyleRange> italicRanges = new ArrayList<>();
        ArrayList<StyleRange> underlineRanges = new ArrayList<>();
        ArrayList<StyleRange> sizeRanges = new ArrayList<>();
        ArrayList<StyleRange> foregroundRanges = new ArrayList<>();
        ArrayList<StyleRange> backgroundRanges = new ArrayList<>();
        // getSpans returns every span of each type found anywhere in the joined text.
        StyleSpan[] styleSpans = editable.getSpans(0, editable.length(), StyleSpan.class);
        UnderlineSpan[] underlineSpans = editable.getSpans(0, editable.length(), UnderlineSpan.class);
        AbsoluteSizeSpan[] sizeSpans = editable.getSpans(0, editable.length(), AbsoluteSizeSpan.class);
        ForegroundColorSpan[] foregroundSpans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
        BackgroundColorSpan[] backgroundSpans = editable.getSpans(0, editable.length(), BackgroundColorSpan.class);
        if (styleSpans != null) {
            for (StyleSpan span : styleSpans) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                // From StyleSpans, only style 1 (Typeface.BOLD) and style 2 (ITALIC) are
                // collected.
                if (span.getStyle() == 1) {
                    StyleRange range = new StyleRange(spanStart, spanEnd);
                    // A new range merges into the first existing range that mergeRange accepts and
                    // is otherwise added. Existing ranges are not merged with each other
                    // afterwards, so a list can still hold overlapping entries.
                    Iterator<StyleRange> iterator = boldRanges.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            boldRanges.add(range);
                            break;
                        }
                        if (mergeRange(iterator.next(), range)) {
                            break;
                        }
                    }
                } else if (span.getStyle() == 2) {
                    StyleRange range = new StyleRange(spanStart, spanEnd);
                    Iterator<StyleRange> iterator = italicRanges.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            italicRanges.add(range);
                            break;
                        }
                        if (mergeRange(iterator.next(), range)) {
                            break;
                        }
                    }
                }
            }
        }
        if (underlineSpans != null) {
            for (UnderlineSpan span : underlineSpans) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                StyleRange range = new StyleRange(spanStart, spanEnd);
                Iterator<StyleRange> iterator = underlineRanges.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        underlineRanges.add(range);
                        break;
                    }
                    if (mergeRange(iterator.next(), range)) {
                        break;
                    }
                }
            }
        }
        if (sizeSpans != null) {
            for (AbsoluteSizeSpan span : sizeSpans) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                // Sizes are stored exactly as getSize() returns them for the span.
                String size = String.valueOf(span.getSize());
                StyleRange range = new StyleRange(spanStart, spanEnd, size);
                Iterator<StyleRange> iterator = sizeRanges.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        sizeRanges.add(range);
                        break;
                    }
                    if (mergeRange(iterator.next(), range)) {
                        break;
                    }
                }
            }
        }
        if (foregroundSpans != null) {
            for (ForegroundColorSpan span : foregroundSpans) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                // Colors are written as "#" plus eight hex digits of ARGB, so opaque red
                // 0xFFFF0000 becomes "#FFFF0000", which Color.parseColor reads back in
                // buildStyledContent.
                String color = String.format("#%08X", Integer.valueOf(span.getForegroundColor()));
                StyleRange range = new StyleRange(spanStart, spanEnd, color);
                Iterator<StyleRange> iterator = foregroundRanges.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        foregroundRanges.add(range);
                        break;
                    }
                    if (mergeRange(iterator.next(), range)) {
                        break;
                    }
                }
            }
        }
        if (backgroundSpans != null) {
            for (BackgroundColorSpan span : backgroundSpans) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                String color = String.format("#%08X", Integer.valueOf(span.getBackgroundColor()));
                StyleRange range = new StyleRange(spanStart, spanEnd, color);
                Iterator<StyleRange> iterator = backgroundRanges.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        backgroundRanges.add(range);
                        break;
                    }
                    if (mergeRange(iterator.next(), range)) {
                        break;
                    }
                }
            }
        }
        // Entries are built per type in the order B, I, U, A, FC, BC, each ending in ";", and
        // identical entries are kept once. Example output: "B:0-5;A:20,6-11;".
        ArrayList<String> entries = new ArrayList<>();
        for (StyleRange range : boldRanges) {
            StringBuilder builder = new StringBuilder("B:");
            builder.append(range.start);
            builder.append("-");
            builder.append(range.end);
            builder.append(";");
            if (!entries.contains(builder.toString())) {
                entries.add(builder.toString());
            }
        }
        for (StyleRange range : italicRanges) {
            StringBuilder builder = new StringBuilder("I:");
            builder.append(range.start);
            builder.append("-");
            builder.append(range.end);
            builder.append(";");
            if (!entries.contains(builder.toString())) {
                entries.add(builder.toString());
            }
        }
        for (StyleRange range : underlineRanges) {
            StringBuilder builder = new StringBuilder("U:");
            builder.append(range.start);
            builder.append("-");
            builder.append(range.end);
            builder.append(";");
            if (!entries.contains(builder.toString())) {
                entries.add(builder.toString());
            }
        }
        for (StyleRange range : sizeRanges) {
            StringBuilder builder = new StringBuilder("A:");
            builder.append(range.value);
            builder.append(",");
            builder.append(range.start);
            builder.append("-");
            builder.append(range.end);
            builder.append(";");
            if (!entries.contains(builder.toString())) {
                entries.add(builder.toString());
            }
        }
        for (StyleRange range : foregroundRanges) {
            StringBuilder builder = new StringBuilder("FC:");
            builder.append(range.value);
            builder.append(",");
            builder.append(range.start);
            builder.append("-");
            builder.append(range.end);
            builder.append(";");
            if (!entries.contains(builder.toString())) {
                entries.add(builder.toString());
            }
        }
        for (StyleRange range : backgroundRanges) {
            StringBuilder builder = new StringBuilder("BC:");
            builder.append(range.value);
            builder.append(",");
            builder.append(range.start);
            builder.append("-");
            builder.append(range.end);
            builder.append(";");
            if (!entries.contains(builder.toString())) {
                entries.add(builder.toString());
            }
        }
        StringBuilder builder = new StringBuilder();
        for (String entry : entries) {
            builder.append(entry);
        }
        // Collection time is logged against 50, 100 and 1000 ms thresholds; one slow run can log
        // all three.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 50L) {
            Analytics.logEvent("CheckFontStyle50");
        }
        if (elapsed > 100L) {
            Analytics.logEvent("CheckFontStyle100");
        }
        if (elapsed > 1000L) {
            Analytics.logEvent("CheckFontStyle1000");
        }
        String styles = builder.toString();
        this.currentNote.fontStyle = styles;
    }

    public final void findNext() {
        String query = searchEdit.getText().toString();
        // An empty query does nothing and keeps the search position.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        int index = 0;
        // Blocks are joined here with no separator, unlike getContentText, so hit indexes refer to
        // this joined text.
        for (int i = 0; i < contentContainer.getChildCount(); i++) {
            View child = contentContainer.getChildAt(i);
            if (child instanceof EditText) {
                builder.append(((EditText) child).getText().toString());
            }
        }
        // Searching from one past the previous hit walks through the matches in order.
        int found = builder.toString().indexOf(query, lastSearchIndex + 1);
        if (found == -1) {
            showToast(R.string.search_not_found);
        } else {
            this.searchOffset = 0;
            // searchOffset adds up the lengths of earlier blocks until the hit falls inside one
            // block. Example: blocks "abc" and "defg" with the query "ef": the hit is 4, the
            // offset is 3 after the first block, so positions 1-3 of the second block are
            // selected. A match that runs across two blocks is cut off at the end of the first.
            for (; index < contentContainer.getChildCount(); index++) {
                View child = contentContainer.getChildAt(index);
                if (child instanceof EditText) {
                    EditText editText = (EditText) child;
                    editText.getText().length();
                    int length = editText.getText().length();
                    int offset = this.searchOffset;
                    if (found < length + offset) {
                        editText.requestFocus();
                        int start = found - this.searchOffset;
                        int end = query.length() + start;
                        editText.setSelection(start, end > editText.getText().length() ? editText.getText().length() : end);
                        break;
                    }
                    this.searchOffset = editText.getText().length() + offset;
                }
            }
        }
        // A miss stores -1, so the next search starts again from the beginning.
        lastSearchIndex = found;
        // The keyboard is hidden after each search.
        KeyboardUtil.hideKeyboard(searchEdit);
    }

    public final void setCategory(NamedAttachment category) {
        // The category and theme color are always applied. The label is hidden for null and
        // changed only for a non-empty name, so an empty name leaves the previous label as it was.
        currentNote.setCategory(category);
        applyThemeColor(category);
        if (category == null) {
            categoryText.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(category.getName())) {
            categoryText.setVisibility(View.VISIBLE);
            categoryText.setText(category.getName());
        }
    }

    public final void applyThemeColor(NamedAttachment category) {
        int[] themeColors = ThemeHelper.colors;
        // Dark mode always uses the progress_dark color, whatever the category. A category color
        // is parsed as a decimal integer string, not a "#" hex string, so a non-numeric value
        // throws NumberFormatException. Without a category color, the app theme color is used.
        if (AppState.isDarkMode(this)) {
            themeColor = getColor(R.color.progress_dark);
            return;
        }
        if (category != null) {
            String color = category.color;
            if (color != null) {
                themeColor = Integer.parseInt(color);
                return;
            }
        }
        themeColor = ThemeHelper.getThemeColor(this);
    }

    @Override
    public final void finish() {
        // Records that finish was called, which keeps onDestroy from writing the note itself.
        super.finish();
        finished = true;
    }

    public final void showDatePicker(long selection, ImageSource callback, boolean allowPastDates) {
        // Builds the calendar constraints. The validator gets 0 when allowPastDates is true and
        // the value of z_2.f() otherwise.
        com.google.android.material.datepicker.a_2 constraintsBuilder = new com.google.android.material.datepicker.a_2();
        constraintsBuilder.a = com.google.android.material.datepicker.a_2.f;
        constraintsBuilder.b = com.google.android.material.datepicker.a_2.g;
        constraintsBuilder.e = new com.google.android.material.datepicker.e(Long.MIN_VALUE);
        com.google.android.material.datepicker.e validator;
        if (allowPastDates) {
            validator = new com.google.android.material.datepicker.e(0L);
        } else {
            long today = z_2.f().getTimeInMillis();
            validator = new com.google.android.material.datepicker.e(today);
        }
        constraintsBuilder.e = validator;
        w_2 selector = new w_2();
        com.google.android.material.datepicker.b_2 constraints = constraintsBuilder.a();
        selector.n = z_2.a(selection);
        // When no opening month is set, it becomes the month of the first selected value if that
        // compares inside constraints.n and constraints.o; otherwise the month from z_2.f() if
        // that one is inside; otherwise constraints.n.
        if (constraints.q == null) {
            boolean empty = selector.a().isEmpty();
            com.google.android.material.datepicker.p_2 end = constraints.o;
            com.google.android.material.datepicker.p_2 start = constraints.n;
            com.google.android.material.datepicker.p_2 month;
            if (empty || (month = com.google.android.material.datepicker.p_2.c((Long) selector.a().iterator().next())).a(start) < 0
                    || month.a(end) > 0) {
                month = new com.google.android.material.datepicker.p_2(z_2.f());
                if (month.a(start) >= 0 && month.a(end) <= 0) {
                    start = month;
                }
            } else {
                start = month;
            }
            constraints.q = start;
        }
        n_2 picker = new n_2<>();
        // All picker options go into the fragment arguments under these keys. Zero resource ids
        // and null texts leave the defaults, and R.string.select_date is the title.
        Bundle bundle = new Bundle();
        bundle.putInt("OVERRIDE_THEME_RES_ID", 0);
        bundle.putParcelable("DATE_SELECTOR_KEY", selector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
        bundle.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
        bundle.putInt("TITLE_TEXT_RES_ID_KEY", R.string.select_date);
        bundle.putCharSequence("TITLE_TEXT_KEY", null);
        bundle.putInt("INPUT_MODE_KEY", 0);
        bundle.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0);
        bundle.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null);
        bundle.putInt("POSITIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
        bundle.putCharSequence("POSITIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
        bundle.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
        bundle.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null);
        bundle.putInt("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
        bundle.putCharSequence("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
        picker.setArguments(bundle);
        // Kept so that onPause can dismiss it. The callback is wrapped in SourceHolder and added
        // to the picker's y0 list before the picker is shown.
        datePicker = picker;
        SourceHolder listener = new SourceHolder(callback);
        picker.y0.add(listener);
        datePicker.show(getSupportFragmentManager(), "DatePicker");
    }

    public final void showRecordPermissionDialog(boolean openSettings) {
        ActionDialog dialog = new ActionDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_title_alert, null);
        ((TextView) dialogView.findViewById(R.id.title)).setText(R.string.record_permission_title);
        ((TextView) dialogView.findViewById(R.id.dialog_secure_reset_question_title1)).setText(getString(R.string.record_permission_desc, getString(R.string.app_name)));
        TextView okButton = (TextView) dialogView.findViewById(R.id.dialog_submit_secure);
        okButton.setText(R.string.ok);
        ((TextView) dialogView.findViewById(R.id.dialog_clip_cancel)).setVisibility(View.GONE);
        // openSettings is passed to the listener: false after a rationale prompt, and true once
        // the permission has already been requested before.
        okButton.setOnClickListener(new PermissionClickListener(this, openSettings, dialog));
        dialog.setContentView(dialogView);
        dialog.show();
    }

    public final void showToast(int resId) {
        showToastMessage(getString(resId));
    }

    public final void showToastMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public final void startActivityForResultSafely(int requestCode, Intent intent) {
        // AttachmentOpenEvent is posted before every launch, whether or not the launch succeeds. A
        // missing target app shows a toast instead of crashing.
        EventBus.getDefault().post(new AttachmentOpenEvent());
        try {
            startActivityForResult(intent, requestCode);
            return;
        } catch (ActivityNotFoundException e) {
            showToast(R.string.not_found_app);
            e.printStackTrace();
            return;
        }
    }

    public final void playAudio(Uri uri, View view) {
        MediaPlayer player = this.mediaPlayer;
        // Only one player exists at a time: the previous one is released, and errors from
        // releasing are ignored.
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.mediaPlayer = null;
        }
        this.mediaPlayer = new MediaPlayer();
        // The first attempt plays the uri through the content resolver, and
        // PlayerCompletionListener runs on completion.
        try {
            this.mediaPlayer.reset();
            this.mediaPlayer.setDataSource(this, uri);
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
            this.mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this, 0));
        } catch (Exception e) {
            // On failure the player is released, and the row is marked as playing and given the
            // playing icon before the fallback.
            stopPlayback();
            e.printStackTrace();
            this.playingView = view;
            swapImage(view);
            // The fallback maps a path "/<root>/<rest>" to a file. The root is the decoded text up
            // to the second "/": "name_file" maps to getFilesDir() and "name_external_file" to
            // getExternalFilesDir(null). For example "/name_file/audio/a.amr" becomes the files
            // dir plus "audio/a.amr". Any other root gives no file.
            String encodedPath = uri.getEncodedPath();
            int separator = encodedPath.indexOf(47, 1);
            String root = Uri.decode(encodedPath.substring(1, separator));
            String path = Uri.decode(encodedPath.substring(separator + 1));
            File file;
            if ("name_file".equals(root)) {
                file = new File(getFilesDir(), path);
            } else if ("name_external_file".equals(root)) {
                file = new File(getExternalFilesDir(null), path);
            } else {
                file = null;
            }
            // With no file, the icon is restored, a toast is shown and the case is reported.
            if (file == null) {
                showToast(R.string.operation_failed);
                View playing = this.playingView;
                if (playing != null) {
                    ((ImageView) playing.findViewById(R.id.image)).setImageDrawable(savedDrawable);
                    savedDrawable = null;
                    this.playingView = null;
                }
                AndroidRuntimeException missingFile = new AndroidRuntimeException("File is NULL");
                CrashReporter.getInstance().report(missingFile);
            } else {
                if (this.mediaPlayer == null) {
                    this.mediaPlayer = new MediaPlayer();
                }
                try {
                    uri.toString();
                    this.mediaPlayer.reset();
                    // Plays from the file's descriptor. A failure reports the error message,
                    // whether the file exists, the uri and the path.
                    this.mediaPlayer.setDataSource(new FileInputStream(file).getFD());
                    this.mediaPlayer.prepare();
                    this.mediaPlayer.start();
                    this.mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this, 1));
                } catch (Exception e2) {
                    showToast(R.string.operation_failed);
                    stopPlayback();
                    boolean exists = file.exists();
                    AndroidRuntimeException playbackError = new AndroidRuntimeException(e2.getMessage() + "-" + exists
                            + "-" + uri + "-" + file.getPath());
                    playbackError.setStackTrace(e2.getStackTrace());
                    CrashReporter.getInstance().report(playbackError);
                    playbackError.printStackTrace();
                }
            }
        }
    }

    public final void checkRecordPermissionAndStart() {
        // 0 is PERMISSION_GRANTED. If granted, recording starts now. If a rationale is due, the
        // dialog explains without opening settings. On the first attempt, the permission is
        // requested with code 10000 and the attempt is remembered, and the answer arrives in
        // onRequestPermissionsResult. Otherwise the dialog is shown with openSettings set to true.
        if (ContextSupport.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0) {
            startRecording();
            return;
        }
        if (PermissionHelper.shouldShowRationale(this, "android.permission.RECORD_AUDIO")) {
            showRecordPermissionDialog(false);
            return;
        }
        if (!Prefs.getBoolean("DetailPermission", "RequestRecordPermission", false)) {
            PermissionHelper.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 10000);
            Prefs.putBoolean("DetailPermission", "RequestRecordPermission", true);
            return;
        }
        showRecordPermissionDialog(true);
    }

    public final void startRecording() {
        // Does nothing while already recording.
        if (!recording) {
            try {
                // Hiding the keyboard can throw, for example when no view has focus; the error is
                // printed and recording goes on.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            recordingPanel.setVisibility(View.VISIBLE);
            normalPanel.setVisibility(View.INVISIBLE);
            ThemeChangeAlphaConstraint background = this.recordingBackground;
            background.bottomColor = 0;
            background.updateBackground(background.getContext());
            recordButtonPanel.setVisibility(View.INVISIBLE);
            // recording is set before the file is created, so on the early return below the
            // recording panel stays up until stopRecording resets it.
            recording = true;
            File file = AttachmentFilesKt.createFile(this, ".amr");
            if (file == null) {
                showToast(R.string.operation_failed);
                return;
            }
            try {
                // Any earlier recorder is released first, so only one holds the microphone.
                MediaRecorder recorder = this.mediaRecorder;
                if (recorder != null) {
                    recorder.release();
                    this.mediaRecorder = null;
                }
                (this.mediaRecorder = new MediaRecorder()).setAudioSource(MediaRecorder.AudioSource.MIC);
                // MPEG-4 with AAC at 96 kbps and 44.1 kHz, although the file has an ".amr"
                // extension.
                this.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                this.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                this.mediaRecorder.setAudioEncodingBitRate(96000);
                this.mediaRecorder.setAudioSamplingRate(44100);
                // The path is kept so that stopRecording can turn the file into an attachment.
                String path = recordingPath = file.getAbsolutePath();
                this.mediaRecorder.setOutputFile(path);
                recordTimeText.setText("00:00");
                recordSeconds = 0;
                // The timer tick is posted before prepare and start, and recordStartTime is the
                // base for recordDuration.
                handler.postDelayed(recordTimerRunnable, 1000L);
                recordStartTime = Calendar.getInstance().getTimeInMillis();
                this.mediaRecorder.prepare();
                this.mediaRecorder.start();
            } catch (Exception e) {
                // A setup failure shows a toast and is reported, and the UI stays in recording
                // mode.
                showToast(R.string.operation_failed);
                CrashReporter.getInstance().report(e);
            }
        }
    }

    public final void stopPlayback() {
        // Does nothing without a player. Otherwise it restores the playing row's icon, clears the
        // row and the saved icon, and releases the player.
        if (mediaPlayer != null) {
            View playing = this.playingView;
            if (playing != null) {
                ((ImageView) playing.findViewById(R.id.image)).setImageDrawable(savedDrawable);
            }
            this.playingView = null;
            savedDrawable = null;
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
                CrashReporter.getInstance().report(e);
            }
            mediaPlayer = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handled before super, so results that arrive before the content has loaded are parked
        // first.
        handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        View searchPanel = this.searchPanel;
        // Back closes the search panel first (bringing the toolbar back), then the font panel, and
        // only then starts the exit path.
        if (searchPanel != null && searchPanel.getVisibility() == 0) {
            this.searchPanel.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            return;
        }
        View panel = fontPanel;
        if (panel != null && panel.getVisibility() == 0) {
            hideFontPanel();
            return;
        }
        handleExit();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The theme has to be set before super.onCreate and setContentView. In light mode, a theme
        // color other than the default selects the matching theme style, and a color not listed
        // keeps the manifest theme.
        int color = ThemeHelper.getThemeColor(this);
        if (!AppState.isDarkMode(this) && color != getResources().getColor(R.color.default_theme_color)) {
            if (color == Color.parseColor("#F44336")) {
                setTheme(R.style.Theme_Note_F44336);
            } else if (color == Color.parseColor("#E91E63")) {
                setTheme(R.style.Theme_Note_E91E63);
            } else if (color == Color.parseColor("#9C27B0")) {
                setTheme(R.style.Theme_Note_9C27B0);
            } else if (color == Color.parseColor("#673AB7")) {
                setTheme(R.style.Theme_Note_673AB7);
            } else if (color == Color.parseColor("#4B85DC")) {
                setTheme(R.style.Theme_Note_4B85DC);
            } else if (color == Color.parseColor("#2196F3")) {
                setTheme(R.style.Theme_Note_2196F3);
            } else if (color == Color.parseColor("#03A9F4")) {
                setTheme(R.style.Theme_Note_03A9F4);
            } else if (color == Color.parseColor("#118660")) {
                setTheme(R.style.Theme_Note_118660);
            } else if (color == Color.parseColor("#0BE197")) {
                setTheme(R.style.Theme_Note_0BE197);
            } else if (color == Color.parseColor("#4CAF50")) {
                setTheme(R.style.Theme_Note_4CAF50);
            } else if (color == Color.parseColor("#FFC107")) {
                setTheme(R.style.Theme_Note_FFC107);
            } else if (color == Color.parseColor("#FF9800")) {
                setTheme(R.style.Theme_Note_FF9800);
            } else if (color == Color.parseColor("#FF5722")) {
                setTheme(R.style.Theme_Note_FF5722);
            } else if (color == Color.parseColor("#795548")) {
                setTheme(R.style.Theme_Note_795548);
            } else if (color == Color.parseColor("#9E9E9E")) {
                setTheme(R.style.Theme_Note_9E9E9E);
            } else if (color == Color.parseColor("#010101")) {
                setTheme(R.style.Theme_Note_010101);
            } else if (color == Color.parseColor("#FF99FF")) {
                setTheme(R.style.Theme_Note_FF99FF);
            }
        }
        super.onCreate(bundle);
        // On recreation, onDestroy saved the note and stored its id in AppState.editingNoteId.
        // That id is reloaded here as the baseline, and the shared id is cleared just below.
        if (bundle != null && AppState.editingNoteId > 0L) {
            int databaseFlags = NotesDatabase.flags;
            Objects.toString(originalNote = DatabaseHolder.database.getNote(AppState.editingNoteId));
        }
        fontStyle = EditorSettingsLoader.load(this);
        if (!TextUtils.isEmpty(getSharedPreferences("font_style", Context.MODE_PRIVATE).getString("set_default_style", ""))) {
            Analytics.logEvent("DetailDefaultFontStyleSet");
        }
        AppState.editingNoteId = 0L;
        // Default theme color until applyThemeColor runs.
        themeColor = getResources().getColor(R.color.default_theme_color);
        needAnimation = getIntent().getBooleanExtra("EXTRA_NEED_ANIMATION", false);
        setContentView(R.layout.activity_note_detail);
        (toolbar = (Toolbar) findViewById(R.id.toolbar_detail)).setNavigationIcon(getDrawable(R.drawable.ic_arrow_back));
        toolbar.setOverflowIcon(getDrawable(R.drawable.ic_more_vert));
        recordingBackground = (ThemeChangeAlphaConstraint) findViewById(R.id.root);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        toolbar.setNavigationOnClickListener(new NoteDetailClickListener(this, 2));
        // Counts visits to this screen; preloadIfNeeded and the interstitial check read this
        // count.
        Prefs.putInt(Prefs.getInt(0, "note_detail", "note_detail_enter_count") + 1,
                "note_detail", "note_detail_enter_count");
        // The extras describe where the screen was opened from: a widget id, the desktop widget,
        // the calendar, and the date to use for a note added from the calendar.
        if (getIntent() != null && getIntent().getExtras() != null) {
            widgetId = getIntent().getIntExtra("appWidgetId", -1);
            fromDesktopWidget = getIntent().getBooleanExtra("FromDesktopWidget", false);
            fromCalendar = getIntent().getBooleanExtra("EXTRA_FROM_CALENDAR", false);
            addFromCalendar = getIntent().getBooleanExtra("EXTRA_ADD_FROM_CALENDAR", false);
            addedDate = getIntent().getLongExtra("EXTRA_ADDED_DATE", 0L);
        }
        containerLayout = (ViewGroup) findViewById(R.id.note_container);
        normalPanel = findViewById(R.id.normal_panel);
        recordButtonPanel = findViewById(R.id.record_button_panel);
        recordingPanel = findViewById(R.id.recording_panel);
        recordTimeText = (TextView) findViewById(R.id.record_time);
        titleEdit = (EditText) findViewById(R.id.edit_title);
        reminderView = findViewById(R.id.reminder_layout);
        reminderText = (TextView) findViewById(R.id.reminder_text);
        (categoryText = (TextView) findViewById(R.id.category_text)).setOnClickListener(new NoteDetailClickListener(this, 5));
        savedTipView = (NoteSavedTipView) findViewById(R.id.saved_tip);
        attachmentsRoot = (ViewGroup) findViewById(R.id.root_layout);
        View panel = normalPanel;
        ViewSupport.setAccessibilityDelegate(panel, new ViewDelegate(panel));
        contentContainer = (ViewGroup) findViewById(R.id.note_content);
        (scrollView = (ScrollView) findViewById(R.id.content_scroll)).setOnClickListener(new ClickNoOpListener(0));
        scrollView.setOnTouchListener(new NoteDetailTouchListener(this));
        scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));
        // An existing note with an id that was not restored is handed, with the progress bar
        // showing, to a DeferredRunnable on the background executor. New notes go straight to
        // initContent.
        Note extraNote = (Note) getIntent().getParcelableExtra("extra_note");
        if (originalNote == null && extraNote != null && extraNote.id != null) {
            applyThemeColor(extraNote.getCategory());
            ensureProgressBar();
            loadingProgress.show();
            BackgroundExecutor.execute(new DeferredRunnable(3, this, extraNote));
            // The interstitial is considered only more than 12 hours (43,200,000 ms) after install
            // and from the third visit on.
            if (System.currentTimeMillis() - AppState.getFirstInstallTime(this) > 43200000L
                    && Prefs.getInt(0, "note_detail", "note_detail_enter_count") >= 3) {
                // The roll is uniform in 0..100, so the remote value works as a percentage: 25.0
                // posts the interstitial on about a quarter of visits. The active remote value
                // wins and its use is reported; otherwise the default store's value is used, and
                // failing that 0, which never posts.
                double roll = Math.random() * 100.0;
                ConfigValueReader reader = RemoteConfig.getInstance().valueReader;
                ConfigStore activeStore = reader.activeStore;
                Double activeValue = ConfigValueReader.readDouble(activeStore, "DetailInterstitialProbability");
                double probability;
                if (activeValue != null) {
                    reader.notifyUsage("DetailInterstitialProbability", activeStore.getContainer());
                    probability = activeValue;
                } else {
                    Double defaultValue = ConfigValueReader.readDouble(reader.defaultStore, "DetailInterstitialProbability");
                    probability = defaultValue != null ? defaultValue.doubleValue() : 0.0;
                }
                if (roll < probability) {
                    handler.post(interstitialRunnable);
                }
            }
        } else {
            initContent(extraNote);
        }
        // On first creation the launching intent is handled and kept in savedIntent. On recreation
        // savedIntent is replayed, and its action is already blank if it was handled.
        if (bundle == null) {
            handleIncomingIntent(getIntent());
            savedIntent = getIntent();
        } else {
            handleIncomingIntent(savedIntent);
        }
        // Registered last; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Shows icons in the overflow menu when the menu type supports that.
        if (menu instanceof OptionsMenu) {
            ((OptionsMenu) menu).optionalIconsVisible = true;
        }
        getMenuInflater().inflate(R.menu.menu_note_detail, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops all queued runnables, stops receiving bus events, clears the sticker note id and
        // unregisters the widget receiver if one was registered.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        WidgetNoteDetailActivity.stickerNoteId = null;
        WidgetConfigureReceiver receiver = widgetConfigReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
            widgetConfigReceiver = null;
        }
        // Destroyed without finish, for example on recreation: the views are collected, and a
        // non-empty note is written straight to the database with its id left in
        // AppState.editingNoteId for onCreate to reload. An empty note is not written, and the id
        // is reset to 0.
        if (!this.finished) {
            Note note = this.currentNote;
            boolean savedForRestore = false;
            if (note != null) {
                savedForRestore = true;
                saving = true;
                syncNoteFromViews();
                if (TextUtils.isEmpty(this.currentNote.getTitle()) && TextUtils.isEmpty(this.currentNote.getContent())
                        && this.currentNote.attachments.size() == 0) {
                    savedForRestore = false;
                } else {
                    this.currentNote.originalAttachments = originalNote.attachments;
                    int databaseFlags = NotesDatabase.flags;
                    NotesDatabase database = DatabaseHolder.database;
                    Note noteToSave = this.currentNote;
                    database.saveNote(noteToSave, true);
                    AppState.editingNoteId = noteToSave.id;
                }
                saving = false;
            }
            if (!savedForRestore) {
                AppState.editingNoteId = 0L;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DetailUpdateEvent event) {
        // After a good save, the note id is kept for the sticker widget, the configure receiver is
        // registered once, and a pin request for WidgetStickers is made with a broadcast on
        // "action_widget_configure" limited to this package. An IllegalStateException from the
        // request is printed and ignored.
        if (ensureNoteSaved(event.note)) {
            WidgetNoteDetailActivity.stickerNoteId = event.note.id;
            try {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(NotepadApplication.instance);
                if (appWidgetManager != null) {
                    if (widgetConfigReceiver == null) {
                        widgetConfigReceiver = new WidgetConfigureReceiver(this, 1);
                        IntentFilter filter = new IntentFilter("action_widget_configure");
                        ContextSupport.registerReceiver(this, widgetConfigReceiver, filter, 2);
                    }
                    Intent intent = new Intent("action_widget_configure");
                    intent.setPackage(getPackageName());
                    PendingIntent broadcast = PendingIntent.getBroadcast(NotepadApplication.instance, 10086, intent, 167772160);
                    WidgetPinner.requestPin(appWidgetManager, new ComponentName(getApplicationContext(), WidgetStickers.class), broadcast);
                    return;
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces both getIntent() and savedIntent before it is handled, so a
        // later recreation replays this intent.
        setIntent(intent);
        NoteDetailActivity.savedIntent = intent;
        handleIncomingIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_count_words:
                {
                    String content = getContentText();
                    String language = Locale.getDefault().getLanguage();
                    // Word count: for the listed languages it counts whitespace-separated tokens,
                    // and for all other languages it counts characters. "hello big world" gives 3
                    // in English and 15 in other languages.
                    int count = !"en".equalsIgnoreCase(language) && !"pt".equalsIgnoreCase(language)
                            && !"de".equalsIgnoreCase(language) && !"el".equalsIgnoreCase(language)
                            && !"fr".equalsIgnoreCase(language) && !"in".equalsIgnoreCase(language)
                            && !"nl".equalsIgnoreCase(language) && !"tr".equalsIgnoreCase(language) ? content.length()
                            : new StringTokenizer(content).countTokens();
                    Analytics.logEvent("DetailWordsCount");
                    Toast.makeText(getApplicationContext(), getString(R.string.word_count, String.valueOf(count)), Toast.LENGTH_LONG).show();
                    break;
                }
            case R.id.action_pin:
                Analytics.logEvent("DetailNotPinTop");
                // Pinning changes only the working copy, which is saved with the note later;
                // invalidateOptionsMenu swaps the pin and unpin items.
                currentNote.pinned = Boolean.TRUE;
                currentNote.pinnedTime = System.currentTimeMillis();
                getDelegate().invalidateOptionsMenu();
                showToast(R.string.pinned);
                break;
            case R.id.action_unpin:
                Analytics.logEvent("DetailPinTop");
                currentNote.pinned = Boolean.FALSE;
                currentNote.pinnedTime = 0L;
                getDelegate().invalidateOptionsMenu();
                showToast(R.string.unpinned);
                break;
            case R.id.action_save:
                Analytics.logEvent("DetailManualSaveClick");
                // A manual save keeps the screen open. It notifies widgets only, not the list or
                // the detail, and shows the progress bar that onEvent(WidgetUpdateEvent) hides.
                syncNoteFromViews();
                if (TextUtils.isEmpty(currentNote.getTitle()) && TextUtils.isEmpty(currentNote.getContent())
                        && currentNote.attachments.size() == 0) {
                    showToastMessage(getString(R.string.empty_note_discarded));
                    break;
                }
                if (currentNote.hasChangesFrom(originalNote)) {
                    ensureProgressBar();
                    loadingProgress.show();
                    NoteSaveTask task = new NoteSaveTask(syncOriginalAndCheckChanges());
                    task.notifyList = false;
                    task.notifyDetail = false;
                    task.notifyWidget = true;
                    task.execute(new Note[]{currentNote});
                    break;
                }
                showToastMessage(getString(R.string.no_changes));
                break;
            case R.id.action_archive:
                Analytics.logEvent("DetailArchive");
                archiveNote(true);
                break;
            case R.id.action_delete:
                Analytics.logEvent("DetailDelete");
                deleteNote(true);
                break;
            case R.id.action_delete_forever:
                {
                    Analytics.logEvent("DetailDeleteForever");
                    ActionDialog dialog = new ActionDialog(this);
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_alert, null);
                    View okButton = (TextView) dialogView.findViewById(R.id.dialog_submit_secure);
                    View cancelButton = (TextView) dialogView.findViewById(R.id.dialog_clip_cancel);
                    ((TextView) dialogView.findViewById(R.id.dialog_secure_reset_question_title1)).setText(R.string.delete_forever_confirm);
                    okButton.setOnClickListener(new DialogClickListener(this, dialog, 1));
                    cancelButton.setOnClickListener(new DialogDismissListener(dialog, 6));
                    dialog.setContentView(dialogView);
                    dialog.show();
                    break;
                }
            case R.id.action_discard:
                Analytics.logEvent("DetailDiscardChanges");
                syncNoteFromViews();
                // Confirmation is asked for when a new note has any title, content or attachment,
                // or when an existing note differs from its baseline; otherwise the screen closes
                // at once.
                if (originalNote.id == null && (!TextUtils.isEmpty(currentNote.getTitle())
                        || !TextUtils.isEmpty(currentNote.getContent()) || currentNote.attachments.size() > 0)
                        || originalNote.id != null && currentNote.hasChangesFrom(originalNote)) {
                    ActionDialog dialog = new ActionDialog(this);
                    View dialogView = getLayoutInflater().inflate(R.layout.dialog_alert, null);
                    ((TextView) dialogView.findViewById(R.id.dialog_secure_reset_question_title1)).setText(R.string.discard_changes_confirm);
                    TextView okButton = (TextView) dialogView.findViewById(R.id.dialog_submit_secure);
                    okButton.setText(R.string.discard);
                    ((TextView) dialogView.findViewById(R.id.dialog_clip_cancel)).setOnClickListener(new DialogDismissListener(dialog, 7));
                    okButton.setOnClickListener(new DialogClickListener(this, dialog, 3));
                    dialog.setContentView(dialogView);
                    dialog.show();
                    break;
                }
                finish();
                break;
            case R.id.action_search:
                {
                    // The search panel is inflated from its stub and wired on first use. Later
                    // openings reuse it and only reset the search position and the query.
                    if (searchPanel == null) {
                        (searchEdit = (EditText) (searchPanel = ((ViewStub) findViewById(R.id.search_stub)).inflate())
                                .findViewById(R.id.search_edit)).setFocusable(true);
                        searchEdit.setFocusableInTouchMode(true);
                        searchEdit.setOnKeyListener(new EnterKeyListener(this));
                        searchEdit.addTextChangedListener(new NoteDetailTextWatcher(this, 1));
                        searchPanel.findViewById(R.id.close).setOnClickListener(new NoteDetailClickListener(this, 3));
                        searchPanel.findViewById(R.id.search_next).setOnClickListener(new NoteDetailClickListener(this, 4));
                    }
                    lastSearchIndex = -1;
                    searchOffset = 0;
                    searchPanel.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.INVISIBLE);
                    searchEdit.setText("");
                    searchEdit.postDelayed(new NoteDetailTask(this, 1), 50L);
                    Analytics.logEvent("DetailSearch");
                    break;
                }
            case R.id.action_share:
                {
                    // Only the text content is shared, so an empty body is refused even when there
                    // is a title. The title goes as the subject.
                    String text = getContentText();
                    if (TextUtils.isEmpty(text)) {
                        showToastMessage(getString(R.string.share_empty_note));
                        break;
                    }
                    currentNote.setContent(text);
                    Intent intent = new Intent("android.intent.action.SEND");
                    if (!TextUtils.isEmpty(getTitleText())) {
                        intent.putExtra("android.intent.extra.SUBJECT", getTitleText());
                    }
                    intent.putExtra("android.intent.extra.TEXT", ShareText.buildShareText(currentNote));
                    intent.setType("text/plain");
                    try {
                        startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), R.string.operation_failed, Toast.LENGTH_LONG).show();
                    }
                    Analytics.logEvent("DetailShare");
                    break;
                }
            case R.id.action_restore:
                Analytics.logEvent("DetailUnDelete");
                deleteNote(false);
                break;
            case R.id.action_unarchive:
                Analytics.logEvent("DetailUnArchive");
                archiveNote(false);
                break;
            case R.id.action_export_pdf:
                {
                    NotepadApplication.instance.getSharedPreferences("reward_function", Context.MODE_PRIVATE);
                    // Export is refused for a note with no title, content or attachment. The
                    // system document creator is asked for a PDF named after the app name without
                    // spaces plus a timestamp, and the result comes back as request 1011.
                    if (TextUtils.isEmpty(currentNote.getTitle()) && TextUtils.isEmpty(getContentText())
                            && currentNote.attachments.size() == 0) {
                        showToast(R.string.export_empty_note);
                        break;
                    }
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.CREATE_DOCUMENT");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("application/pdf");
                    java.text.DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                    intent.putExtra("android.intent.extra.TITLE",
                            getString(R.string.app_name).replace(" ", "") + "_" + format.format(new Date()) + ".pdf");
                    startActivityForResultSafely(1011, intent);
                    Analytics.logEvent("DetailConvertPDF");
                    break;
                }
            case R.id.action_print:
                {
                    NotepadApplication.instance.getSharedPreferences("reward_function", Context.MODE_PRIVATE);
                    if (TextUtils.isEmpty(currentNote.getTitle()) && TextUtils.isEmpty(getContentText())
                            && currentNote.attachments.size() == 0) {
                        showToast(R.string.print_empty_note);
                        break;
                    }
                    // The empty title and empty blocks are hidden before printing, and the print
                    // step runs from the handler after these changes.
                    if (TextUtils.isEmpty(titleEdit.getText())) {
                        titleEdit.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < contentContainer.getChildCount(); i++) {
                        View child = contentContainer.getChildAt(i);
                        if (child instanceof EditText && TextUtils.isEmpty(((EditText) child).getText())) {
                            child.setVisibility(View.GONE);
                        }
                    }
                    handler.post(new NoteDetailTask(this, 2));
                    Analytics.logEvent("DetailPrint");
                    break;
                }
            case R.id.action_pin_to_home:
                {
                    // Of the saves on this screen, only this one sets notifyDetail to true.
                    syncNoteFromViews();
                    if (TextUtils.isEmpty(currentNote.getTitle()) && TextUtils.isEmpty(getContentText())
                            && currentNote.attachments.size() == 0) {
                        showToast(R.string.send_empty_note);
                        break;
                    }
                    NoteSaveTask task = new NoteSaveTask(syncOriginalAndCheckChanges());
                    task.notifyList = false;
                    task.notifyDetail = true;
                    task.execute(new Note[]{currentNote});
                    Analytics.logEvent("DetailSendToDesk");
                    break;
                }
            default:
                break;
        }
        // Every item, handled or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground.
        stopPlayback();
        MediaRecorder recorder = this.mediaRecorder;
        // An active recording is discarded. The recorder is released and the path cleared before
        // stopRecording runs, so stopRecording resets the UI but neither stops a recorder nor adds
        // an attachment.
        if (recorder != null) {
            recorder.release();
            this.mediaRecorder = null;
            handler.removeCallbacks(recordTimerRunnable);
            recordingPath = null;
            stopRecording();
        }
        KeyboardUtil.hideKeyboard(contentContainer);
        DialogFragment datePicker = this.datePicker;
        if (datePicker != null) {
            // Open date and time pickers are dismissed, and the tip helper is dismissed after
            // them.
            datePicker.dismissInternal(false, false);
        }
        DialogFragment timePicker = this.timePicker;
        if (timePicker != null) {
            timePicker.dismissInternal(false, false);
        }
        NoteDetailSelectionListener helper = this.tipHelper;
        if (helper != null) {
            helper.dismiss();
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_unpin).setIcon(DrawableLoader.getDrawable(getResources(), R.drawable.ic_unpin, null));
        menu.findItem(R.id.action_pin).setIcon(DrawableLoader.getDrawable(getResources(), R.drawable.ic_pin, null));
        // Before the content has loaded, only the icons are set.
        if (currentNote == null) {
            return true;
        }
        // A note without an id is new, and archive, unarchive, delete, restore and delete-forever
        // are all hidden for it. Otherwise the archived and deleted flags decide which of them
        // show. Search and print are always hidden, and pin-to-home shows only where
        // PinSupport.isAvailable().
        boolean isNew = currentNote.id == null;
        menu.findItem(R.id.action_unpin).setVisible(currentNote.pinned);
        menu.findItem(R.id.action_pin).setVisible(!currentNote.pinned);
        menu.findItem(R.id.action_archive).setVisible(!isNew && !currentNote.archived && !currentNote.deleted);
        menu.findItem(R.id.action_unarchive).setVisible(!isNew && currentNote.archived && !currentNote.deleted);
        menu.findItem(R.id.action_delete).setVisible(!isNew && !currentNote.deleted);
        menu.findItem(R.id.action_restore).setVisible(!isNew && currentNote.deleted);
        menu.findItem(R.id.action_delete_forever).setVisible(!isNew && currentNote.deleted);
        menu.findItem(R.id.action_discard).setVisible(true);
        menu.findItem(R.id.action_save).setVisible(true);
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_count_words).setVisible(!currentNote.isChecklist());
        menu.findItem(R.id.action_pin_to_home).setVisible(PinSupport.isAvailable());
        menu.findItem(R.id.action_print).setVisible(false);
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10000 is the recording request from checkRecordPermissionAndStart, and a grant starts
        // recording. 10088 is the notification request: a grant moves on to the exact-alarm check,
        // and a denial removes the reminder from the working copy and hides it.
        if (requestCode == 10000) {
            if (ContextSupport.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0) {
                startRecording();
                return;
            }
        } else if (requestCode == 10088) {
            notificationPermissionPending = false;
            if (ContextSupport.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                checkExactAlarmPermission();
                return;
            }
            currentNote.reminderTime = null;
            currentNote.repeatType = "";
            reminderView.setVisibility(View.GONE);
            showToast(R.string.reminder_removed);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.logEvent("NoteDetailViewed");
        scrollView.setVerticalScrollBarEnabled(true);
        // If notifications are still off when the screen resumes, the reminder is removed;
        // otherwise the exact-alarm check runs. On API 31 and above, a still-missing exact-alarm
        // permission also removes the reminder. Both pending flags are cleared in every case.
        if (notificationPermissionPending) {
            NotepadApplication application = NotepadApplication.instance;
            if (!new NotificationChecker(application).areNotificationsEnabled()) {
                currentNote.reminderTime = null;
                currentNote.repeatType = "";
                reminderView.setVisibility(View.GONE);
                showToast(R.string.reminder_removed);
            } else {
                checkExactAlarmPermission();
            }
        }
        if (alarmPermissionPending && Build.VERSION.SDK_INT >= 31
                && !((AlarmManager) getSystemService("alarm")).canScheduleExactAlarms()) {
            currentNote.reminderTime = null;
            currentNote.repeatType = "";
            reminderView.setVisibility(View.GONE);
            showToast(R.string.reminder_removed);
        }
        alarmPermissionPending = false;
        notificationPermissionPending = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Posts the exit event that the global always-finish setting deferred; the saved case wins
        // over the plain exit.
        if (savedFinishRequested) {
            EventBus.getDefault().post(new NoteClosedEvent(fromCalendar));
            return;
        }
        if (finishRequested) {
            EventBus.getDefault().post(new DetailExitEvent());
        }
    }

    public final void stopRecording() {
        // Acts only while recording: it restores the normal panels and the record background color
        // and stops the timer.
        if (recording) {
            recording = false;
            recordingPanel.setVisibility(View.GONE);
            normalPanel.setVisibility(View.VISIBLE);
            this.recordingBackground.setBottomColor(getResources().getColor(R.color.record_background));
            recordButtonPanel.setVisibility(View.VISIBLE);
            handler.removeCallbacks(recordTimerRunnable);
            MediaRecorder recorder = this.mediaRecorder;
            if (recorder != null) {
                try {
                    // recordDuration is measured from recordStartTime only when stop succeeds. A
                    // failed stop is reported, and the recorder is dropped either way.
                    recorder.stop();
                    recordDuration = Calendar.getInstance().getTimeInMillis() - recordStartTime;
                    this.mediaRecorder.release();
                } catch (Exception e) {
                    showToast(R.string.operation_failed);
                    CrashReporter.getInstance().report(e);
                }
                this.mediaRecorder = null;
            }
            if (recordingPath != null) {
                File file = new File(recordingPath);
                // API 24 and above wrap the file in a FileProvider uri, and older versions use a
                // file uri. Only an existing file becomes an "audio/amr" attachment carrying the
                // duration, while the analytics event is logged either way.
                Uri uri = Build.VERSION.SDK_INT >= 24
                        ? FileProvider.getUriForFile(this, getPackageName() + ".file_provider", file)
                        : Uri.fromFile(file);
                if (file.exists()) {
                    Attachment attachment = new Attachment(uri, "audio/amr");
                    attachment.length = recordDuration;
                    addAttachment(attachment);
                }
                Analytics.logEvent("AttachmentVoice");
                recordingPath = null;
            }
        }
    }

    public final void takePhoto() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Without a file for the photo, a toast is shown and the camera is not launched.
        File file = AttachmentFilesKt.createFile(this, ".jpeg");
        if (file == null) {
            showToast(R.string.operation_failed);
            return;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            // A FileProvider failure is reported and stops the launch.
            try {
                cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".file_provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
                showToast(R.string.operation_failed);
                return;
            }
        } else {
            cameraUri = Uri.fromFile(file);
        }
        // The uri is also copied to AppState.cameraUri and the "uri_temp" preference, so the
        // result for request 1001 can still find it when this instance's field is empty.
        if ((AppState.cameraUri = cameraUri) == null) {
            Analytics.logEvent("PhotoSetUriIsNull");
        }
        Uri savedUri = AppState.cameraUri;
        String uriText = savedUri != null ? savedUri.toString() : "";
        getSharedPreferences("uri_temp", Context.MODE_PRIVATE).edit().putString("temp_uri", uriText).apply();
        // "output" is the extra that tells the camera app where to write the full-size image.
        intent.putExtra("output", cameraUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivityForResultSafely(1001, intent);
    }

    public final void toggleCheckList() {
        if (this.currentNote.isChecklist()) {
            // Leaving checklist mode turns the items into plain lines of content. The hint row is
            // skipped, checked items are kept only when keepChecked is set, and markers are
            // written only when writeMarkers is set, which was just turned off. The separator goes
            // before every item whose child index is above 0.
            if (checkListHelper != null && contentContainer.getChildCount() >= 1
                    && contentContainer.getChildAt(0) instanceof CheckListView) {
                Note note = this.currentNote;
                AppState.checklistSettings().writeMarkers = false;
                CheckListView checkListView = (CheckListView) contentContainer.getChildAt(0);
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < checkListView.getChildCount(); i++) {
                    CheckListItem checkItem = checkListView.getItem(i);
                    if (!checkItem.isHintItem()) {
                        boolean checked = checkItem.isChecked();
                        if (!checked || checked && AppState.checklistSettings().keepChecked) {
                            String prefix = "";
                            builder.append(i > 0 ? AppState.checklistSettings().separator : "");
                            if (AppState.checklistSettings().writeMarkers) {
                                prefix = checked ? "[x] " : "[ ] ";
                            }
                            builder.append(prefix);
                            builder.append(checkItem.getText());
                        }
                    }
                }
                note.setContent(builder.toString());
            }
        } else {
            // Entering checklist mode: the text of all blocks becomes the content.
            this.currentNote.setContent(getContentText());
        }
        this.currentNote.checklist = !this.currentNote.isChecklist();
        contentContainer.clearFocus();
        // The container is rebuilt from scratch for the new mode.
        contentContainer.removeAllViews();
        if (this.currentNote.isChecklist()) {
            showCheckList();
            formatBar.setVisibility(View.GONE);
            return;
        }
        // Back in text mode, every attachment loses its offset (-1), so all of them gather in one
        // grid after the text.
        Iterator iterator = this.currentNote.attachments.iterator();
        while (iterator.hasNext()) {
            ((Attachment) iterator.next()).position = -1;
        }
        showTextContent();
        formatBar.setVisibility(View.VISIBLE);
        updateChecklistIcon();
    }

    public final void deleteNote(boolean deleted) {
        // Runs a NoteUpdateTask for this one note with value set to deleted and closes the screen;
        // only restoring (false) shows a toast.
        List notes = Collections.singletonList(currentNote);
        NoteUpdateTask task = new NoteUpdateTask(2, notes);
        task.value = deleted;
        task.runTask();
        if (!deleted) {
            showToastMessage(getString(R.string.note_restored));
        }
        finish();
    }

    @Override
    public final boolean isBaseFeatureEnabled() {
        return false;
    }

    public final void printNote() {
        View root = findViewById(R.id.root_layout);
        // Printing needs a laid-out root; at zero size only a failure toast is shown.
        if (root.getHeight() > 0 && root.getWidth() > 0) {
            if (getCurrentFocus() != null) {
                getCurrentFocus().clearFocus();
            }
            View scroll = scrollView;
            boolean portrait = false;
            // The scroll bar is turned off so it does not appear on the printed pages; onResume
            // turns it back on.
            scroll.setVerticalScrollBarEnabled(false);
            PrintConfig config = new PrintConfig(this);
            config.scaleMode = 1;
            java.text.DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String jobName = getString(R.string.app_name).replace(" ", "") + "_Print_" + format.format(new Date());
            // Page height follows the root's width at a ratio close to the square root of 2: about
            // 1.414 times the width in portrait (orientation 1) and about 0.707 in landscape. 22
            // dp margins at the top and bottom come off each page. Example: width 1080 in portrait
            // gives 1527; at density 3 the content height is 1527 - 132 = 1395, and a 4000-pixel
            // root gives 4000 / 1395 + 1 = 3 pages.
            int pageWidth = root.getWidth() > 0 ? root.getWidth() : DimenUtil.getScreenWidth(this);
            if (getResources().getConfiguration().orientation == 1) {
                portrait = true;
            }
            int pageHeight = (int) (pageWidth * (portrait ? 1.4142857F : 0.7070707F));
            int contentPageHeight = pageHeight - DimenUtil.dpToPx(this, 22) * 2;
            int totalHeight = root.getHeight();
            int pageCount = totalHeight / contentPageHeight + 1;
            EventBus.getDefault().post(new AttachmentOpenEvent());
            // PagePrinter gets the content height, width, page height, total height and page
            // count. The job is named after the app name and a timestamp and asks for color
            // output.
            PagePrinter printer = new PagePrinter(this, contentPageHeight, pageWidth, pageHeight, totalHeight, pageCount);
            PrintAttributes.MediaSize mediaSize = portrait ? PrintAttributes.MediaSize.UNKNOWN_PORTRAIT
                    : PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE;
            PrintManager printManager = (PrintManager) getSystemService("print");
            PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(mediaSize).setColorMode(2).build();
            printManager.print(jobName, new PrintAdapter(config, jobName, config.scaleMode, printer), attributes);
            Analytics.logEvent("PrintNote");
            return;
        }
        showToast(R.string.action_failed);
    }

    public final void addAttachment(Attachment attachment) {
        // Ignored during a save or before a note exists.
        if (!saving && this.currentNote != null) {
            Objects.toString(attachment.uri);
            if (attachment.uri == null) {
                Analytics.logEvent("Attachment_Error", "Type", attachment.mimeType);
            }
            UndoRedoEditText focused = focusedEdit;
            CustomGridView gridView = null;
            // With a focused block, the attachment joins the grid right after that block if there
            // is one. If there is none, a new grid is added at the end of the container, not after
            // the block.
            if (focused != null) {
                for (int i = 0; i < contentContainer.getChildCount(); i++) {
                    if (contentContainer.getChildAt(i) == focusedEdit) {
                        if (i < contentContainer.getChildCount() - 1) {
                            ViewGroup container = contentContainer;
                            int next = i + 1;
                            if (container.getChildAt(next) instanceof CustomGridView) {
                                gridView = (CustomGridView) contentContainer.getChildAt(next);
                            }
                        }
                        break;
                    }
                }
            } else if (contentContainer.getChildCount() >= 1) {
                // Without a focused block, the target is the last grid, or the grid just before a
                // trailing empty block.
                ViewGroup container = contentContainer;
                View lastChild = container.getChildAt(container.getChildCount() - 1);
                if (lastChild instanceof CustomGridView) {
                    gridView = (CustomGridView) lastChild;
                } else if (lastChild instanceof EditText && ((EditText) lastChild).getText().length() == 0
                        && contentContainer.getChildCount() >= 2) {
                    ViewGroup containerAgain = contentContainer;
                    View previousChild = containerAgain.getChildAt(containerAgain.getChildCount() - 2);
                    if (previousChild instanceof CustomGridView) {
                        gridView = (CustomGridView) previousChild;
                    }
                }
            }
            // In text mode, a new grid gets an empty block after it so typing can continue below
            // the attachment.
            if (gridView == null) {
                gridView = addAttachmentGrid();
                if (!this.currentNote.isChecklist()) {
                    addTextEditor("");
                }
            }
            AttachmentListAdapter adapter = gridView.getAdapter();
            List list = Collections.singletonList(attachment);
            adapter.items.addAll(list);
            adapter.notifyDataSetChanged();
            // The attachment is also added to the note; syncNoteFromViews fills in its position
            // later.
            Note note = this.currentNote;
            ArrayList attachments = note.attachments;
            attachments.add(attachment);
            note.attachments = attachments;
            // The long-press tip is shown 1 s later, and only while the preference flag is unset;
            // the flag is stored right away.
            if (!getSharedPreferences("education_file", Context.MODE_PRIVATE).getBoolean("key_attachment_long_click_showed", false)) {
                tipHelper = new NoteDetailSelectionListener(21, false);
                handler.postDelayed(new DeferredRunnable(4, this, gridView), 1000L);
                getSharedPreferences("education_file", Context.MODE_PRIVATE).edit().putBoolean("key_attachment_long_click_showed", true)
                        .apply();
            }
            // May start a preload; see preloadIfNeeded.
            preloadIfNeeded();
        }
    }

    public final void initContent(Note note) {
        // Without a restored baseline, a new empty note is created that takes only the category
        // and checklist mode from the note passed in.
        if (originalNote == null) {
            Note created = originalNote = new Note();
            if (note != null) {
                created.setCategory(note.getCategory());
                originalNote.checklist = note.isChecklist();
            }
        }
        // The working copy is built from the baseline unless one already exists.
        if (currentNote == null) {
            currentNote = new Note(originalNote);
        }
        setCategory(currentNote.getCategory());
        // Per-note editor settings override the global ones loaded in onCreate.
        if (!TextUtils.isEmpty(currentNote.settingsJson)) {
            fontStyle = EditorSettings.parse(currentNote.settingsJson);
        }
        checklistButton = findViewById(R.id.font_button);
        checklistIcon = (ImageView) findViewById(R.id.font_button_icon);
        reminderIcon = (ImageView) findViewById(R.id.extra_icon);
        moreIcon = (ImageView) findViewById(R.id.more_icon);
        formatBar = findViewById(R.id.format_bar);
        titleEdit.setText(currentNote.getTitle());
        titleEdit.addTextChangedListener(new NoteDetailTextWatcher(this, 0));
        titleEdit.setOnDragListener(new DragIgnoreListener());
        titleEdit.setOnEditorActionListener(new EditorActionHandler(this, 1));
        // The note's mode decides the body: a checklist view, or text blocks with grids.
        if (currentNote.isChecklist()) {
            showCheckList();
        } else {
            showTextContent();
        }
        reminderView.setOnClickListener(new NoteDetailClickListener(this, 13));
        // The reminder row is shown only when formatReminderTime returns text; it is never hidden
        // here.
        String reminder = formatReminderTime();
        if (!TextUtils.isEmpty(reminder)) {
            reminderView.setVisibility(View.VISIBLE);
            reminderText.setText(reminder);
        }
        findViewById(R.id.record_stop).setOnClickListener(new NoteDetailClickListener(this, 6));
        findViewById(R.id.done).setOnClickListener(new NoteDetailClickListener(this, 7));
        findViewById(R.id.take_attachment).setOnClickListener(new NoteDetailClickListener(this, 8));
        findViewById(R.id.take_record).setOnClickListener(new NoteDetailClickListener(this, 9));
        findViewById(R.id.add_reminder).setOnClickListener(new NoteDetailClickListener(this, 10));
        findViewById(R.id.choose_category).setOnClickListener(new NoteDetailClickListener(this, 11));
        checklistIcon.setOnClickListener(new NoteDetailClickListener(this, 12));
        updateChecklistIcon();
        // A note added from the calendar takes the calendar's date as its creation time, and any
        // other note without a creation time gets the current time.
        if (addFromCalendar) {
            currentNote.createdTime = addedDate;
            currentNote.addedFromCalendar = Boolean.TRUE;
        }
        if (currentNote.createdTime == null) {
            currentNote.createdTime = System.currentTimeMillis();
        }
        View dateView = findViewById(R.id.date_layout);
        TextView dateText = (TextView) findViewById(R.id.date_text);
        long createdTime = currentNote.createdTime;
        Calendar now = Calendar.getInstance();
        Calendar created = Calendar.getInstance();
        created.setTimeInMillis(createdTime);
        // The creation date uses the abbreviated-month format and shows the year only when it
        // differs from the current year, as in formatReminderTime.
        dateText.setText(DateUtils.formatDateTime(this, createdTime, created.get(1) != now.get(1) ? 65540 : 65536));
        dateView.setVisibility(View.VISIBLE);
        dateView.setOnClickListener(new HomeClickListener(2, this, dateText));
        // Set last, so activity results that arrive from here on are handled directly.
        contentLoaded = true;
    }

    public final void archiveNote(boolean archived) {
        // A note that was never saved has nothing to archive, and the screen just closes.
        // Otherwise the flag is changed and a NoteUpdateTask runs for this note; only unarchiving
        // shows a toast.
        if (currentNote.id == null) {
            finish();
            return;
        }
        currentNote.archived = archived;
        List notes = Arrays.asList(new Note[]{currentNote});
        NoteUpdateTask task = new NoteUpdateTask(0, notes);
        task.value = archived;
        task.runTask();
        if (!archived) {
            showToastMessage(getString(R.string.note_unarchived));
        }
        finish();
    }

    public final void hideKeyboardAndRefocus() {
        // A failure to hide the keyboard, for example with no focused view, is printed; the
        // follow-up task then runs on the background executor.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        BackgroundExecutor.execute(new NoteDetailTask(this, 0));
    }

    public final void updateChecklistIcon() {
        // In checklist mode, where no spans are kept, the font-style button is disabled and dimmed
        // to half opacity. Text mode restores its icon, listener and full opacity.
        if (currentNote.isChecklist()) {
            checklistIcon.setImageDrawable(getDrawable(R.drawable.ic_font_style_disabled));
            checklistButton.setOnClickListener(null);
            checklistButton.setClickable(false);
            checklistButton.setAlpha(0.5F);
            return;
        }
        checklistIcon.setImageDrawable(getDrawable(R.drawable.ic_font_style));
        checklistButton.setOnClickListener(new NoteDetailClickListener(this, 0));
        checklistButton.setClickable(true);
        checklistButton.setAlpha(1.0F);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WidgetUpdateEvent event) {
        // Hides the progress bar, and after a good save confirms with a toast.
        loadingProgress.hide();
        if (!ensureNoteSaved(event.note)) {
            return;
        }
        showToastMessage(getString(R.string.note_changes_saved));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoteSavedEvent event) {
        // Records the event and counts saves in preferences. More than 5 days (432,000,000 ms)
        // after install and with at least 4 earlier saves, every save logs a conversion event, and
        // a user-level event is logged only once.
        noteSavedFlag = true;
        this.savedEvent = event;
        long savedCount = Prefs.getLong("note_detail", "NoteSavedCount", 0L);
        if (System.currentTimeMillis() - AppState.getFirstInstallTime(this) > 432000000L && savedCount >= 4L) {
            Analytics.logEvent("NoteSavedConvert");
            if (!Prefs.getBoolean("note_detail", "UserConvertRecord", false)) {
                Analytics.logEvent("UserConvert");
                Prefs.putBoolean("note_detail", "UserConvertRecord", true);
            }
        }
        Prefs.putLong("note_detail", "NoteSavedCount", savedCount + 1L);
        // Only while pendingSave is set does the saved note go on to onNoteSaved.
        if (pendingSave) {
            onNoteSaved(event.note);
        }
    }

    /**
     * Both state overrides have empty bodies and do not call super, so the superclass saves and
     * restores nothing here. Restoring the content relies on the database save in onDestroy and on
     * AppState.editingNoteId.
     */
    @Override
    public final void onRestoreInstanceState(Bundle bundle) {}

    @Override
    public final void onSaveInstanceState(Bundle bundle) {}
}
