/*
 * Handles clicks in one of two roles chosen by mode. In modes 0 and 1 it toggles a list panel and
 * its toggle button. Opening that panel hides a second panel and clears the second panel's button,
 * so at most one of the pair is open after a click. In any other mode it closes a dialog and shows
 * or hides a marker image according to style.isCustomized(). It then logs one analytics event per
 * changed style attribute and saves the style to private preferences.
 */
package app.notedetail.listeners;

import analytics.Analytics;
import dialog.AlertDialogBuilder;
import ui.style.EditorSettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelin.notepad.setting.SettingActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick. The other fields are typed loosely so either constructor's
     * objects fit, and each branch casts them back, so mode and constructor must match.
     */
    public final int mode;
    public final KeyEvent.Callback container;
    public final Object header;
    public final KeyEvent.Callback otherPanel;
    public final View indicator;

    /**
     * Used for the panel toggles, so mode should be 0 or 1: with any other value onClick casts the
     * first list to SettingActivity and throws ClassCastException.
     */
    public ClickHandler(RecyclerView paletteView, TextView btnPaletteToggle, RecyclerView gallerySection, TextView btnGalleryToggle, int mode) {
        this.mode = mode;
        this.container = paletteView;
        this.header = btnPaletteToggle;
        this.otherPanel = gallerySection;
        this.indicator = btnGalleryToggle;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                RecyclerView panel = (RecyclerView) this.container;
                TextView toggle = (TextView) this.header;
                // The button's selected state follows its panel, so the button shows as active
                // while its panel is visible.
                if (panel.getVisibility() == View.VISIBLE) {
                    toggle.setSelected(false);
                    panel.setVisibility(View.GONE);
                } else {
                    toggle.setSelected(true);
                    panel.setVisibility(View.VISIBLE);
                    ((RecyclerView) this.otherPanel).setVisibility(View.GONE);
                    ((TextView) this.indicator).setSelected(false);
                }
                return;
            }
            case 1: {
                RecyclerView panel = (RecyclerView) this.container;
                TextView toggle = (TextView) this.header;
                if (panel.getVisibility() == View.VISIBLE) {
                    toggle.setSelected(false);
                    panel.setVisibility(View.GONE);
                } else {
                    toggle.setSelected(true);
                    panel.setVisibility(View.VISIBLE);
                    ((RecyclerView) this.otherPanel).setVisibility(View.GONE);
                    ((TextView) this.indicator).setSelected(false);
                }
                return;
            }
            default: {
                Context context = (SettingActivity) this.container;
                ((AlertDialogBuilder) this.otherPanel).dismiss();
                EditorSettings style = (EditorSettings) this.header;
                ImageView styleIndicator = (ImageView) this.indicator;
                if (style.isCustomized()) {
                    styleIndicator.setVisibility(View.VISIBLE);
                } else {
                    styleIndicator.setVisibility(View.GONE);
                }
                if (style.bold) {
                    Analytics.logEvent("DefaultFontStyleBoldSet");
                }
                if (style.italic) {
                    Analytics.logEvent("DefaultFontStyleItalicSet");
                }
                if (style.underline) {
                    Analytics.logEvent("DefaultFontStyleUnderlineSet");
                }
                // Any size other than 16 counts as a changed text size for this event.
                if (style.fontSize != 16) {
                    Analytics.logEvent("DefaultFontStyleTextSizeSet");
                }
                if (style.hasTextColor()) {
                    Analytics.logEvent("DefaultFontStyleForegroundSet");
                }
                if (style.hasBackgroundColor()) {
                    Analytics.logEvent("DefaultFontStyleBackgroundSet");
                }
                if (style.isCustomized()) {
                    Analytics.logEvent("DefaultFontStyleSet");
                }
                // The style is saved under set_default_style in the font_style file, and apply
                // writes it asynchronously.
                SharedPreferences preferences = context.getSharedPreferences("font_style", Context.MODE_PRIVATE);
                if (style.isCustomized()) {
                    preferences.edit().putString("set_default_style", style.serialize()).apply();
                } else {
                    // An empty string is stored rather than the key being removed, so a later
                    // reader gets an empty value for an uncustomized style.
                    preferences.edit().putString("set_default_style", "").apply();
                }
                return;
            }
        }
    }

    /**
     * Always sets mode 2, which sends onClick to the default branch.
     */
    public ClickHandler(SettingActivity activity, AlertDialogBuilder dialog, EditorSettings style, ImageView indicator) {
        this.mode = 2;
        this.container = activity;
        this.otherPanel = dialog;
        this.header = style;
        this.indicator = indicator;
    }
}
