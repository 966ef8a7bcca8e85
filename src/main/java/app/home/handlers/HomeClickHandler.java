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

/**
 * One click listener shared by several home-screen controls; the kind given at construction
 * selects the behaviour in onClick, so each view must be wired with the kind that matches it.
 */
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
        // Kinds 0 to 6 each have their own branch; any other value falls through to the help
        // dialog, so an unknown kind never fails silently but shows that dialog.
        switch (this.kind) {
            case 0:
                Intent intent = HomeActivity.launchIntent;
                activity.getClass();
                Intent settingIntent = new Intent(activity, SettingActivity.class);
                activity.startActivity(settingIntent);
                return;
            case 1:
                Intent intent1 = HomeActivity.launchIntent;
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
                // The second argument is true only on this path, which opens the editor with a
                // fresh note rather than an existing one.
                activity.startNoteEditor(note, true, new Intent(activity, NoteDetailActivity.class));
                return;
            case 2:
                // Read before the dialog is built so the settings entry can be hidden when
                // settings are already reachable from the home screen.
                boolean settingsInHome = activity.settingsInHome;
                ActionDialog dialog = new ActionDialog(activity);
                View inflatedView = LayoutInflater.from(activity).inflate(2131492975, null);
                View supportItem = inflatedView.findViewById(2131296625);
                supportItem.setOnClickListener(new DialogMenuClickListener(dialog, activity));
                kotlin.Lazy lazy = BillingManager.sharedInstance;
                SharedPreferences prefs = AppPrefs.getInstance().sp;
                // Preferences must be initialised before this menu opens; a null store aborts here
                // instead of reading defaults.
                if (prefs == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("SP");
                    throw null;
                }
                // The support entry appears only when the flag is enabled and no purchases are
                // recorded, so any purchase hides it.
                if (prefs.getBoolean("product_detail_support", false) && AppPrefs.getInstance().getPurchases().isEmpty()) {
                    supportItem.setVisibility(View.VISIBLE);
                } else {
                    supportItem.setVisibility(View.GONE);
                }
                View settingsItem = inflatedView.findViewById(2131296963);
                settingsItem.setOnClickListener(new DialogMenuClickListener(activity, dialog, 1));
                if (settingsInHome) {
                    settingsItem.setVisibility(View.GONE);
                } else {
                    settingsItem.setVisibility(View.VISIBLE);
                }
                View personItem = inflatedView.findViewById(2131296426);
                TextView todayText = (TextView) inflatedView.findViewById(2131297095);
                // Shows the current day of the month, for example 7 on the seventh, as the label
                // of this entry.
                todayText.setText(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
                personItem.setOnClickListener(new DialogDismissListener(dialog, 4));
                // The entry gets a listener but is always hidden here.
                personItem.setVisibility(View.GONE);
                View editCategoryItem = inflatedView.findViewById(2131296392);
                editCategoryItem.setOnClickListener(new DialogMenuClickListener(activity, dialog, 2));
                View widgetItem = inflatedView.findViewById(2131297173);
                widgetItem.setOnClickListener(new DialogMenuClickListener(activity, dialog, 3));
                // The widget entry is hidden below API 26, the level from which apps can request
                // pinning a widget themselves.
                if (Build.VERSION.SDK_INT < 26) {
                    widgetItem.setVisibility(View.GONE);
                }
                View fontItem = inflatedView.findViewById(2131296891);
                fontItem.setOnClickListener(new DialogMenuClickListener(activity, dialog, 4));
                View backupItem = inflatedView.findViewById(2131296968);
                backupItem.setOnClickListener(new DialogMenuClickListener(activity, dialog, 5));
                View versionItem = inflatedView.findViewById(2131296795);
                R6.i_2 remoteConfig = Q6.b_2.e().h_2;
                // The live config value takes precedence and is recorded as used; otherwise the
                // default is used, and with neither the code is 0, which keeps the version entry
                // hidden.
                Long configValue = R6.i_2.e(remoteConfig.c, "VersionCode");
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
                // Only a configured code above 266 shows the version entry; the same code is
                // passed to its click handler.
                if (versionCode > 266L) {
                    versionItem.setVisibility(View.VISIBLE);
                } else {
                    versionItem.setVisibility(View.GONE);
                }
                inflatedView.findViewById(2131296794).setOnClickListener(new ThresholdClickListener(versionCode, activity, dialog));
                inflatedView.findViewById(2131296592).setOnClickListener(new DialogMenuClickListener(activity, dialog, 6));
                inflatedView.findViewById(2131296642).setOnClickListener(new DialogMenuClickListener(activity, dialog, 7));
                dialog.setContentView(inflatedView);
                dialog.show();
                return;
            case 3:
                Intent intent2 = HomeActivity.launchIntent;
                ArrayList arrayList = activity.cachedItems;
                if (arrayList != null) {
                    FilterDialog.show(activity, arrayList);
                } else {
                    BackgroundExecutor.execute(new HomeActionRunnable(activity, 7));
                }
                return;
            case 4:
                Intent intent3 = HomeActivity.launchIntent;
                activity.closeSearch();
                return;
            case 5:
                // The search overlay is inflated once on first use and its views and listeners are
                // wired then; later opens reuse it.
                if (activity.overlayView == null) {
                    activity.overlayView = activity.emptyStub.inflate();
                    activity.searchText = (EditText) activity.overlayView.findViewById(2131296569);
                    activity.findViewById(2131296462).setOnClickListener(new HomeClickHandler(activity, 4));
                    activity.searchText.setOnEditorActionListener(new EditorActionHandler(activity, 0));
                    activity.searchText.addTextChangedListener(new SearchTextWatcher());
                }
                // Clearing the text before showing the overlay starts each search empty; the
                // watcher also receives this change.
                activity.searchText.setText("");
                ViewAnimUtil.showKeyboard(activity.searchText);
                activity.overlayView.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the content's layout in place while the overlay
                // covers it.
                activity.contentView.setVisibility(View.INVISIBLE);
                activity.setHeaderVisibility(8);
                return;
            case 6:
                Intent intent4 = HomeActivity.launchIntent;
                // Showing a dialog on a finishing or destroyed activity would fail, so the picker
                // is skipped then.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                ActionDialog localeDialog = new ActionDialog(activity);
                View localeView = activity.getLayoutInflater().inflate(2131493046, null);
                RadioGroup languageGroup = (RadioGroup) localeView.findViewById(2131296889);
                RadioButton english = (RadioButton) localeView.findViewById(2131296492);
                RadioButton simplifiedChinese = (RadioButton) localeView.findViewById(2131296491);
                RadioButton traditionalChinese = (RadioButton) localeView.findViewById(2131296744);
                RadioButton japanese = (RadioButton) localeView.findViewById(2131296743);
                RadioButton french = (RadioButton) localeView.findViewById(2131296355);
                RadioButton arabic = (RadioButton) localeView.findViewById(2131296356);
                // The leading spaces put a gap between each radio button and its label.
                english.setText("   " + activity.getString(2131886611));
                simplifiedChinese.setText("   " + activity.getString(2131886610));
                traditionalChinese.setText("   " + activity.getString(2131886613));
                japanese.setText("   " + activity.getString(2131886612));
                french.setText("   " + activity.getString(2131886608));
                arabic.setText("   " + activity.getString(2131886609));
                int currentLanguage = AppPrefs.getLanguage(activity.getApplicationContext());
                // Stored language codes 1 to 6 map to radio buttons; any other value leaves none
                // checked, and the save handler then keeps the current setting.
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
                View saveLanguageItem = localeView.findViewById(2131296598);
                saveLanguageItem.setOnClickListener(new DialogActionListener(activity, languageGroup, localeDialog, 0));
                localeDialog.setContentView(localeView);
                localeDialog.show();
                return;
            default:
                Intent intent6 = HomeActivity.launchIntent;
                ActionDialog helpDialog = new ActionDialog(activity);
                View helpView = LayoutInflater.from(activity).inflate(2131492915, null);
                TextView titleText = (TextView) helpView.findViewById(2131297084);
                titleText.setText(2131886170);
                TextView contentText = (TextView) helpView.findViewById(2131296478);
                contentText.setText(2131886121);
                TextView laterText = (TextView) helpView.findViewById(2131296473);
                TextView helpItem = (TextView) helpView.findViewById(2131296430);
                laterText.setOnClickListener(new DialogDismissListener(helpDialog, 1));
                helpItem.setOnClickListener(new DialogDismissListener(helpDialog, 2));
                helpDialog.setContentView(helpView);
                helpDialog.show();
                return;
        }
    }
}
