// Stand-in for an androidx.datastore update lambda (renamed): type only.
package datastoreops;

import function.CoroutineLambda;

public final class DataUpdate {
    public DataUpdate(CoroutineLambda transform, Object continuation) {
    }
}
