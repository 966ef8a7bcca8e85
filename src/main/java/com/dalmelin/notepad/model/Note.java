/*
 * Models one note as public fields that can travel as a Parcel or through Java serialization.
 * getTitle, getContent, isChecklist and isReminderFired give null-safe views. The copy
 * constructor, equals and writeToParcel all read title and content through those getters, so a
 * null behaves like "". richContent holds the category, which getCategory presents as a
 * NamedAttachment or null. hasChangesFrom builds on equals and adds the attachment list that
 * equals leaves out.
 */
package com.dalmelin.notepad.model;

import K4.NoteCreator;

import app.attachments.Attachment;
import app.attachments.NamedAttachment;

import S2.CategoryModel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.annotation.KeepName;

import java.io.Serializable;
import java.util.ArrayList;

@KeepName
public class Note implements Parcelable, Serializable {
    public volatile Long createdTime;
    public Long id;
    public Long lastModification;
    public Boolean pinned = false;
    public Boolean archived = false;
    public Boolean deleted = false;
    public Long pinnedTime = 0L;
    public Long trashedTime = 0L;
    public String reminderTime;
    public Boolean reminderFired;
    public String repeatType;
    public String title;
    public String content;
    public String fontStyle = "";

    public String settingsJson = "";
    public int jobId = 0;
    public Boolean addedFromCalendar = false;
    /**
     * Stays null until a constructor sets it; both the plain and the copy constructors set it to a
     * non-null value.
     */
    public Boolean checklist;
    /** Shown by the list row but kept in no column, so they stay false. */
    public boolean starred;
    public boolean locked;
    /**
     * Holds Attachment objects; the copy constructor casts the list that way.
     */
    public ArrayList attachments = new ArrayList();
    /**
     * transient, so Java serialization skips it, and a deserialized note has null here instead of
     * an empty list.
     */
    public transient ArrayList originalAttachments = new ArrayList();
    /**
     * Typed as CategoryModel but read through getCategory, which returns a NamedAttachment.
     */
    public CategoryModel richContent;

    public Note() {
        this(false);
    }

    public Note(boolean isStart) {
        title = "";
        content = "";
        pinned = false;
        checklist = false;
    }

    /**
     * Copies every field, but builds new Attachment objects, so edits to the copy's list don't
     * touch the source. reminderFired and checklist come out as false when null.
     */
    public Note(Note note) {
        id = note.id;
        title = note.getTitle();
        setContent(note.getContent());
        createdTime = note.createdTime;
        lastModification = note.lastModification;
        pinned = note.pinned;
        archived = note.archived;
        pinnedTime = note.pinnedTime;
        deleted = note.deleted;
        trashedTime = note.trashedTime;
        reminderTime = note.reminderTime;
        reminderFired = note.isReminderFired();
        // Goes through getCategory: a NamedAttachment source is shared rather than copied, while
        // any other non-null value is wrapped in a new NamedAttachment.
        richContent = note.getCategory();
        jobId = note.jobId;
        checklist = note.isChecklist();
        repeatType = note.repeatType;
        fontStyle = note.fontStyle;
        settingsJson = note.settingsJson;
        addedFromCalendar = note.addedFromCalendar;
        // starred, locked and originalAttachments are not copied, so the copy keeps their defaults
        // of false, false and an empty list.
        ArrayList attachmentsCopy = new ArrayList();
        for (Attachment att : (ArrayList<Attachment>) note.attachments) {
            Attachment copyAtt = new Attachment();
            copyAtt.attachmentId = att.attachmentId;
            copyAtt.uriPath = att.uriPath;
            copyAtt.name = att.name;
            copyAtt.position = att.position;
            copyAtt.length = att.length;
            copyAtt.noteId = att.noteId;
            copyAtt.mimeType = att.mimeType;
            // The Uri is rebuilt from uriPath rather than taken from the source, so a null uriPath
            // makes Uri.parse throw.
            copyAtt.uri = Uri.parse(att.uriPath);
            attachmentsCopy.add(copyAtt);
        }
        attachments = attachmentsCopy;
    }

