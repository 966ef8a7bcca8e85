/*
 * Module for the main package process, ordered after CoreModule. Its app-creation step only reads
 * SecurityLockHolder.instance and keeps nothing.
 */
package app.module;

import app.core.CoreModule;
import app.framework.AppModule;
import app.framework.ModuleAnnotation;
import notepad.security.SecurityLock;
import notepad.security.SecurityLockHolder;

import com.dalmelin.notepad.NotepadApplication;

@ModuleAnnotation(
    name = "Password",
    dependent = CoreModule.class,
    process = "package"
)
public class PasswordModule extends AppModule {

    @Override
    public final void onAppCreate(NotepadApplication app) {
        // Reading the field loads the password state early.
        SecurityLock passwordState = SecurityLockHolder.instance;
    }
}
