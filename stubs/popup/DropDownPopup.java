// Stand-in for androidx.appcompat ListPopupWindow (renamed): its window, show and dismiss.
package popup;

import android.widget.PopupWindow;

public class DropDownPopup {
    public PopupWindow popupWindow;

    /**
     * Shows nothing here, unlike ListPopupWindow, which opens the list.
     */
    public void show() {
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
