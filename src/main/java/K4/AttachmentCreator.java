package K4;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.attachments.Attachment;
import app.attachments.NamedAttachment;

/**
 * Parcelable creators, one per kind: 25 Attachment (id, uri, MIME type, position), 26
 * NamedAttachment (id, name, colour). Other kinds read nothing.
 */
public final class AttachmentCreator implements Parcelable.Creator {
    public final int kind;

    public AttachmentCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Each kind must read the same fields in the same order and types its writer used, or
        // every later read shifts.
        switch (kind) {
            case 25: {
                long id = in.readLong();
                String uri = in.readString();
                String mimeType = in.readString();
                int position = in.readInt();
                // A null uri string stays null instead of reaching Uri.parse; the three fields
                // never written get null or 0.
                return new Attachment(id, uri != null ? Uri.parse(uri) : null, null, 0L, mimeType, position, 0L);
            }
            case 26: {
                long id = in.readLong();
                String name = in.readString();
                String color = in.readString();
                return new NamedAttachment(id, name, color, 0);
            }
            default:
                // Any other kind reads nothing from the parcel and yields null.
                return null;
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 25:
                return new Attachment[size];
            case 26:
                return new NamedAttachment[size];
            default:
                return new Object[size];
        }
    }
}
