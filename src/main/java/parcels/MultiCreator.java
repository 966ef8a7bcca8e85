package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import consent.PublisherConsent;

/** Parcelable creators; kind 13 makes PublisherConsent. */
public final class MultiCreator implements Parcelable.Creator {
    public final int kind;

    public MultiCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // The parcel must hold a PublisherConsent as its writeToParcel wrote it, with the fields
        // in the same order.
        return new PublisherConsent(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new PublisherConsent[size];
    }
}
