// Stand-in for a library event object (renamed): type only.
package events;

public class Signal {
}
