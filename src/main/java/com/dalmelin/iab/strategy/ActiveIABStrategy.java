/*
 * Holds a handler bound to the main looper, created when the strategy is constructed.
 */
package com.dalmelin.iab.strategy;

import android.os.Handler;
import android.os.Looper;

import com.dalmelin.notepad.NotepadApplication;

public final class ActiveIABStrategy {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ActiveIABStrategy(NotepadApplication application) {

    }


}
