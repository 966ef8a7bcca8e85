/*
 * One click listener class serves several screens. The kind set at construction picks the type
 * that target is cast to and what a click does. The kinds close the subscription screen or the
 * helper screen, submit a feedback choice, update a material date picker object, clear a text
 * field, forward an icon click, and show or hide a password.
 */
package purchase;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import analytics.Analytics;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.about.HelperActivity;
import com.dalmelin.notepad.iab.SubscriptionActivity;
import com.google.android.material.datepicker.n_2;

import endicon.ClearTextDelegate;
import endicon.FadeTargetHolder;
import endicon.PasswordToggleDelegate;

import rating.FeedbackDialog;

public final class ActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind){
        this.target = target;
        this.kind = kind;

    }

    @Override
    public final void onClick(View v) {
        // A target whose type does not fit the kind throws ClassCastException only when clicked,
        // because each cast happens inside its case.
        switch (kind){
            case 0:
                SubscriptionActivity subActivity = (SubscriptionActivity) target;
                int defaultType = SubscriptionActivity.DEFAULT_TYPE;
                subActivity.finish();
                break;
            case 1:
                FeedbackDialog dialog = (FeedbackDialog) target;
                // Each of the four radio choices logs its own event, closes the dialog and shows
                // the same feedback toast. With no listed choice checked, the dialog's own
                // onNothingSelected runs instead and nothing is logged here.
                if (dialog.reasonGroup.getCheckedRadioButtonId() == R.id.disa1) {
                    Analytics.logEvent("Disappointment1");
                    dialog.dismiss();
                    Toast.makeText(dialog.getContext().getApplicationContext(), R.string.text_rate_good_feedback, Toast.LENGTH_SHORT).show();
                } else if (dialog.reasonGroup.getCheckedRadioButtonId() == R.id.disa2) {
                    Analytics.logEvent("Disappointment2");
                    dialog.dismiss();
                    Toast.makeText(dialog.getContext().getApplicationContext(), R.string.text_rate_good_feedback, Toast.LENGTH_SHORT).show();
                } else if (dialog.reasonGroup.getCheckedRadioButtonId() == R.id.disa3) {
                    Analytics.logEvent("Disappointment3");
                    dialog.dismiss();
                    Toast.makeText(dialog.getContext().getApplicationContext(), R.string.text_rate_good_feedback, Toast.LENGTH_SHORT).show();
                } else if (dialog.reasonGroup.getCheckedRadioButtonId() == R.id.disa4) {
                    Analytics.logEvent("Disappointment4");
                    dialog.dismiss();
                    Toast.makeText(dialog.getContext().getApplicationContext(), R.string.text_rate_good_feedback, Toast.LENGTH_SHORT).show();
                } else {
                    dialog.onNothingSelected();
                }
                break;
            case 2:
                n_2 picker = (n_2) target;
                picker.X0.setEnabled(picker.R().n != null);
                picker.V0.toggle();
                // Any value other than 1 becomes 1, and 1 becomes 0.
                picker.K0 = picker.K0 != 1 ? 1 : 0;
                picker.X(picker.V0);
                picker.V();
                break;
            case 3:
                ClearTextDelegate clearDelegate = (ClearTextDelegate) target;
                // With no edit text attached, the click does nothing, not even the icon refresh.
                if (clearDelegate.editText != null) {
                    Editable text = clearDelegate.editText.getText();
                    if (text != null) {
                        // A null Editable is skipped, but the clear icon is still refreshed.
                        text.clear();
                    }
                    clearDelegate.refreshClearIcon();
                }
                break;
            case 4:
                FadeTargetHolder fadeTargetHolder = (FadeTargetHolder) target;
                fadeTargetHolder.onIconClicked();
                break;
            case 5:
                PasswordToggleDelegate passwordDelegate = (PasswordToggleDelegate) target;
                if (passwordDelegate.textView != null) {
                    // The caret position is read before the transformation is swapped and set
                    // again afterwards. A negative value, such as -1 for no selection, is not
                    // restored.
                    int selectionEnd = passwordDelegate.textView.getSelectionEnd();
                    // Masked text becomes plain when the transformation is removed; anything else,
                    // including no transformation or a different one, gets the password mask.
                    if (passwordDelegate.textView != null && passwordDelegate.textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordDelegate.textView.setTransformationMethod(null);
                    } else {
                        passwordDelegate.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selectionEnd >= 0) {
                        passwordDelegate.textView.setSelection(selectionEnd);
                    }
                    // The toggle icon is refreshed after every swap, so it follows the new masking
                    // state.
                    passwordDelegate.refreshToggleIcon();
                }
                break;
                // Any kind other than 0 to 5 treats target as the helper screen and closes it.
                default:
                    HelperActivity activity = (HelperActivity) target;
                    int defaultInt = HelperActivity.DEFAULT_INT;
                    activity.finish();
                    break;
        }
    }
}
