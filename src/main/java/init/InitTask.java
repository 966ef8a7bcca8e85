package init;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names an AppInitializer and the initializers it declares it depends on. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InitTask {
    String name();

    /**
     * Initializer classes that must run first; empty means none.
     */
    Class[] dependent() default {};
}
