// Stand-in for a Firebase component registry entry (renamed): type only.
package registry;

public class RegistryEntry {
}
