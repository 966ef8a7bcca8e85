package appopen;

import app.core.CoreModule;
import app.framework.AppModule;
import app.framework.ModuleAnnotation;

/** Listed by the application; the app-open ads are set up by the ads module once consent is known. */
@ModuleAnnotation(name = "AppOpen", dependent = CoreModule.class, process = "package")
public class AppOpenModule extends AppModule {
}
