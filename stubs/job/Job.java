// Stand-in for kotlinx.coroutines.Job (renamed): type only.
package job;

public interface Job {
}
