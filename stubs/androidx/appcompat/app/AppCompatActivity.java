// Stand-in for AndroidX AppCompatActivity (AAR): a FragmentActivity whose action bar is a Toolbar (platform ToolbarActionBar).
package androidx.appcompat.app;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.s_2;

public class AppCompatActivity extends s_2 {
    private ActionBar supportActionBar;
    private AppCompatDelegate delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AppCompat draws its own bar, never the platform window title: a Toolbar becomes the action bar.
        try {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (RuntimeException ignored) {
        }
        super.onCreate(savedInstanceState);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        if (toolbar == null) {
            supportActionBar = null;
            return;
        }
        try {
            // AppCompat throws when the window decor supplies an action bar; this stub keeps that
            // bar.
            setActionBar(toolbar);
        } catch (IllegalStateException ignored) {
            // The window already has its own action bar; that one is used.
        }
        supportActionBar = new ActionBar(getActionBar(), toolbar);
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegate(this);
        }
        return delegate;
    }
}
