package ui.style;

/**
 * Receives the value chosen in a ColorListAdapter; "###" means the selection was cleared.
 */
public interface SelectionListener {
    /**
     * "###" has to be handled apart from any real chosen value.
     */
    void onSelected(String value);
}
