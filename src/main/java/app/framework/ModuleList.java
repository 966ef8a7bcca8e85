package app.framework;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The modules an application starts, read by NotepadApplication.getModules. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleList {
    /**
     * Needs RUNTIME retention because it is read by reflection.
     */
    Class[] value();
}
