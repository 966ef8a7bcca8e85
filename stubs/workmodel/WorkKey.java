// Stand-in for WorkManager WorkGenerationalId (renamed): type only.
package workmodel;

public class WorkKey {
}
