// Stand-in for Google Analytics for Firebase internals (config source); no job reaches it.
package measurement;

public class ConfigSource {
}
