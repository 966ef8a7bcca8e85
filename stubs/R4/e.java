// Stand-in for Play services OnFailureListener under its obfuscated name (AAR): the same interface.
package R4;

public interface e extends com.google.android.gms.tasks.OnFailureListener {
}
