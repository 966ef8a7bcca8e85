package com.dalmelin.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.storage.DatabaseHolder;

import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.model.Note;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import testsupport.AppTestBase;

/** The start: launcher -> NotepadApplication -> SplashActivity -> HomeActivity with the notes listed. */
public class AppStartTest extends AppTestBase {
    @Test
    public void launcherReachesHomeWithTheNotes() {
        Note note = new Note();
        note.title = "Shopping list";
        note.setContent("eggs");
        DatabaseHolder.INSTANCE.saveNote(note, true);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.dalmelin.notepad.easy.fast.note", SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        advance(5000);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash starts the home screen", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        advance(1000);
        String screen = screenText(home);
        System.out.println("== Home screen ==\n" + screen);
        assertTrue(screen, screen.contains("Shopping list"));
    }
}
