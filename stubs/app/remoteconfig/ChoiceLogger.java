// Stand-in for Firebase Remote Config Personalization (renamed): the connector and logged-choice map.
package app.remoteconfig;

import app.common.ObjectPair;

public class ChoiceLogger {
    public ObjectPair holder;
}
