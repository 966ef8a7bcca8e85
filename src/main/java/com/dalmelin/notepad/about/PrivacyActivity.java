/*
 * Shows the terms and privacy page in a WebView under a toolbar with an up button. The WebView is
 * configured before loading: JavaScript, file access and zoom controls are turned off, mixed
 * content is refused, and pages fit the screen. The activity keeps the view in a field so
 * onDestroy can destroy it.
 */
package com.dalmelin.notepad.about;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;
import com.dalmelin.notepad.R;

import links.PrivacyWebViewClient;

public class PrivacyActivity extends BaseActivity {

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.privacy_policy));
        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WebView privacy = (WebView) findViewById(R.id.web_view);
        webView = privacy;
        WebSettings settings = privacy.getSettings();
        // Mode 1 is WebSettings.MIXED_CONTENT_NEVER_ALLOW, so insecure sub-resources on a secure
        // page are not loaded.
        settings.setMixedContentMode(1);
        settings.setLoadWithOverviewMode(true);
        // Together with overview mode, a wide viewport makes the page lay out at its own width and
        // then scale to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        // Fixed at 100 percent so the system font scale does not resize the page text.
        settings.setTextZoom(100);
        settings.setAllowFileAccess(false);
        settings.setSavePassword(false);
        settings.setLoadsImagesAutomatically(true);
        // Page navigation is handled by the app's own client instead of the default handling.
        privacy.setWebViewClient(new PrivacyWebViewClient());
        // A load failure is only printed, so the screen stays open with an empty page.
        try {
            webView.loadUrl("https://apps.example/notes/policy/terms-and-privacy");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WebView view = webView;
        // Destroying the WebView releases its internal resources when the activity goes away; the
        // null check covers a destroy before onCreate assigned the field.
        if (view != null) {
            view.destroy();
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
