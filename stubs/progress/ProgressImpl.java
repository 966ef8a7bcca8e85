// Stand-in for a Material progress-indicator step holder (AAR, obfuscated name): keeps the current step.
package progress;

public class ProgressImpl implements Progress {
    public int step;

    @Override
    public void update(int step) {
        this.step = step;
    }
}
