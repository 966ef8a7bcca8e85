package com.dalmelin.notepad;

import static org.junit.Assert.assertTrue;

import app.storage.DatabaseHolder;

import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.model.Note;

import org.junit.Test;

import testsupport.AppTestBase;

/** The start: launcher -> NotepadApplication -> SplashActivity -> HomeActivity with the notes listed. */
public class AppStartTest extends AppTestBase {
    @Test
    public void launcherReachesHomeWithTheNotes() {
        Note note = new Note();
        note.title = "Shopping list";
        note.setContent("eggs");
        // The note is saved before launch, so the first start lists it.
        DatabaseHolder.INSTANCE.saveNote(note, true);

        HomeActivity home = launchHome();
        String screen = screenText(home);
        // The screen is printed to the test log. The assert message repeats it if the check fails.
        System.out.println("== Home screen ==\n" + screen);
        assertTrue(screen, screen.contains("Shopping list"));
    }
}
