package app.framework;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes an AppModule: its name, the modules it needs first, and the processes it runs in
 * ("package" is the main process, ":x" a named one; none means every process).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleAnnotation {
    /**
     * RUNTIME retention is needed so these values can be read by reflection when the modules are
     * built.
     */
    String name();

    Class[] dependent() default {};

    String[] process() default {};
}
