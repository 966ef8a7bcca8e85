/*
 * Describes one file attached to a note: id, location as a Uri and as a string, name, size, MIME
 * type, position and owning note id. equals compares all of these except the Uri object, treating
 * two nulls as equal. The parcel, through a creator built with AttachmentCreator(25), carries only
 * id, location, MIME type and position.
 */
package app.attachments;

import K4.AttachmentCreator;

import android.net.Uri;
import android.os.Parcelable;

import java.util.Calendar;

public final class Attachment implements Parcelable {
    public static final Creator<Attachment> CREATOR = new AttachmentCreator(25);
    public Long attachmentId;
    public Uri uri;
    public String uriPath;
    public String name;
    public long length;
    public String mimeType;
    public int position;
    public long noteId;

    public Attachment(Long id, String uriPath, String name, long length, String mimeType) {
        // -1 is the position kept by every constructor that is not given one explicitly.
        this.position = -1;
        this.attachmentId = id;
        this.uriPath = uriPath;
        this.name = name;
        this.length = length;
        this.mimeType = mimeType;
    }

    public Attachment(long id, android.net.Uri uri, String name, long length, String mimeType, int position, long noteId) {
        this(Long.valueOf(id), uri != null ? uri.getPath() : null, name, length, mimeType);
        setUri(uri);
        this.noteId = noteId;
        this.position = position;
    }

    public Attachment(){

    }

    public final void setUri(android.net.Uri uri) {
        this.uri = uri;
        // A null uri leaves uriPath as "" rather than null, which equals then compares as a normal
        // string.
        this.uriPath = uri != null ? uri.toString() : "";
    }

    public Attachment(android.net.Uri uri, String mimeType) {
        // The current time in milliseconds becomes the id. name stays null and length is 0.
        this(Long.valueOf(Calendar.getInstance().getTimeInMillis()), uri != null ? uri.getPath() : null, null, 0, mimeType);
        setUri(uri);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Attachment) {
            Attachment other = (Attachment) o;
            // Primitives are boxed only to call equals; the outcome matches comparing them with
            // ==.
            if (equalsNullSafe(attachmentId, other.attachmentId) && equalsNullSafe(name, other.name) && equalsNullSafe(uriPath, other.uriPath) && equalsNullSafe(mimeType, other.mimeType) && Long.valueOf(length).equals(Long.valueOf(other.length)) && Long.valueOf(noteId).equals(Long.valueOf(other.noteId)) && Integer.valueOf(position).equals(Integer.valueOf(other.position))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two nulls count as equal and a null against a value is unequal; otherwise obj1.equals
     * decides.
     */
    public static boolean equalsNullSafe(Object obj1, Object obj2) {
        if (obj1 == null && obj2 == null) {
            return true;
        }
        if (obj1 == null || obj2 == null) {
            return false;
        }
        return obj1.equals(obj2);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "BaseAttachment{id=" + this.attachmentId + ", uriPath='" + this.uriPath + "', name='" + this.name + "', length=" + this.length + ", mimeType='" + this.mimeType + "', position=" + this.position + ", noteId=" + this.noteId + "}";
    }

    @Override
    public final void writeToParcel(android.os.Parcel out, int flags) {
        // Unboxing throws when attachmentId is null; without a uri, uriPath is written instead.
        out.writeLong(attachmentId);
        out.writeString(uri != null ? uri.toString() : uriPath);
        out.writeString(mimeType);
        out.writeInt(position);
    }
}
