package com.dalmelin.notepad.home.category;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attachments.NamedAttachment;
import app.ui.CategoryEditClickListener;
import app.ui.ColorAdapter;

import base.BaseActivity;

import com.dalmelin.notepad.R;

import theme.ThemeHelper;

/**
 * Creates or edits a category (extra "extra_category"; none means a new one): its name and
 * colour, saved or deleted through CategoryEditClickListener. The result carries the saved
 * category, or "extra_category_deleted".
 */
public class EditCategoryActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public NamedAttachment category;
    public EditText editText;
    public ColorAdapter colorAdapter;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the window is created with it.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_category);
        category = getIntent().getParcelableExtra("extra_category");
        boolean isNew = category == null;
        if (isNew) {
            // A new category starts with the first palette colour, stored as its decimal string.
            category = new NamedAttachment(null, "", String.valueOf(ThemeHelper.colors[0]), 0);
        }
        editText = findViewById(R.id.edit_category_name);
        editText.setText(category.getName());
        int selected = ThemeHelper.colors[0];
        // A colour that is missing or not a number falls back to the first palette colour.
        try {
            selected = Integer.parseInt(category.color);
        } catch (NumberFormatException | NullPointerException ignored) {
        }
        colorAdapter = new ColorAdapter(ThemeHelper.colors, selected);
        RecyclerView colors = findViewById(R.id.edit_category_colors);
        colors.setLayoutManager(new GridLayoutManager(this, 5));
        colors.setAdapter(colorAdapter);
        // Modes 0, 1 and 2 are back, delete and save.
        findViewById(R.id.edit_category_back).setOnClickListener(new CategoryEditClickListener(this, 0));
        View delete = findViewById(R.id.edit_category_delete);
        delete.setOnClickListener(new CategoryEditClickListener(this, 1));
        // A new category has nothing to delete.
        delete.setVisibility(isNew ? View.GONE : View.VISIBLE);
        findViewById(R.id.edit_category_save).setOnClickListener(new CategoryEditClickListener(this, 2));
    }
}
