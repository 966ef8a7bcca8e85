// Stand-in for Glide LoadPath (renamed): type only.
package load;

import java.util.List;

public final class LoadPath {
    public LoadPath(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List<?> decodePaths, Object listPool) {
    }
}
