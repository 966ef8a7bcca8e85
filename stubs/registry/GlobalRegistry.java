// Stand-in for a Firebase global registry singleton (renamed).
package registry;

public class GlobalRegistry {
    public static GlobalRegistry instance;

    public GlobalRegistry(int kind) {
    }
}
