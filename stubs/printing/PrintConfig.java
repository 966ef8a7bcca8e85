// Stand-in for AndroidX PrintHelper settings (print is hidden in the menu; no job reaches it).
package printing;

public class PrintConfig {
    public final android.content.Context context;
    public int scaleMode;

    public PrintConfig(android.content.Context context) {
        this.context = context;
    }
}
