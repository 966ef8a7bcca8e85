// Stand-in for kotlinx.coroutines.flow.FlowCollector (renamed): type only.
package collect;

public interface FlowCollector {
}
