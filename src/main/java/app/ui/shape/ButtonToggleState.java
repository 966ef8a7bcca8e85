/*
 * Saved-state parcelable that carries the superclass state plus one checked flag. writeToParcel
 * writes the superclass data first and then the flag as int 1 or 0. The parcel constructor reads
 * them back in that same order.
 */
package app.ui.shape;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;
import viewstate.SavedStateBase;

public final class ButtonToggleState extends SavedStateBase {
    public static final Parcelable.Creator<ButtonToggleState> CREATOR = new ParcelCreator(4);
    public boolean checked;

    public ButtonToggleState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            ButtonToggleState.class.getClassLoader();
        }
        // Must come after the super call so the read order matches writeToParcel; any stored value
        // other than 1 reads back as false.
        this.checked = parcel.readInt() == 1;
    }

    @Override // viewstate.SavedStateBase, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    /**
     * Built from a superclass state; checked starts false until the caller sets it.
     */
    public ButtonToggleState(Parcelable parcelable) {
        super(parcelable);
    }
}
