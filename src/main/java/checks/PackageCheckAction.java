package checks;

/**
 * Posted 2 s after start when the package name is not the app's own. The code gives it no
 * reaction beyond the "PackageDiff" event already logged.
 */
public final class PackageCheckAction implements Runnable {
    public final int kind;

    public PackageCheckAction(int kind) {
        this.kind = kind;
    }

    /**
     * Does nothing for any kind when run.
     */
    @Override
    public void run() {
    }
}
