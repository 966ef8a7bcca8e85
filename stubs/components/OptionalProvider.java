// Stand-in for Firebase OptionalProvider (renamed).
package components;

import inject.ProviderHandler;
import inject.ValueProvider;

public class OptionalProvider {
    public static final ValueProvider EMPTY = () -> null;
    public ValueProvider delegate = EMPTY;
    public ProviderHandler handler;
}
