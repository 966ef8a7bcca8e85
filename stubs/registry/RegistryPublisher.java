// Stand-in for a Firebase registry publisher (renamed).
package registry;

import java.util.Set;

public class RegistryPublisher {
    public RegistryPublisher(Set entries, GlobalRegistry registry) {
    }
}
