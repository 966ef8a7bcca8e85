/*
 * Parcelable snapshot of a pager's position and an optional adapter state, written after the base
 * class's own parcel data and read back in the same order.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends viewstate.SavedStateBase
{
    public static final Parcelable.Creator<SavedState> CREATOR = new parcel.ParcelCreator(1);
    public int position;
    public Parcelable adapterState;

    public SavedState(Parcel parcel, ClassLoader loader)
    {
        super(parcel, loader);
        // A null loader falls back to this class's loader, so the adapter state's class can still
        // be resolved.
        if(loader == null)
            loader = SavedState.class.getClassLoader();
        this.position = parcel.readInt();
        this.adapterState = parcel.readParcelable(loader);
    }

    @Override
    public final String toString()
    {
        return "FragmentPager.SavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " position="
                + this.position
                + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        super.writeToParcel(parcel, flags);
        // The order must match the parcel constructor: position first, then the adapter state.
        parcel.writeInt(this.position);
        parcel.writeParcelable(this.adapterState, flags);
    }

    public SavedState(Parcelable parcelable)
    {
        super(parcelable);
    }
}
