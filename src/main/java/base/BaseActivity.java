package base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import common.AppPrefs;

import routing.RouterInjector;

/**
 * The app's one activity base: opens in the stored language, fills the activity's @Autowired
 * fields, applies the system bars when the base feature is on, and gives the short names the
 * activities call.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Each screen opens in the stored language; the app's own context takes it at start and when
     * it is chosen.
     */
    @Override
    protected void attachBaseContext(Context base) {
        // The language is applied to the base context before it is attached, so this activity's
        // resources use it.
        AppPrefs.applyLanguage(base);
        super.attachBaseContext(base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // @Autowired fields are filled right after super.onCreate, before a subclass's code that
        // follows its own super call.
        RouterInjector.getInstance().inject(this);
        if (isBaseFeatureEnabled()) {
            // Always passes false here. A subclass wanting dark bars calls applySystemBars itself.
            applySystemBars(false);
        }
    }

    /**
     * Whether the base styles the system bars on create; an activity that manages its own window
     * returns false.
     */
    public boolean isBaseFeatureEnabled() {
        return true;
    }

    /**
     * Styles the status and navigation bars; the default keeps the theme's bars, so content stays
     * below them.
     */
    public void applySystemBars(boolean isDarkTheme) {
    }
}
