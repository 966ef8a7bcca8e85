// Stand-in for Firebase Remote Config ConfigCacheClient (renamed): its cached task.
package config;

public class ConfigCache {
    public tasks.PendingTask cachedTask;
}
