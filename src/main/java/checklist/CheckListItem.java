package checklist;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * One checklist row: a check box, the item's text and an optional delete icon. The hint row is
 * the empty row at the end where a new entry is typed; it has no check box until text is entered.
 */
public class CheckListItem extends LinearLayout {
    public final CheckListView owner;
    public final CheckBox checkBox;
    public final EditText editText;
    public final ImageView deleteIcon;
    public boolean hintItem;

    public CheckListItem(Context context, CheckListView owner, String text, boolean checked, boolean hintItem) {
        super(context);
        this.owner = owner;
        this.hintItem = hintItem;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(context);
        checkBox.setChecked(checked);
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setText(text);
        deleteIcon = new ImageView(context);
        deleteIcon.setImageResource(android.R.drawable.ic_menu_delete);
        // -2 is WRAP_CONTENT; the text gets width 0 with weight 1, so it takes all the space
        // between the check box and the icon.
        addView(checkBox, new LayoutParams(-2, -2));
        addView(editText, new LayoutParams(0, -2, 1.0f));
        addView(deleteIcon, new LayoutParams(-2, -2));
        deleteIcon.setOnClickListener(v -> owner.removeItem(this));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than a captured value, so a row already promoted ignores
                // further typing; only the first non-empty text promotes it.
                if (CheckListItem.this.hintItem && s.length() > 0) {
                    owner.promoteHintItem(CheckListItem.this);
                }
            }
        });
        // Runs last because it sets the visibility of all three views, which must exist by now.
        updateState();
    }

    public final void updateState() {
        // INVISIBLE rather than GONE keeps the hint row's text lined up with the rows above.
        checkBox.setVisibility(hintItem ? View.INVISIBLE : View.VISIBLE);
        // The delete icon shows only on real rows, and only while the owner's flag is set.
        deleteIcon.setVisibility(!hintItem && owner.showDeleteIcon ? View.VISIBLE : View.GONE);
        editText.setHint(hintItem ? owner.newEntryHint : null);
    }

    public boolean isHintItem() {
        return hintItem;
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public String getText() {
        return editText.getText().toString();
    }
}
