/*
 * Runs the database and UI steps for saving or deleting a category, chosen by an action code.
 * Action 0 upserts the category row and posts a ProxyTask to the activity's handler. Action 1
 * detaches notes from the category, deletes its row and then posts action 2 to the handler. Action
 * 2 shows a toast, publishes a CategoryChangedEvent, sets the result and finishes the activity.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import app.attachments.NamedAttachment;
import app.messaging.ProxyTask;
import app.storage.DatabaseHolder;
import app.storage.NotesDatabase;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.category.EditCategoryActivity;

import org.greenrobot.eventbus.EventBus;

import S2.CategoryModel;

import java.util.Objects;

import events.CategoryChangedEvent;

public final class CategorySaveTask implements Runnable {
    public final int action;
    public final EditCategoryActivity activity;

    public CategorySaveTask(EditCategoryActivity editCategoryActivity, int action) {
        this.action = action;
        this.activity = editCategoryActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                EditCategoryActivity editCategoryActivity = this.activity;
                int saveDefault = EditCategoryActivity.DEFAULT_VALUE;
                int saveVersion = NotesDatabase.DATABASE_VERSION;
                NotesDatabase notesDatabase = DatabaseHolder.INSTANCE;
                // A null id marks a new category; the id column is then left out of the values so
                // the insert creates a new row.
                Long categoryId = editCategoryActivity.category.id != null ? editCategoryActivity.category.id : null;
                String categoryName = editCategoryActivity.editText.getText().toString();
                // The selected color int is stored as its decimal string, e.g. -65536 becomes
                // "-65536".
                String categoryColor = String.valueOf(editCategoryActivity.colorAdapter.selectedColor);
                ContentValues values = new ContentValues();
                if (categoryId != null) {
                    values.put("category_id", categoryId);
                }
                values.put("category_name", categoryName == null ? "" : categoryName);
                values.put("category_color", categoryColor);
                SQLiteDatabase database = notesDatabase.openDatabase(true);
                // CONFLICT_REPLACE replaces an existing row with the same id.
                Long rowId = database.insertWithOnConflict("table_categories", "category_id", values, SQLiteDatabase.CONFLICT_REPLACE);
                // rowId is the id of the written row, or -1 if the insert failed, and it becomes
                // the attachment's id.
                NamedAttachment namedAttachment = new NamedAttachment(rowId, categoryName != null ? categoryName : "", categoryColor, 0);
                namedAttachment.toString();
                // nameChanged is true only when an existing category was edited and its saved name
                // differs from the new one; a new category always gives false.
                boolean nameChanged = (editCategoryActivity.category.id == null || Objects.equals(namedAttachment.name, editCategoryActivity.category.name)) ? false : true;
                // The result reaches the activity through its handler, because this code runs on
                // the background executor.
                editCategoryActivity.handler.post(new ProxyTask(editCategoryActivity, nameChanged, namedAttachment, 1));
                return;
            case 1:
                EditCategoryActivity deletingActivity = this.activity;
                int deleteDefault = EditCategoryActivity.DEFAULT_VALUE;
                int deleteVersion = NotesDatabase.DATABASE_VERSION;
                CategoryModel categoryModel = deletingActivity.category;
                SQLiteDatabase openDatabase = DatabaseHolder.INSTANCE.openDatabase(true);
                // If no database is returned, the deletion is skipped, but the completion step is
                // still posted.
                if (openDatabase != null) {
                    ContentValues contentValues = new ContentValues();
                    // Notes in this category are detached by setting their category_id to an empty
                    // string before the category row is removed.
                    contentValues.put("category_id", "");
                    // categoryModel.id must be non-null here, or toString throws.
                    openDatabase.update("table_notes", contentValues, "category_id = ?", new String[]{categoryModel.id.toString()});
                    openDatabase.delete("table_categories", "category_id = ?", new String[]{categoryModel.id.toString()});
                }
                // Posting action 2 moves the toast, the event and finish onto the handler's
                // thread.
                deletingActivity.handler.post(new CategorySaveTask(deletingActivity, 2));
                return;
            default:
                EditCategoryActivity deletedActivity = this.activity;
                int deletedDefault = EditCategoryActivity.DEFAULT_VALUE;
                Toast.makeText(deletedActivity.getApplicationContext(), R.string.category_deleted_toast_message, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("extra_category_deleted", true);
                // The result intent carries a deleted flag and the deleted category itself.
                intent.putExtra("extra_category", deletedActivity.category);
                EventBus.getDefault().post(new CategoryChangedEvent(true));
                // -1 is Activity.RESULT_OK.
                deletedActivity.setResult(-1, intent);
                deletedActivity.finish();
                return;
        }
    }
}
