package modules;

import app.core.CoreModule;
import app.framework.AppModule;
import app.framework.ModuleAnnotation;

/** Listed by the application; the code gives it no work of its own. */
@ModuleAnnotation(name = "Provider", dependent = CoreModule.class, process = "package")
public class ProviderModule extends AppModule {
}
