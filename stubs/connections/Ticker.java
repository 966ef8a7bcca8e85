// Stand-in for a library ticker over a scheduler (renamed): type only.
package connections;

import scheduling.TaskScheduler;

public final class Ticker {
    public Ticker(TaskScheduler scheduler) {
    }
}
