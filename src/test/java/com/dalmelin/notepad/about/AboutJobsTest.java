package com.dalmelin.notepad.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Insets;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestBase;

/** The About page (privacy and legal rows), the privacy page and the help page. */
public class AboutJobsTest extends AppTestBase {
    @Test
    public void aboutRowsOpenThePrivacyPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Intent next = null;
        // Both rows open the same privacy page. The last intent is kept to build that page.
        for (int row : new int[]{R.id.legal_layout, R.id.privacy_layout}) {
            about.findViewById(row).performClick();
            next = Shadows.shadowOf(about).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        }
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, next).setup().get();
        WebView web = privacy.findViewById(R.id.web_view);
        // The privacy page loads a fixed policy URL into its web view.
        assertEquals("https://apps.example/notes/policy/terms-and-privacy", Shadows.shadowOf(web).getLastLoadedUrl());
        // The toolbar's home item closes the About screen.
        assertTrue(Shadows.shadowOf(about).clickMenuItem(android.R.id.home));
        assertTrue(about.isFinishing());
    }

    @Test
    public void helpFromTheHomeMenuShowsClickableLinks() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The premium button opens the home menu dialog, which holds the help entry.
        home.findViewById(R.id.premium).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_help).performClick();
        Intent open = Shadows.shadowOf(home).getNextStartedActivity();
        HelperActivity help = Robolectric.buildActivity(HelperActivity.class, open).setup().get();
        TextView text = help.findViewById(R.id.help_text);
        Spanned shown = (Spanned) text.getText();
        // The help link is a ClickableSpan that opens settings inside the app, not a URLSpan to a
        // web address.
        assertEquals(0, shown.getSpans(0, shown.length(), URLSpan.class).length);
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // Clicking the span by hand is enough; no touch on the text is needed.
        links[0].onClick(text);
        assertEquals(SettingActivity.class.getName(), Shadows.shadowOf(help).getNextStartedActivity().getComponent().getClassName());

        // The system bars: the toolbar fits below the status bar, the text clears the navigation bar.
        help.findViewById(2131297099).dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 60, 0, 24)).build());
        // Insets of 60 at the top and 24 at the bottom become the toolbar's top padding and the
        // text container's bottom padding.
        assertEquals(60, help.findViewById(2131297099).getPaddingTop());
        assertEquals(24, help.findViewById(2131296931).getPaddingBottom());
    }
}
