// Stand-in for Glide's LifecycleListener (obfuscated name).
package z1;

public interface g_2 {
}