    /**
     * A null richContent casts without error and comes back as null. Only a non-null value of
     * another class is wrapped, and a new wrapper is built on each call.
     */
    public final NamedAttachment getCategory() {
        try {
            return (NamedAttachment) richContent;
        } catch (ClassCastException e) {
            return new NamedAttachment(richContent);
        }
    }

    public final void setCategory(NamedAttachment namedAttachment) {
        if (namedAttachment != null && NamedAttachment.class.equals(CategoryModel.class)) {
            setCategory(new NamedAttachment(namedAttachment));
        }
        // Stores the argument, null included, directly in richContent.
        richContent = namedAttachment;
    }

    public final String getContent() {
        return content == null ? "" : content;
    }

    public final void setContent(String finalSubjectAttachment) {
        content = finalSubjectAttachment == null ? "" : finalSubjectAttachment;
    }

    public final String getTitle() {
        return title == null ? "" : title;
    }

    public final boolean hasChangesFrom(Note serverNote) {
        // For a null argument this returns true without reading its attachments, since equals
        // fails first and || stops there. The attachment lists compare element by element, in
        // order, using Attachment.equals.
        return !equals(serverNote) || !attachments.equals(serverNote.attachments);
    }

    public final Boolean isChecklist() {
        return checklist != null && checklist;
    }

    public final Boolean isReminderFired() {
        return reminderFired != null && reminderFired;
    }

    /**
     * Leaves out jobId, addedFromCalendar, reminderFired and attachments. Compares title and content with
     * nulls read as "", and checklist with null read as false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Note)) return false;
        Note o = (Note) obj;
        // getCategory may build a new NamedAttachment on either side, so category equality rests
        // on NamedAttachment.equals rather than on identity.
        Object[] a1 = {id, getTitle(), getContent(), createdTime, lastModification, pinned, archived, pinnedTime, reminderTime, getCategory(), isChecklist(), deleted, trashedTime, repeatType, fontStyle, settingsJson};
        Object[] a2 = {o.id, o.getTitle(), o.getContent(), o.createdTime, o.lastModification, o.pinned, o.archived, o.pinnedTime, o.reminderTime, o.getCategory(), o.isChecklist(), o.deleted, o.trashedTime, o.repeatType, o.fontStyle, o.settingsJson};
        for (int i = 0; i < a1.length; i++) {
            Object o1 = a1[i];
            Object o2 = a2[i];
            // Two nulls count as equal, and exactly one null counts as different. For example, a
            // null title and a "" title compare equal, because both arrays hold getTitle().
            if (o1 == null && o2 != null) return false;
            else if (o1 != null && o2 == null) return false;
            else if ((o1 != null || o2 != null) && !o1.equals(o2)) return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "NoteId = " + id + " Title = " + getTitle() + " Content = " + getContent();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The reading side must consume fields in exactly this order. id, createTime and updateTime go
     * out through String.valueOf, so null becomes the text "null". pinned, archived, deleted,
     * addedFromCalendar, pinnedTime and trashedTime are unboxed here and must be non-null.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(String.valueOf(id));
        dest.writeString(String.valueOf(createdTime));
        dest.writeString(String.valueOf(lastModification));
        dest.writeString(getTitle());
        dest.writeString(getContent());
        dest.writeInt(pinned ? 1 : 0);
        dest.writeInt(archived ? 1 : 0);
        dest.writeLong(pinnedTime);
        dest.writeInt(deleted ? 1 : 0);
        dest.writeLong(trashedTime);
        dest.writeString(reminderTime);
        dest.writeInt(isReminderFired() ? 1 : 0);
        dest.writeString(repeatType);
        dest.writeString(fontStyle);
        dest.writeString(settingsJson);
        // Written through getCategory, so the reading side gets a NamedAttachment or null, never
        // another CategoryModel type.
        dest.writeParcelable(getCategory(), 0);
        dest.writeInt(isChecklist() ? 1 : 0);
        // writeList needs each Attachment to be a type that Parcel can write.
        dest.writeList(attachments);
        dest.writeInt(jobId);
        // starred, locked and originalAttachments are not written to the Parcel.
        dest.writeInt(addedFromCalendar ? 1 : 0);
    }

    public static final Creator<Note> CREATOR = new NoteCreator(27);
}
