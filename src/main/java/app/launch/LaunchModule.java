package app.launch;

import app.core.CoreModule;
import app.framework.AppModule;
import app.framework.ModuleAnnotation;

/** Named as a dependency of the ads module; the code gives it no work of its own. */
@ModuleAnnotation(name = "Launch", dependent = CoreModule.class, process = "package")
public class LaunchModule extends AppModule {
}
