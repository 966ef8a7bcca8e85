package app.home.handlers;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.attachments.NamedAttachment;
import app.messaging.NoteDetailSelectionListener;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.HomeActivity;

import dialog.ActionDialog;

import java.util.ArrayList;

import ui.listeners.DrawableClickListener;
import ui.listeners.EditLongClickListener;
import ui.listeners.EventClickListener;

/**
 * The home filter menu: all, archive, trash, reminders, to-dos, one row
 * per category with its colour and note count (tap filters, long-press edits), and "edit
 * categories". Each row posts the filter with its icon, which the home header then shows.
 */
public final class FilterDialog {
    private FilterDialog() {
    }

    public static void show(HomeActivity activity, ArrayList categories) {
        ActionDialog dialog = new ActionDialog(activity);
        // Inflated with no parent because the dialog supplies the window, so the root's layout
        // params are dropped.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_filter, null);
        // Each listener gets the icon the header will show, the dialog to close, and its filter
        // number.
        view.findViewById(R.id.filter_all).setOnClickListener(new EventClickListener(activity.getDrawable(R.drawable.ic_filter_all), dialog, 0));
        view.findViewById(R.id.filter_archive).setOnClickListener(new EventClickListener(activity.getDrawable(R.drawable.ic_archive), dialog, 1));
        view.findViewById(R.id.filter_trash).setOnClickListener(new EventClickListener(activity.getDrawable(R.drawable.ic_sync), dialog, 2));
        view.findViewById(R.id.filter_todo).setOnClickListener(new DrawableClickListener(activity.getDrawable(R.drawable.ic_swichup), dialog, 0));
        view.findViewById(R.id.filter_reminder).setOnClickListener(new DrawableClickListener(activity.getDrawable(R.drawable.ic_reminder), dialog, 1));
        ViewGroup container = view.findViewById(R.id.filter_categories);
        // The unchecked cast assumes every element is a NamedAttachment; any other element throws
        // ClassCastException here.
        for (NamedAttachment category : (ArrayList<NamedAttachment>) categories) {
            // attachToRoot false keeps the container's layout params; the row is added explicitly
            // below.
            View row = LayoutInflater.from(activity).inflate(R.layout.item_category, container, false);
            Drawable icon = activity.getDrawable(R.drawable.ic_category);
            if (icon != null) {
                // mutate gives this row its own drawable state, so its tint does not recolour the
                // shared icon in other rows.
                icon = icon.mutate();
                // color must be a decimal int string: "-16777216" parses to opaque black, while
                // other text throws NumberFormatException.
                icon.setTint(Integer.parseInt(category.color));
            }
            ((ImageView) row.findViewById(R.id.icon)).setImageDrawable(icon);
            TextView count = row.findViewById(R.id.count);
            count.setText(String.valueOf(category.noteCount));
            count.setVisibility(View.VISIBLE);
            ((TextView) row.findViewById(R.id.title)).setText(category.getName());
            // The row's listeners receive the row, so the category travels with it as its tag.
            row.setTag(category);
            row.setOnClickListener(new DialogActionListener(icon, row, dialog, 1));
            row.setOnLongClickListener(new EditLongClickListener(dialog, row, activity));
            container.addView(row);
        }
        view.findViewById(R.id.filter_edit_categories).setOnClickListener(new DialogActionListener(dialog, activity, new NoteDetailSelectionListener(21, false)));
        // Content is set after every row is added, so the dialog opens with the full list.
        dialog.setContentView(view);
        dialog.show();
    }
}
