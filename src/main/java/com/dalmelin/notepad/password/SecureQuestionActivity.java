/*
 * Edits or checks two security questions and their answers, kept in the private "SecureQuestion"
 * preferences and shown through Encodings.decodeName. The "extra_function" extra chooses the mode.
 * A value of 2, also the default when the extra is absent, loads questions and answers for
 * editing. Any other value shows the questions read-only and leaves the answers empty to be typed.
 * The toolbar's up arrow and the positive button both hand this activity to
 * SecureQuestionSaveListener, in variants 0 and 1.
 */
package com.dalmelin.notepad.password;

import common.Encodings;
import notepad.security.SecureQuestionSaveListener;
import notepad.security.SecureQuestionFocusRunnable;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalmelin.notepad.R;

import base.BaseActivity;

import theme.ThemeHelper;

public class SecureQuestionActivity extends BaseActivity {

    public static final int DEFAULT_FUNCTION = 0;
    public EditText answer1Edit;
    public EditText answer2Edit;
    /**
     * Used as the fallback when the intent has no extra_function, so a plain launch opens edit
     * mode.
     */
    public int function = 2;
    public EditText question1Edit;
    public EditText question2Edit;
    public SharedPreferences prefs;


    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        ThemeHelper.applyTheme(this);
        setContentView(R.layout.activity_secure_question);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle((int) R.string.security_question);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        // Listeners attached here only fire after onCreate returns, by which time prefs and all
        // four edit fields have been assigned.
        toolbar.setNavigationOnClickListener(new SecureQuestionSaveListener(this, 0));
        question1Edit = findViewById(R.id.question1edit);
        answer1Edit = findViewById(R.id.answer1edit);
        question2Edit = findViewById(R.id.question2edit);
        answer2Edit = findViewById(R.id.answer2edit);

        prefs = getSharedPreferences("SecureQuestion", Context.MODE_PRIVATE);

        function = getIntent().getIntExtra("extra_function", function);
        TextView textView = findViewById(R.id.secure_title);
        // Questions are filled in both modes; missing keys give an empty string before decoding.
        question1Edit.setText(Encodings.decodeName(prefs.getString("Question1", "")));
        question2Edit.setText(Encodings.decodeName(prefs.getString("Question2", "")));

        if (function == 2) {
            textView.setText(R.string.set_up_security_issues);
            answer1Edit.setText(Encodings.decodeName(prefs.getString("Answer1", "")));
            answer2Edit.setText(Encodings.decodeName(prefs.getString("Answer2", "")));
            // SecureQuestionFocusRunnable variant 0 is posted onto the view's queue so it runs
            // after this setup, and only when the first question is blank.
            if (TextUtils.isEmpty(question1Edit.getText())) {
                question1Edit.post(new SecureQuestionFocusRunnable(this, 0));
            }
        } else {
            // Recovery mode: questions are read-only, only the answers can be typed
            question1Edit.setFocusable(false);
            question1Edit.setFocusableInTouchMode(false);
            // Removing the EditText background drops its underline, so the fixed questions look
            // like plain labels.
            question1Edit.setBackground(null);
            question2Edit.setFocusable(false);
            question2Edit.setFocusableInTouchMode(false);
            question2Edit.setBackground(null);
            textView.setText(R.string.forgot_the_password);
            // Answers are not prefilled here, so the user must type both;
            // SecureQuestionFocusRunnable variant 1 is queued on the first answer field.
            answer1Edit.post(new SecureQuestionFocusRunnable(this, 1));
        }
        ((Button) findViewById(R.id.rating_positive_btn)).setOnClickListener(new SecureQuestionSaveListener(this, 1));
    }
}
