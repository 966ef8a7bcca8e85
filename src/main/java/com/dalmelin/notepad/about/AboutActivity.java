/*
 * Shows the About screen: a toolbar with an up button, the installed app's version name, and two
 * rows that open link handlers. Window-inset padding is applied to the root and content views, and
 * pressing the up button simply finishes the activity.
 */
package com.dalmelin.notepad.about;

import O.F_2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;
import com.dalmelin.notepad.R;


import links.AboutClickListener;

import notepad.security.PasswordInsetsPaddingListener;

public class AboutActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        View root = findViewById(R.id.root);
        View animationContainer = findViewById(R.id.about_content);
        // The listener is given both the root and the content view, so inset padding can be
        // applied as the root receives insets.
        PasswordInsetsPaddingListener insetsListener = new PasswordInsetsPaddingListener(root, animationContainer, 1);
        F_2.u(root, insetsListener);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.about_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView versionText = findViewById(R.id.version_text);
        String version;
        // If the package lookup fails, the version text is left empty instead of crashing the
        // screen.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = "";
        }
        versionText.setText(version);

        LinearLayout privacyLayout = findViewById(R.id.privacy_layout);
        // One click-listener class serves both rows; the second argument, 0 for privacy and 1 for
        // legal, selects which action it runs.
        privacyLayout.setOnClickListener(new AboutClickListener(this, 0));

        LinearLayout legalLayout = findViewById(R.id.legal_layout);
        legalLayout.setOnClickListener(new AboutClickListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen; other items
        // go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
