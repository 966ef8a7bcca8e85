/*
 * Drives the home screen's buttons, with kind selecting one of eight actions. These are: open
 * settings, start a new note, show the main menu, open the category filter, close search, open
 * search, pick a language, or confirm emptying the trash. Dialogs are built here, and their
 * buttons are wired to DialogMenuClickListener, DialogDismissListener, DialogActionListener and
 * ThresholdClickListener, which do the work on tap. Several branches read or write fields shared
 * on HomeActivity (cachedItems, overlayView, searchText, contentView). The search branch registers
 * a nested handler of kind 4 to close it again.
 */
package app.home.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.setting.SettingActivity;

import app.billing.BillingManager;
import common.AppPrefs;
import executor.BackgroundExecutor;
import dialog.ActionDialog;
import events.FilterEvent;
import ui.listeners.DialogMenuClickListener;
import ui.listeners.ThresholdClickListener;
import notelist.NoteListFragment;
import util.ViewAnimUtil;

import java.util.ArrayList;
import java.util.Calendar;

public final class HomeClickHandler implements View.OnClickListener {
    public final int kind;
    public final HomeActivity activity;

    public HomeClickHandler(HomeActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.getClass();
                Intent settingIntent = new Intent(activity, SettingActivity.class);
                activity.startActivity(settingIntent);
                return;
            case 1:
                // A new note inherits the active list filter: type 5 copies the filtered category
                // and type 7 starts it as a checklist; with no filter, or any other type, the note starts
                // blank.
                Note note = new Note();
                FilterEvent currentFilter = NoteListFragment.currentFilter;
                if (currentFilter != null) {
                    int i = currentFilter.type;
                    if (i == 5) {
                        note.setCategory(currentFilter.category);
                    } else if (i == 7) {
                        note.checklist = Boolean.TRUE;
                    }
                }
                activity.startNoteEditor(note, true, new Intent(activity, NoteDetailActivity.class));
                return;
            case 2:
                // Read once before the menu is built, so the settings entry's visibility reflects
                // the flag at the moment of the tap.
                boolean settingsInHome = activity.settingsInHome;
                ActionDialog dialog = new ActionDialog(activity);
                View inflatedView = LayoutInflater.from(activity).inflate(R.layout.dialog_home_menu, null);
                View supportItem = inflatedView.findViewById(R.id.menu_support);
                supportItem.setOnClickListener(new DialogMenuClickListener(dialog, activity));
                kotlin.Lazy lazy = BillingManager.sharedInstance;
                SharedPreferences prefs = AppPrefs.getInstance().sp;
                // The shared preferences must already be initialised. A null here throws an
                // uninitialised-property exception rather than falling back to defaults.
                if (prefs == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("SP");
                    throw null;
                }
                // The support entry shows only when "product_detail_support" is true and the
                // stored purchase list is empty. A missing flag reads as false and hides it.
                if (prefs.getBoolean("product_detail_support", false) && AppPrefs.getInstance().getPurchases().isEmpty()) {
                    supportItem.setVisibility(View.VISIBLE);
                } else {
                    supportItem.setVisibility(View.GONE);
                }
                View settingsItem = inflatedView.findViewById(R.id.menu_settings);
                settingsItem.setOnClickListener(new DialogMenuClickListener(activity, dialog, 1));
                if (settingsInHome) {
                    settingsItem.setVisibility(View.GONE);
                } else {
                    settingsItem.setVisibility(View.VISIBLE);
                }
                View personItem = inflatedView.findViewById(R.id.menu_person);
                TextView todayText = (TextView) inflatedView.findViewById(R.id.today_text);
                todayText.setText(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
                // The person entry is wired to a plain dismiss, but it is then set to GONE
                // unconditionally, so it never appears.
                personItem.setOnClickListener(new DialogDismissListener(dialog, 4));
                personItem.setVisibility(View.GONE);
                View editCategoryItem = inflatedView.findViewById(R.id.menu_edit_category);
                editCategoryItem.setOnClickListener(new DialogMenuClickListener(activity, dialog, 2));
                View widgetItem = inflatedView.findViewById(R.id.menu_widget);
                widgetItem.setOnClickListener(new DialogMenuClickListener(activity, dialog, 3));
                // The widget entry is hidden below API 26 and shown otherwise by its layout
                // default.
                if (Build.VERSION.SDK_INT < 26) {
                    widgetItem.setVisibility(View.GONE);
                }
                View fontItem = inflatedView.findViewById(R.id.menu_rate);
                fontItem.setOnClickListener(new DialogMenuClickListener(activity, dialog, 4));
                View backupItem = inflatedView.findViewById(R.id.menu_share);
                backupItem.setOnClickListener(new DialogMenuClickListener(activity, dialog, 5));
                View versionItem = inflatedView.findViewById(R.id.menu_version);
                R6.i_2 remoteConfig = Q6.b_2.e().h_2;
                Long configValue = R6.i_2.e(remoteConfig.c, "VersionCode");
                // versionCode is the first non-null "VersionCode" lookup, falling back to 0 when
                // both lookups return null. Above 266 the version entry shows: 270 shows it, while
                // 266 or the 0 fallback hides it.
                long versionCode;
                if (configValue != null) {
                    remoteConfig.b("VersionCode", remoteConfig.c.c());
                    versionCode = configValue.longValue();
                } else {
                    Long fallbackValue = R6.i_2.e(remoteConfig.d, "VersionCode");
                    if (fallbackValue != null) {
                        versionCode = fallbackValue.longValue();
                    } else {
                        versionCode = 0L;
                    }
                }
                if (versionCode > 266L) {
                    versionItem.setVisibility(View.VISIBLE);
                } else {
                    versionItem.setVisibility(View.GONE);
                }
                // The same resolved number goes to ThresholdClickListener even when the version
                // entry is hidden.
                inflatedView.findViewById(R.id.menu_version_button).setOnClickListener(new ThresholdClickListener(versionCode, activity, dialog));
                inflatedView.findViewById(R.id.menu_feedback).setOnClickListener(new DialogMenuClickListener(activity, dialog, 6));
                inflatedView.findViewById(R.id.menu_help).setOnClickListener(new DialogMenuClickListener(activity, dialog, 7));
                dialog.setContentView(inflatedView);
                dialog.show();
                return;
            case 3:
                ArrayList arrayList = activity.cachedItems;
                // The cached list is used directly when present. Otherwise a HomeActionRunnable of
                // kind 7 is queued on the background executor. ListUpdater with a non-zero kind is
                // the path that stores a list in cachedItems and then opens this dialog.
                if (arrayList != null) {
                    FilterDialog.show(activity, arrayList);
                } else {
                    BackgroundExecutor.execute(new HomeActionRunnable(activity, 7));
                }
                return;
            case 4:
                activity.closeSearch();
                return;
            case 5:
                // The search overlay is inflated only on the first open. Its close button, editor
                // action and text watcher are attached once at that point, and later opens reuse
                // them.
                if (activity.overlayView == null) {
                    activity.overlayView = activity.emptyStub.inflate();
                    activity.searchText = (EditText) activity.overlayView.findViewById(R.id.search_edit);
                    activity.findViewById(R.id.close).setOnClickListener(new HomeClickHandler(activity, 4));
                    activity.searchText.setOnEditorActionListener(new EditorActionHandler(activity, 0));
                    activity.searchText.addTextChangedListener(new SearchTextWatcher());
                }
                // Once the watcher is attached, clearing the field also fires SearchTextWatcher,
                // which posts an empty query and resets any earlier search.
                activity.searchText.setText("");
                ViewAnimUtil.showKeyboard(activity.searchText);
                activity.overlayView.setVisibility(View.VISIBLE);
                // The note content stays laid out but hidden behind the overlay. The header value
                // 8 equals View.GONE.
                activity.contentView.setVisibility(View.INVISIBLE);
                activity.setHeaderVisibility(8);
                return;
            case 6:
                // No dialog is shown on an activity that is finishing or destroyed.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                ActionDialog localeDialog = new ActionDialog(activity);
                View localeView = activity.getLayoutInflater().inflate(R.layout.dialog_language, null);
                RadioGroup languageGroup = (RadioGroup) localeView.findViewById(R.id.language_group);
                RadioButton english = (RadioButton) localeView.findViewById(R.id.lang_english);
                RadioButton simplifiedChinese = (RadioButton) localeView.findViewById(R.id.lang_simplified_chinese);
                RadioButton traditionalChinese = (RadioButton) localeView.findViewById(R.id.lang_traditional_chinese);
                RadioButton japanese = (RadioButton) localeView.findViewById(R.id.lang_japanese);
                RadioButton french = (RadioButton) localeView.findViewById(R.id.lang_french);
                RadioButton arabic = (RadioButton) localeView.findViewById(R.id.lang_arabic);
                english.setText("   " + activity.getString(R.string.language_english));
                simplifiedChinese.setText("   " + activity.getString(R.string.language_simplified_chinese));
                traditionalChinese.setText("   " + activity.getString(R.string.language_traditional_chinese));
                japanese.setText("   " + activity.getString(R.string.language_japanese));
                french.setText("   " + activity.getString(R.string.language_french));
                arabic.setText("   " + activity.getString(R.string.language_arabic));
                // Codes 1 to 6 match the ones DialogActionListener case 0 stores. Any other code
                // leaves every button unchecked.
                int currentLanguage = AppPrefs.getLanguage(activity.getApplicationContext());
                switch (currentLanguage) {
                    case 1:
                        traditionalChinese.setChecked(true);
                        break;
                    case 2:
                        japanese.setChecked(true);
                        break;
                    case 3:
                        french.setChecked(true);
                        break;
                    case 4:
                        arabic.setChecked(true);
                        break;
                    case 5:
                        english.setChecked(true);
                        break;
                    case 6:
                        simplifiedChinese.setChecked(true);
                        break;
                }
                View saveLanguageItem = localeView.findViewById(R.id.done);
                // Argument order is first, third, second: the RadioGroup becomes third and the
                // dialog second, as case 0 of that listener expects.
                saveLanguageItem.setOnClickListener(new DialogActionListener(activity, languageGroup, localeDialog, 0));
                localeDialog.setContentView(localeView);
                localeDialog.show();
                return;
            default:
                // Builds the empty-trash confirmation. The submit button uses kind 1, which
                // dismisses and starts the BackgroundTask, and the cancel button uses kind 2,
                // which only dismisses.
                ActionDialog helpDialog = new ActionDialog(activity);
                View helpView = LayoutInflater.from(activity).inflate(R.layout.dialog_title_alert, null);
                TextView titleText = (TextView) helpView.findViewById(R.id.title);
                titleText.setText(R.string.empty_trash);
                TextView contentText = (TextView) helpView.findViewById(R.id.dialog_secure_reset_question_title1);
                contentText.setText(R.string.empty_trash_confirm);
                TextView laterText = (TextView) helpView.findViewById(R.id.dialog_submit_secure);
                TextView helpItem = (TextView) helpView.findViewById(R.id.dialog_clip_cancel);
                laterText.setOnClickListener(new DialogDismissListener(helpDialog, 1));
                helpItem.setOnClickListener(new DialogDismissListener(helpDialog, 2));
                helpDialog.setContentView(helpView);
                helpDialog.show();
                return;
        }
    }
}
