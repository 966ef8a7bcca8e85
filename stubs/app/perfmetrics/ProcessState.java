// Stand-in for Firebase Performance ApplicationProcessState (renamed): type only.
package app.perfmetrics;

public class ProcessState {
}
