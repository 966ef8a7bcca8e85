// Stand-in for Google Analytics for Firebase internals (measurement app context); no job reaches it.
package measurement;

public class AppContext {
}
