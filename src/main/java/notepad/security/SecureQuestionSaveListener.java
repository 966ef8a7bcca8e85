/*
 * Click handler for SecureQuestionActivity. Action 0 closes the screen. Any other action checks
 * the typed answers against the stored ones when function is 1; otherwise it validates all four
 * fields, stores them in prefs and shows a confirmation dialog. Empty fields are caught in a fixed
 * order, focusing the first empty one and showing a toast.
 */
package notepad.security;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import app.home.handlers.HomeClickListener;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.password.SecureQuestionActivity;

import alert.DialogParams;

import common.Encodings;
import dialog.AlertDialogBuilder;

public final class SecureQuestionSaveListener implements View.OnClickListener {
    public final int action;
    public final SecureQuestionActivity activity;

    public SecureQuestionSaveListener(SecureQuestionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public void onClick(View v) {
        int state;
        SecureQuestionActivity activity = this.activity;
        switch (this.action) {
            case 0:
                state = SecureQuestionActivity.DEFAULT_FUNCTION;
                activity.finish();
                return;
            default:
                // Function 1 is the check path; every other value takes the save path.
                if (activity.function == 1) {
                    // Answer 1 is checked before answer 2. Focusing an empty one falls through to
                    // the answer-both toast after this chain, while the match and mismatch
                    // branches both return first.
                    if (TextUtils.isEmpty(activity.answer1Edit.getText())) {
                        activity.answer1Edit.requestFocus();
                    } else if (TextUtils.isEmpty(activity.answer2Edit.getText())) {
                        activity.answer2Edit.requestFocus();
                    } else {
                        // Stored answers pass through Encodings.decodeName, and the typed text must
                        // match them exactly, including case and spaces.
                        if (activity.answer1Edit.getText().toString().equals(Encodings.decodeName(activity.prefs.getString("Answer1", ""))) && activity.answer2Edit.getText().toString().equals(Encodings.decodeName(activity.prefs.getString("Answer2", "")))) {
                            Toast.makeText(activity.getApplicationContext(), R.string.answers_verified, Toast.LENGTH_LONG).show();
                            // The caller gets result code -1 only after both answers match; a
                            // mismatch returns early below with no result set here.
                            activity.setResult(-1);
                            // Keyboard hiding runs only with a focused view and an active input
                            // method. Any exception is printed so it never blocks finish.
                            try {
                                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                                if (activity.getCurrentFocus() != null && inputMethodManager.isActive()) {
                                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                                }
                            } catch (Exception localException) {
                                localException.printStackTrace();
                            }

                            activity.finish();
                            return;
                        }
                        // Reached when either answer differs; the screen stays open for another
                        // try.
                        Toast.makeText(activity.getApplicationContext(), R.string.answers_do_not_match, Toast.LENGTH_LONG).show();
                        return;
                    }
                    Toast.makeText(activity.getApplicationContext(), R.string.answer_both_questions, Toast.LENGTH_LONG).show();
                } else {
                    // The save path checks question 1, answer 1, question 2 and answer 2 in that
                    // order and focuses the first empty one. The fill-all toast after the chain
                    // then shows.
                    if (TextUtils.isEmpty(activity.question1Edit.getText())) {
                        activity.question1Edit.requestFocus();
                    } else if (TextUtils.isEmpty(activity.answer1Edit.getText())) {
                        activity.answer1Edit.requestFocus();
                    } else if (TextUtils.isEmpty(activity.question2Edit.getText())) {
                        activity.question2Edit.requestFocus();
                    } else if (TextUtils.isEmpty(activity.answer2Edit.getText())) {
                        activity.answer2Edit.requestFocus();
                    } else {
                        // Each text goes through Encodings.encodeName before it is stored. The check
                        // path reads answers back through Encodings.decodeName.
                        SharedPreferences.Editor editor = activity.prefs.edit();
                        editor.putString("Question1", Encodings.encodeName(activity.question1Edit.getText().toString()));
                        editor.putString("Answer1", Encodings.encodeName(activity.answer1Edit.getText().toString()));
                        editor.putString("Question2", Encodings.encodeName(activity.question2Edit.getText().toString()));
                        editor.putString("Answer2", Encodings.encodeName(activity.answer2Edit.getText().toString()));
                        // apply writes in the background; the four values go in as one edit.
                        editor.apply();

                        activity.setResult(-1);
                        try {
                            InputMethodManager inputMethodManager2 = (InputMethodManager) activity.getSystemService("input_method");
                            if (activity.getCurrentFocus() != null && inputMethodManager2.isActive()) {
                                inputMethodManager2.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                            }
                        } catch (Exception localException) {
                            localException.printStackTrace();
                        }

                        // Unlike the check path, the activity is not finished here and the dialog
                        // stays over it. If the alertDialogTheme attribute does not resolve,
                        // resourceId stays 0.
                        TypedValue typedValue = new TypedValue();
                        activity.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
                        int alertTheme = typedValue.resourceId;
                        LayoutInflater inflater = activity.getLayoutInflater();
                        int layoutId = R.layout.dialog_title_alert;
                        ViewGroup viewGroup = null;
                        // Inflated with a null parent, so the root's layout attributes are not
                        // applied at this point.
                        final View alertView = inflater.inflate(layoutId, viewGroup);

                        TextView title = (TextView) alertView.findViewById(R.id.title);
                        title.setText(R.string.security_questions_saved);
                        TextView description = (TextView) alertView.findViewById(R.id.dialog_secure_reset_question_title1);
                        String descriptionText = activity.getString(R.string.security_questions_saved_desc);
                        description.setText(descriptionText);
                        TextView confirmButton = (TextView) alertView.findViewById(R.id.dialog_submit_secure);
                        confirmButton.setText(R.string.ok);

                        final AlertDialogBuilder alertDialog = new AlertDialogBuilder(activity, alertTheme);
                        alertDialog.setCancelable(false);

                        // The custom view goes straight into the builder's params with
                        // spacingSpecified false, before show builds the dialog.
                        DialogParams alertController = alertDialog.params;
                        alertController.customView = alertView;
                        alertController.spacingSpecified = false;

                        alertDialog.show();

                        // The listener is attached after show and receives both the activity and
                        // the shown dialog.
                        confirmButton.setOnClickListener(new HomeClickListener(7, activity, alertDialog));

                        // The shared layout's cancel view is hidden, so this dialog offers no
                        // cancel action.
                        alertView.findViewById(R.id.dialog_clip_cancel).setVisibility(View.GONE);
                        return;
                    }
                    Toast.makeText(activity.getApplicationContext(), R.string.fill_all_questions, Toast.LENGTH_LONG).show();
                }
                return;
        }
    }
}
