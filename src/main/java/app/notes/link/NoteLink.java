/*
 * Links either a note (kind 0) or an ad holder (kind 1); the other reference stays null.
 */
package app.notes.link;

import app.ads2.AdHolder;

import com.dalmelin.notepad.model.Note;

public final class NoteLink {
  public AdHolder source;
  public final int kind;
  public Note note;

  public NoteLink(Note note) {
    this.note = note;
    this.kind = 0;
  }

  public NoteLink(AdHolder ad) {
    this.source = ad;
    this.kind = 1;
  }
}
