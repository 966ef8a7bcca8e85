/*
 * Makes CategoryModel's id, name and color Parcelable, with a creator built from
 * AttachmentCreator(26). Copying from a model keeps those three values and passes 0 as the fourth
 * constructor argument. writeToParcel writes only id, name and color, in that order, so the
 * creator must read them back in the same order.
 */
package app.attachments;

import K4.AttachmentCreator;

import android.os.Parcelable;

import S2.CategoryModel;

public final class NamedAttachment extends CategoryModel implements Parcelable {
    public static final Creator<NamedAttachment> CREATOR = new AttachmentCreator(26);

    public NamedAttachment(Long id, String name, String color, int i) {
        super(id, name, color, i);
    }

    public NamedAttachment(CategoryModel model) {
        super(model.id, model.getName(), model.color, 0);
    }

    public NamedAttachment(){

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "id=" + this.id + ",name=" + this.getName() + ",color=" + this.color;
    }

    @Override
    public final void writeToParcel(android.os.Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(getName());
        out.writeString(color);
    }
}
