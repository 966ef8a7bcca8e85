/*
 * Edit text that keeps several platform failures from crashing the view. On API 30 or 31 devices
 * from the manufacturer checked below, it caps the autofill text. Exceptions from drawing,
 * context-menu actions and action-mode start are caught and logged instead of propagating.
 * Context-menu and action-mode failures are also sent to CrashReporter.
 */
package com.dalmelin.notepad.home.notedetail.view;

import crash.CrashReporter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.autofill.AutofillValue;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalmelin.notepad.R;

public class FixEditText extends AppCompatEditText {
    public FixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // On Samsung devices with API 30/31 the autofill value is capped at 1000 chars,
    // without splitting a surrogate pair.
    @Override
    @SuppressLint("NewApi")
    public AutofillValue getAutofillValue() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer) && "samsung".equals(manufacturer) && (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 30)) {
            // No autofill value is reported while the text is null, the view does not act as a
            // text editor, or it is disabled.
            if (getText() == null || !onCheckIsTextEditor() || !isEnabled()) {
                return null;
            }
            CharSequence text = getText();
            if (!TextUtils.isEmpty(text) && text.length() > 1000) {
                // The cut moves back by one when indices 999 and 1000 form a surrogate pair. For
                // example, with 1500 chars and an emoji at 999–1000, only the first 999 chars are
                // kept, so the result never ends in half a pair.
                return AutofillValue.forText(text.subSequence(0, (Character.isHighSurrogate(text.charAt(999)) && Character.isLowSurrogate(text.charAt(1000))) ? 999 : 1000));
            }
            return AutofillValue.forText(text);
        }
        return super.getAutofillValue();
    }

    @Override // android.widget.TextView, android.view.View
    public final void onDraw(Canvas canvas) {
        // An out-of-bounds error raised while drawing the text is swallowed, so that frame is left
        // incomplete rather than crashing the app.
        try {
            super.onDraw(canvas);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override // android.widget.TextView
    public final boolean onTextContextMenuItem(int i) {
        // Any failing menu action shows a short toast, is recorded wrapped in
        // AndroidRuntimeException, and returns false to report the item as not handled.
        try {
            return super.onTextContextMenuItem(i);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext().getApplicationContext(), R.string.note_edit_select_all_text, Toast.LENGTH_SHORT).show();
            CrashReporter.getInstance().recordException(new AndroidRuntimeException(e));
            return false;
        }
    }

    @Override // android.view.View
    public final ActionMode startActionMode(ActionMode.Callback callback, int i) {
        // Returning null on failure means no action mode is started.
        try {
            return super.startActionMode(callback, i);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().recordException(e);
            return null;
        }
    }
}
