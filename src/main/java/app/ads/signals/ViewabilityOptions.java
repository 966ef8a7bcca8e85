/*
 * Holds a fixed set of video and viewability options and makes them Parcelable through a creator
 * built with AttachmentCreator(28). writeToParcel writes each field as a numbered entry, ids 2 to
 * 10, between a start call to z2.a_2.I and a closing call to z2.a_2.L. Changing an id, the order
 * or a value type here changes the parcel layout the creator has to read.
 */
package app.ads.signals;

import K4.AttachmentCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ViewabilityOptions extends t4.a_2 {
    public static final Parcelable.Creator<ViewabilityOptions> CREATOR = new AttachmentCreator(28);
    public final boolean allowMuting;
    public final boolean startMuted;
    public final String customControlsId;
    public final boolean clickToExpand;
    public final float volume;
    public final int behavior;
    public final boolean customControlsRequired;
    public final boolean muteOnVideo;
    public final boolean clickToPlay;

    public ViewabilityOptions(
        boolean allowMuting,
        boolean startMuted,
        boolean clickToExpand,
        float volume,
        boolean customControlsRequired,
        boolean muteOnVideo,
        boolean clickToPlay
    ) {
        // Fills customControlsId with null and behavior with -1, the only values this constructor
        // does not take from the caller.
        this(
            allowMuting,
            startMuted,
            null,
            clickToExpand,
            volume,
            -1,
            customControlsRequired,
            muteOnVideo,
            clickToPlay
        );
    }

    public ViewabilityOptions(
        boolean allowMuting,
        boolean startMuted,
        String customControlsId,
        boolean clickToExpand,
        float volume,
        int behavior,
        boolean customControlsRequired,
        boolean muteOnVideo,
        boolean clickToPlay
    ) {
        this.allowMuting = allowMuting;
        this.startMuted = startMuted;
        this.customControlsId = customControlsId;
        this.clickToExpand = clickToExpand;
        this.volume = volume;
        this.behavior = behavior;
        this.customControlsRequired = customControlsRequired;
        this.muteOnVideo = muteOnVideo;
        this.clickToPlay = clickToPlay;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int token = z2.a_2.I(out, 20293);
        // Each O(out, id, 4) precedes one four-byte value. Booleans go out as int 1 or 0; for
        // example, startMuted true writes 1 under id 3.
        z2.a_2.O(out, 2, 4);
        out.writeInt(allowMuting ? 1 : 0);
        z2.a_2.O(out, 3, 4);
        out.writeInt(startMuted ? 1 : 0);
        // Field 4 is the only one written through D instead of an O header plus a raw write.
        z2.a_2.D(out, 4, customControlsId, false);
        z2.a_2.O(out, 5, 4);
        out.writeInt(clickToExpand ? 1 : 0);
        z2.a_2.O(out, 6, 4);
        // volume is the one float field, written under id 6 as four bytes like the ints.
        out.writeFloat(volume);
        z2.a_2.O(out, 7, 4);
        out.writeInt(behavior);
        z2.a_2.O(out, 8, 4);
        out.writeInt(customControlsRequired ? 1 : 0);
        z2.a_2.O(out, 9, 4);
        out.writeInt(muteOnVideo ? 1 : 0);
        z2.a_2.O(out, 10, 4);
        out.writeInt(clickToPlay ? 1 : 0);
        z2.a_2.L(out, token);
    }
}
