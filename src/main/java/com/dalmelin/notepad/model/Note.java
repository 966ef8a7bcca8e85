package com.dalmelin.notepad.model;

import K4.NoteCreator;

import R2.Attachment;
import R2.NamedAttachment;

import S2.CategoryModel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.annotation.KeepName;

import java.io.Serializable;
import java.util.ArrayList;

@KeepName
public class Note implements Parcelable, Serializable {
    public volatile Long createTime;
    public Long id;
    public Long updateTime;
    public Boolean pinned = false;
    public Boolean archived = false;
    public Boolean deleted = false;
    public Long dueTime = 0L;
    public Long reminderTime = 0L;
    public String imagePath;
    public Boolean reminderEnabled;
    public String audioPath;
    public String title;
    public String content;
    public String attachmentPath = "";

    public String signature = "";
    public int color = 0;
    public Boolean expanded = false;
    public Boolean favorite;
    public ArrayList attachments = new ArrayList();
    /**
     * Transient and never copied, so it starts empty after deserialization and in copies.
     */
    public transient ArrayList pendingAttachments = new ArrayList();
    public CategoryModel richContent;

    public Note() {
        this(false);
    }

    public Note(boolean isStart) {
        title = "";
        content = "";
        pinned = false;
        favorite = false;
    }

    /**
     * Copies every field, but builds new Attachment objects, so edits to the copy's list don't
     * touch the source. reminderEnabled and favorite come out as false when null.
     */
    public Note(Note note) {
        id = note.id;
        title = note.getTitle();
        setContent(note.getContent());
        createTime = note.createTime;
        updateTime = note.updateTime;
        pinned = note.pinned;
        archived = note.archived;
        dueTime = note.dueTime;
        deleted = note.deleted;
        reminderTime = note.reminderTime;
        imagePath = note.imagePath;
        reminderEnabled = note.isReminderEnabled();
        richContent = note.getRichContent();
        color = note.color;
        favorite = note.isFavorite();
        audioPath = note.audioPath;
        attachmentPath = note.attachmentPath;
        signature = note.signature;
        expanded = note.expanded;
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
            // uri is rebuilt from uriPath, not taken from the source attachment.
            copyAtt.uri = Uri.parse(att.uriPath);
            attachmentsCopy.add(copyAtt);
        }
        attachments = attachmentsCopy;
    }

    /**
     * A richContent that is a plain CategoryModel fails the cast and is wrapped in a new
     * NamedAttachment; null passes through as null.
     */
    public final NamedAttachment getRichContent() {
        try {
            return (NamedAttachment) richContent;
        } catch (ClassCastException e) {
            return new NamedAttachment(richContent);
        }
    }

    public final void setRichContent(NamedAttachment namedAttachment) {
        if (namedAttachment != null && NamedAttachment.class.equals(CategoryModel.class)) {
            setRichContent(new NamedAttachment(namedAttachment));
        }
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

    /**
     * equals leaves attachments out, so they are compared here. A null serverNote counts as
     * changed, since equals returns false first.
     */
    public final boolean hasChanges(Note serverNote) {
        return !equals(serverNote) || !attachments.equals(serverNote.attachments);
    }

    public final Boolean isFavorite() {
        return favorite != null && favorite;
    }

    public final Boolean isReminderEnabled() {
        return reminderEnabled != null && reminderEnabled;
    }

    /**
     * Leaves out color, expanded, reminderEnabled and attachments. Compares title and content with
     * nulls read as "", and favorite with null read as false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Note)) return false;
        Note o = (Note) obj;
        Object[] a1 = {id, getTitle(), getContent(), createTime, updateTime, pinned, archived, dueTime, imagePath, getRichContent(), isFavorite(), deleted, reminderTime, audioPath, attachmentPath, signature};
        Object[] a2 = {o.id, o.getTitle(), o.getContent(), o.createTime, o.updateTime, o.pinned, o.archived, o.dueTime, o.imagePath, o.getRichContent(), o.isFavorite(), o.deleted, o.reminderTime, o.audioPath, o.attachmentPath, o.signature};
        for (int i = 0; i < a1.length; i++) {
            Object o1 = a1[i];
            Object o2 = a2[i];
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
     * expanded, dueTime and reminderTime are unboxed here and must be non-null.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(String.valueOf(id));
        dest.writeString(String.valueOf(createTime));
        dest.writeString(String.valueOf(updateTime));
        dest.writeString(getTitle());
        dest.writeString(getContent());
        dest.writeInt(pinned ? 1 : 0);
        dest.writeInt(archived ? 1 : 0);
        dest.writeLong(dueTime);
        dest.writeInt(deleted ? 1 : 0);
        dest.writeLong(reminderTime);
        dest.writeString(imagePath);
        dest.writeInt(isReminderEnabled() ? 1 : 0);
        dest.writeString(audioPath);
        dest.writeString(attachmentPath);
        dest.writeString(signature);
        dest.writeParcelable(getRichContent(), 0);
        dest.writeInt(isFavorite() ? 1 : 0);
        dest.writeList(attachments);
        dest.writeInt(color);
        dest.writeInt(expanded ? 1 : 0);
    }

    public static final Creator<Note> CREATOR = new NoteCreator(27);
}
