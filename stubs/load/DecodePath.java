// Stand-in for Glide DecodePath (renamed): type only.
package load;

import java.util.List;
import transcoder.PassThroughTranscoder;

public final class DecodePath {
    public DecodePath(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List<?> decoders,
            PassThroughTranscoder transcoder, Object listPool) {
    }
}
