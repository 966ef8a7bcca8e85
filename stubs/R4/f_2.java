// Stand-in for Play services OnSuccessListener (obfuscated name): the same interface, its callback named j.
package R4;

public interface f_2 extends com.google.android.gms.tasks.OnSuccessListener {
    void j(Object result);

    @Override
    default void onSuccess(Object result) {
        j(result);
    }
}
