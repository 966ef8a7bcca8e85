/*
 * One node of a doubly linked edit history: the range start to end, the text that range replaced,
 * and a deletion flag.
 */
package app.notes.ui;

public final class EditRecord {
    public boolean deletion;
    public int end;
    public EditRecord next;
    public EditRecord previous;
    public final int start;
    public CharSequence text;

    public EditRecord(int i, int i2, CharSequence charSequence) {
        this.deletion = false;
        this.start = i;
        this.end = i2;
        this.text = charSequence;
    }
}
