// Stand-in for a Material progress-indicator step interface (AAR, obfuscated name).
package progress;

public interface Progress {
    void update(int step);
}
