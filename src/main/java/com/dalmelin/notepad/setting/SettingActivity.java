/*
 * Builds the settings screen. It inflates the layout, stores the row views and switches in fields,
 * gives each row a click listener, hides a number of rows, and fills the summary texts from stored
 * preferences. onCreate handles the one-time setup: dark-mode, time and date summaries, the
 * privacy entry, and an optional scroll that is posted to the main-thread handler. onResume
 * reloads every switch from preferences and enables or disables the password rows depending on
 * whether a password exists. onResume and disablePasswordSection read fields that onCreate
 * assigns, so they rely on onCreate having run first.
 */
package com.dalmelin.notepad.setting;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import common.AppState;
import common.Prefs;
import com.dalmelin.notepad.R;
import com.google.android.gms.internal.consent_sdk.zzj;

import util.ViewAnimUtil;
import base.BaseActivity;
import O.ViewInsets;
import remoteconfig.RemoteConfig;
import consent.PrivacyStatus;
import ui.style.EditorSettings;
import app.home.handlers.HomeClickListener;
import app.home.handlers.NoteEditorController;
import app.setting.listener.SettingClickListener;
import app.setting.listener.SettingLongClickListener;
import app.setting.listener.ThemeInsetsListener;
import app.messaging.CallbackTask;
import app.messaging.ConsentManager;
import app.messaging.DeferredRunnable;
import pro.ProManager;
import theme.ThemeHelper;
import com.dalmelin.notepad.views.ThemeSwitch;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SettingActivity extends BaseActivity
{
  /**
   * All three constants equal 0.
   */
  public static final int DEFAULT_ZERO = 0, DEFAULT_STATE = DEFAULT_ZERO, flags = DEFAULT_ZERO;

  /**
   * Bound to the main looper, so anything posted here runs on the UI thread; onDestroy clears it.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * These view fields are assigned in onCreate and read later by onResume, disablePasswordSection
   * and loadWidgetCategory.
   */
  public ScrollView scrollView;
  public Toolbar toolbar;
  public TextView themeText;
  public TextView languageText;
  public TextView fontText;
  public TextView securityText;
  public TextView backupText;
  public TextView widgetCategoryText;
  public ThemeSwitch vibrationSwitch;
  public ThemeSwitch autoCleanTrashSwitch;
  public ThemeSwitch userTipSwitch;
  public ThemeSwitch inHomeSwitch;
  public ThemeSwitch onlyShowTitleSwitch;
  public ThemeSwitch backgroundThemeSwitch;
  public ThemeSwitch spreadSwitch;
  public ThemeSwitch optionSwitch;
  public TextView darkModeText;
  public TextView timeFormatText;
  public TextView dateFormatText;
  /**
   * passwordView and biometricView are enabled or disabled together on every resume, depending on
   * whether a password is stored.
   */
  public View biometricView;
  public ThemeSwitch biometricSwitch;
  public ThemeSwitch passwordAccessSwitch;
  public View passwordView;

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // The theme is applied before super.onCreate and setContentView so that the inflated views
    // resolve the chosen theme's attributes.
    ThemeHelper.applyTheme(this);

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_setting);
    this.scrollView = findViewById(R.id.settingScrollView);
    this.toolbar = findViewById(R.id.toolbarSetting);
    // Toolbar insets go through a NoteEditorController that wraps a ThemeInsetsListener for this
    // activity, with the value 24.
    ViewInsets.applyInsets(toolbar, new NoteEditorController(new ThemeInsetsListener(this), 24));
    this.themeText = findViewById(R.id.themeText);
    this.languageText = findViewById(R.id.languageText);
    this.fontText = findViewById(R.id.fontText);
    this.securityText = findViewById(R.id.passcodeText);
    this.backupText = findViewById(R.id.backupText);
    toolbar.setTitle(R.string.settings_title);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null)
    {
      // Enabling the up arrow makes its press arrive in onOptionsItemSelected as
      // android.R.id.home, which finishes the activity.
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
    }

    // process account
    View accountView = findViewById(R.id.accountView);
    // Each SettingClickListener built here receives this activity and an integer code. Every row
    // in onCreate gets a different code, covering 0 through 17, so the codes must stay unique when
    // rows are added.
    accountView.setOnClickListener(new SettingClickListener(this, 11));

    // process background change theme
    View backgroundThemeView = findViewById(R.id.backgroundThemeView);
    this.backgroundThemeSwitch = findViewById(R.id.backgroundThemeSwitch);
    backgroundThemeView.setOnClickListener(new SettingClickListener(this, 3));

    // process pro layout
    View proLayout = findViewById(R.id.proLayout);
    ImageView proActiveImageView = findViewById(R.id.proActiveImageView);
    // The pro badge is visible only when ProManager reports a pro user, and the same image view is
    // handed to the listener below.
    if (ProManager.getInstance(this).isPro())
    {
      proActiveImageView.setVisibility(View.VISIBLE);
    }
    else
    {
      proActiveImageView.setVisibility(View.GONE);
    }
    // The pro row uses a HomeClickListener with code 10, not a SettingClickListener; the
    // font-style scroll path below triggers it via performClick.
    proLayout.setOnClickListener(new HomeClickListener(10, this, proActiveImageView));

    // process auto spread out
    View spreadNoteLayout = findViewById(R.id.spreadNoteLayout);
    this.spreadSwitch = findViewById(R.id.spreadNoteSwitch);
    spreadNoteLayout.setOnClickListener(new SettingClickListener(this, 4));

    // process show in home
    View inHomeView = findViewById(R.id.inHomeView);
    this.inHomeSwitch = findViewById(R.id.inHomeSwitch);
    inHomeView.setOnClickListener(new SettingClickListener(this, 5));

    // process only show title
    findViewById(R.id.launchBackupView).setVisibility(View.GONE);
    View onlyShowTitleLayout = findViewById(R.id.onlyShowTitleLayout);
    this.onlyShowTitleSwitch = findViewById(R.id.onlyShowTitleSwitch);
    onlyShowTitleLayout.setOnClickListener(new SettingClickListener(this, 6));

    // hide account and background theme entries
    if (AppState.isDarkMode(this))
    {
      accountView.setVisibility(View.GONE);
      findViewById(R.id.viewAccountDivider).setVisibility(View.GONE);
      backgroundThemeView.setVisibility(View.GONE);
      findViewById(R.id.backgroundThemeDivider).setVisibility(View.GONE);
    }

    // process notification when vibration
    View vibrationView = findViewById(R.id.vibrationView);
    vibrationSwitch = findViewById(R.id.vibrationSwitch);
    // The vibration row is hidden, but vibrationSwitch must still be found here, because onResume
    // calls setChecked on it unconditionally.
    vibrationView.setVisibility(View.GONE);
    vibrationView.setOnClickListener(new SettingClickListener(this, 7));

    // process auto clean trash
    View autoCleanTrashView = findViewById(R.id.autoCleanTrashView);
    this.autoCleanTrashSwitch = findViewById(R.id.autoCleanTrashSwitch);
    autoCleanTrashView.setOnClickListener(new SettingClickListener(this, 8));
    // The auto-clean-trash row and its divider are hidden, while its switch is still refreshed in
    // onResume.
    autoCleanTrashView.setVisibility(View.GONE);
    findViewById(R.id.viewTrashDivider).setVisibility(View.GONE);

    // process option
    View optionView = findViewById(R.id.optionView);
    this.optionSwitch = findViewById(R.id.optionSwitch);
    optionView.setOnClickListener(new SettingClickListener(this, 9));

    // process `Tip`
    View viewUserTip = findViewById(R.id.viewUserTip);
    View dividerTip = findViewById(R.id.viewUserTipDivider);
    if (RemoteConfig.getInstance().getBoolean("UserTipSwitch"))
    {
      viewUserTip.setVisibility(View.VISIBLE);
      dividerTip.setVisibility(View.VISIBLE);
    }
    else
    {
      viewUserTip.setVisibility(View.GONE);
      dividerTip.setVisibility(View.GONE);
    }

    // always hide tip entry
    viewUserTip.setVisibility(View.GONE);
    dividerTip.setVisibility(View.GONE);

    this.userTipSwitch = findViewById(R.id.userTipSwitch);
    viewUserTip.setOnClickListener(new SettingClickListener(this, 10));

    // process security option
    View securityView = findViewById(R.id.securityView);
    securityView.setOnClickListener(new SettingClickListener(this, 12));

    // process access password
    this.passwordView = findViewById(R.id.passwordAccessView);
    this.passwordAccessSwitch = findViewById(R.id.passwordAccessSwitch);

    // process biometric
    this.biometricView = findViewById(R.id.viewBiometric);
    this.biometricSwitch = findViewById(R.id.biometricSwitch);

    // process password access
    passwordView.setOnClickListener(new SettingClickListener(this, 13));
    View biometricDivider = findViewById(R.id.viewBiometricDivider);
    // The biometric row starts hidden. onResume and disablePasswordSection only change its enabled
    // state, never its visibility.
    biometricView.setVisibility(View.GONE);
    biometricDivider.setVisibility(View.GONE);
    biometricView.setOnClickListener(new SettingClickListener(this, 14));

    // process font style
    View fontStyleLayout = findViewById(R.id.fontStyleLayout);
    fontStyleLayout.setOnClickListener(new SettingClickListener(this, 15));

    // process backup setting
    View backupSettingView = findViewById(R.id.backupSettingLayout);
    backupSettingView.setOnClickListener(new SettingClickListener(this, 16));

    // process widget category
    View selectWidgetCategory = findViewById(R.id.selectWidgetCategoryLayout);
    selectWidgetCategory.setOnClickListener(new SettingClickListener(this, 17));
    // The widget-category row is hidden, but its summary text is still loaded just below.
    selectWidgetCategory.setVisibility(View.GONE);
    this.widgetCategoryText = findViewById(R.id.selectWidgetCategoryText);
    // loadWidgetCategory writes to widgetCategoryText, so the assignment on the previous line has
    // to happen first.
    this.loadWidgetCategory();

    // process theme selection
    View themeLayout = findViewById(R.id.themeLayout);
    themeLayout.setOnClickListener(new SettingClickListener(this, 0));
    // The theme and language rows are hidden after their listeners are attached.
    themeLayout.setVisibility(View.GONE);

    // process language selection
    View languageLayout = findViewById(R.id.languageLayout);
    languageLayout.setOnClickListener(new SettingClickListener(this, 1));
    languageLayout.setVisibility(View.GONE);

    // text settings
    findViewById(R.id.textSettingsLayout).setOnClickListener(new SettingClickListener(this, 2));
    this.darkModeText = findViewById(R.id.darkModeText);
    // Prefs.getInt takes the default first, so an absent value reads as MODE_NIGHT_FOLLOW_SYSTEM.
    // A stored value that matches none of the three cases leaves the layout's own text in place.
    final int darkMode =
      Prefs
        .getInt(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, "note_settings_preferences", "settings_dark_mode");
    switch (darkMode)
    {
      case AppCompatDelegate.MODE_NIGHT_NO:
        darkModeText.setText(R.string.dark_mode_day);
        break;
      case AppCompatDelegate.MODE_NIGHT_YES:
        darkModeText.setText(R.string.dark_mode_night);
        break;
      case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:
        darkModeText.setText(R.string.dark_mode_follow_system);
        break;
    }

    // time format text
    this.timeFormatText = findViewById(R.id.timeFormatText);
    // With no stored value the 24-hour label is shown, because the default passed is true.
    if (Prefs.getBoolean("note_settings_preferences", "settings_24_time_format", true))
    {
      this.timeFormatText.setText(R.string.time_format_24);
    }
    else
    {
      this.timeFormatText.setText(R.string.time_format_12);
    }

    // date time format text for settings
    this.dateFormatText = findViewById(R.id.dateFormatText);
    String dateFormat =
      Prefs.getString("note_settings_preferences", "settings_date_format", "dd/MM/yyyy");
    // The stored pattern, or dd/MM/yyyy by default, is formatted in the device locale.
    Format sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
    // The current time goes in as a Long, which DateFormat.format accepts as a Number. The row
    // therefore shows today's date in the chosen pattern rather than the pattern itself.
    this.dateFormatText.setText(sdf.format(System.currentTimeMillis()));
    // process gdpr privacy
    View viewPrivacy = findViewById(R.id.viewPrivacy);
    View dividerPrivacy = findViewById(R.id.viewPrivacyDivider);
    ConsentManager googleConsentManager = new ConsentManager(this);
    // The entry is shown only when the requirement status equals PrivacyStatus.REQUIRED. The same
    // ConsentManager instance is shared by the click listener (code 9) and the long-click
    // listener.
    if (((zzj) googleConsentManager.consentInformation).getPrivacyOptionsRequirementStatus() == PrivacyStatus.REQUIRED)
    {  // Regardless of consent status, if privacy options are required, ensure the entry point is displayed.
      viewPrivacy.setVisibility(View.VISIBLE);
      dividerPrivacy.setVisibility(View.VISIBLE);
      viewPrivacy
        .setOnClickListener(new HomeClickListener(9, this, googleConsentManager));
      viewPrivacy.setOnLongClickListener(
        new SettingLongClickListener(this, googleConsentManager));
    }
    else
    {
      viewPrivacy.setVisibility(View.GONE);
      dividerPrivacy.setVisibility(View.GONE);
    }

    // move to particular position when needed
    String scrollPosition = getIntent().getStringExtra("EXTRA_SCROLL_POSITION");
    if (!TextUtils.isEmpty(scrollPosition))
    {
      View targetView = null;
      if ("SCROLL_POSITION_SECURITY".equals(scrollPosition))
      {
        targetView = findViewById(R.id.securitySection);
      }
      else if ("SCROLL_POSITION_FONT_STYLE".equals(scrollPosition))
      {
        targetView = findViewById(R.id.fontStyleSection);
        // The font-style request also clicks the pro row, which runs its HomeClickListener as if
        // the user had tapped it.
        findViewById(R.id.proLayout).performClick();
      }

      // Posting to mainHandler defers the work until after onCreate returns. DeferredRunnable
      // receives code 22, this activity and the possibly null target.
      mainHandler.post(new DeferredRunnable(22, this, targetView));
    }
  }

  @Override
  public final void onDestroy()
  {
    super.onDestroy();
    // Passing null removes every pending callback and message, so a queued scroll runnable cannot
    // run against a destroyed activity.
    mainHandler.removeCallbacksAndMessages(null);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item)
  {
    // Only the toolbar up arrow is handled here; every other item goes to the superclass.
    if (item.getItemId() == android.R.id.home)
    {
      finish();
      return true;
    }
    else
    {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public final void onResume()
  {
    // Switch states are reloaded from preferences on every resume, so changes made on other
    // screens appear when returning. Defaults differ per key: vibration and user tip default to
    // on, while trash, only-title and background theme default to off. Show-in-home and spread
    // take their defaults from the remote config flags SettingInHome and DefaultSpreadEnable. A
    // CallbackTask with code 14 then runs on the background executor.
    super.onResume();
    // show saved data when resume
    // process notification vibration
    vibrationSwitch
      .setChecked(Prefs.getBoolean("note_settings_preferences", "settings_notification_vibration", true));
    // process auto clean trash
    autoCleanTrashSwitch
      .setChecked(Prefs.getBoolean("note_settings_preferences", "settings_auto_clean_trash", false));
    // process `Tip` when click
    userTipSwitch.setChecked(Prefs.getBoolean("User_Tip", "user_tip_switch", true));
    // process show in home
    inHomeSwitch.setChecked(Prefs.getBoolean("note_settings_preferences", "settings_in_home",
      RemoteConfig.getInstance().getBoolean("SettingInHome")));
    // process only show title
    this.onlyShowTitleSwitch.setChecked(Prefs.getBoolean("note_settings_preferences", "settings_only_show_title", false));
    // process background note
    backgroundThemeSwitch.setChecked(Prefs.getBoolean("theme_file", "background_change_with_theme", false));
    // process auto spread out
    spreadSwitch.setChecked(Prefs.getBoolean("Content_Utils", "KEY_IS_SPREAD",
      RemoteConfig.getInstance().getBoolean("DefaultSpreadEnable")));
    // update in background
    executor.BackgroundExecutor.execute(new CallbackTask(this, 14));
    // enable password section when a password is set
    if (ViewAnimUtil.getPassword() != null)
    {
      // A non-null password from ViewAnimUtil.getPassword unlocks the password and biometric rows:
      // titles get the enabled colour, the image is shown, and both switches reflect their saved
      // flags.
      TextView titleAccessText = findViewById(R.id.passwordAccessText);
      TextView biometricText = findViewById(R.id.biometricText);
      titleAccessText.setTextColor(getResources().getColor(R.color.setting_text_enabled));
      biometricText.setTextColor(getResources().getColor(R.color.setting_text_enabled));
      findViewById(R.id.passwordAccessImage).setVisibility(View.VISIBLE);
      passwordView.setEnabled(true);
      biometricView.setEnabled(true);
      // password access flag - user have enable or not, it base on this, set save state
      passwordAccessSwitch.setChecked(Prefs.getBoolean("password_preferences", "password_access_flag", false));
      // Biometric state is read from the same password_preferences file as the access flag,
      // defaulting to off.
      biometricSwitch.setChecked(Prefs.getBoolean("password_preferences", "biometric_enable", false));
    }
    else
    {
      // With no password, both rows are greyed out and their switches unchecked.
      disablePasswordSection();
    }
  }

  /**
   * Renders a one-letter preview, "A", from an EditorSettings. Bold, italic, underline and text
   * colour are added as spans over the whole string, and the three style buttons are marked
   * selected to match. The font size is shown as a number, and the background colour is painted
   * onto colorPreview. The same spannable is then set on both preview text views.
   */
  public final void applyFontStyle(
    EditorSettings style,
    View viewBold,
    View viewItalic,
    View viewUnderline,
    TextView fontSizeText,
    TextView textPreviewBold,
    TextView textPreviewItalic,
    View colorPreview)
  {
    // process font style
    SpannableString spannableString = new SpannableString("A");
    if (style.bold)
    {
      final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
      // Each span covers the full range 0 to length, which is 0 to 1 for "A". EXCLUSIVE_EXCLUSIVE
      // keeps the span from growing if text is inserted at either edge.
      spannableString.setSpan(boldSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    viewBold.setSelected(style.bold);

    if (style.italic)
    {
      final StyleSpan italicSpan = new StyleSpan(Typeface.ITALIC);
      spannableString.setSpan(italicSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    viewItalic.setSelected(style.italic);

    if (style.underline)
    {
      final UnderlineSpan underlineSpan = new UnderlineSpan();
      spannableString.setSpan(underlineSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    viewUnderline.setSelected(style.underline);

    fontSizeText.setText(String.valueOf(style.fontSize));

    // process font color preview
    final String fontColorCode = style.textColor;
    // Color.parseColor accepts strings such as "#FF0000", which yields 0xFFFF0000. An unparseable
    // string throws IllegalArgumentException; it is caught here, and the preview simply has no
    // colour span.
    if (style.hasTextColor())
    {
      try
      {
        final int fontColor = Color.parseColor(fontColorCode);
        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(fontColor);
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }

    // process show background color preview
    final String bgColorCode = style.backgroundColor;
    // If parsing fails, colorPreview keeps whatever background it had before. Only a style with no
    // background colour is reset to the default note colour.
    if (style.hasBackgroundColor())
    {
      try
      {
        final int bgColor = Color.parseColor(bgColorCode);
        colorPreview.setBackgroundColor(bgColor);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      colorPreview.setBackgroundColor(getColor(R.color.note_background_default));
    }

    textPreviewBold.setText(spannableString);
    textPreviewItalic.setText(spannableString);
  }

  /**
   * Greys the password and biometric titles, hides the password image, disables both rows and
   * unchecks both switches. Only the UI changes; the shown code writes no preferences here.
   */
  public final void disablePasswordSection()
  {
    TextView titleAccessText = findViewById(R.id.passwordAccessText);
    TextView titleBiometricText = findViewById(R.id.biometricText);
    titleAccessText.setTextColor(getResources().getColor(R.color.setting_text_disabled));
    titleBiometricText.setTextColor(getResources().getColor(R.color.setting_text_disabled));
    findViewById(R.id.passwordAccessImage).setVisibility(View.GONE);
    passwordView.setEnabled(false);
    biometricView.setEnabled(false);
    passwordAccessSwitch.setChecked(false);
    biometricSwitch.setChecked(false);
  }

  /**
   * Reads the widget category setting and fills the summary text. The stored string "-1" (also the
   * default) means all categories, and an empty string means none. Any other value is a list of
   * ids joined by "&", so "3&7" becomes [3, 7], which is loaded on the background executor via
   * DeferredRunnable code 23. The "-1" check comes first, so it is never split into ids.
   */
  public final void loadWidgetCategory()
  {
    final String widgetCategoryId =
      Prefs.getString(
        "note_settings_preferences",
        "settings_widget_category",
        "-1");
    if (widgetCategoryId.equals("-1"))
    {
      widgetCategoryText.setText(R.string.all_categories);
    }
    else
    {
      if (!TextUtils.isEmpty(widgetCategoryId))
      {
        final List<Long> widgetCateIds = new ArrayList<>();
        for (String cnId : widgetCategoryId.split("&"))
        {
          // Long.parseLong throws NumberFormatException on any non-numeric piece. Nothing here
          // catches it, so a malformed stored value fails during onCreate.
          widgetCateIds.add(Long.parseLong(cnId));
        }

        // load categories in background
        executor.BackgroundExecutor.execute(new DeferredRunnable(23, this, widgetCateIds));
      }
      else
      {
        widgetCategoryText.setText(R.string.no_category_selected);
      }
    }
  }
}
