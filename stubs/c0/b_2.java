// Stand-in for AndroidX InputConnectionCompat's wrapped connection (obfuscated): an InputConnection.
package c0;

public interface b_2 extends android.view.inputmethod.InputConnection {
}
