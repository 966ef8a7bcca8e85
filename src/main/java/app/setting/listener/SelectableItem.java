package app.setting.listener;

import app.attachments.NamedAttachment;

/**
 * One row of the widget category list: a category and whether it is chosen.
 */
public final class SelectableItem {
    public NamedAttachment category;
    /**
     * Changed by ItemAdapter.toggle. In row 0 it means every category.
     */
    public boolean selected;
}
