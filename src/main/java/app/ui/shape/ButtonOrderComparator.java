/*
 * Orders MaterialButtons that belong to one toggle group using three keys in turn. It compares the
 * boolean field B first, then the pressed state, then the child position inside the group.
 * Boolean.compareTo puts false before true, so in each of the first two keys the false buttons
 * sort first.
 */
package app.ui.shape;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class ButtonOrderComparator implements Comparator {
    public ButtonOrderComparator(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this.group = materialButtonToggleGroup;
    }

    public final MaterialButtonToggleGroup group;

    @Override // java.util.Comparator
    public final int compare(Object materialButton, Object materialButton2) {
        int iCompareTo = Boolean.valueOf(((MaterialButton) materialButton).B).compareTo(Boolean.valueOf(((MaterialButton) materialButton2).B));
        if (iCompareTo != 0) {
            return iCompareTo;
        }
        int iCompareTo2 = Boolean.valueOf(((MaterialButton) materialButton).isPressed()).compareTo(Boolean.valueOf(((MaterialButton) materialButton2).isPressed()));
        if (iCompareTo2 != 0) {
            return iCompareTo2;
        }
        MaterialButtonToggleGroup materialButtonToggleGroup = this.group;
        // The final tiebreak is layout order, which gives distinct children a total order. A
        // button that is not a child of the group gets index -1 and sorts ahead of all children.
        return Integer.valueOf(materialButtonToggleGroup.indexOfChild((MaterialButton) materialButton)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild((MaterialButton) materialButton2)));
    }
}
