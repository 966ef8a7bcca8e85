package app.iab;

import app.framework.AppModule;

/** Base of the two billing modules (main process and ":active"). */
public abstract class BaseIabModule extends AppModule {
}
