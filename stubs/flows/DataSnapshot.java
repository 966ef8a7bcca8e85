// Stand-in for kotlinx.coroutines Flow of datastore data (renamed): type only.
package flows;

public class DataSnapshot {
}
