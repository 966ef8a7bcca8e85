// Stand-in for a library result object (renamed): type only.
package results;

public class ValueResult {
}
