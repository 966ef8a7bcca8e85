// Stand-in for the Play services Task implementation under its obfuscated name: the obfuscated listener adapters over tasks.PendingTask (success listeners on their executor, failure listeners on the main thread).
package R4;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public class r_2 extends i_2 {
    public r_2 e(Executor executor, OnSuccessListener listener) {
        addOnCompleteListener(Runnable::run, t -> {
            if (t.isSuccessful()) {
                executor.execute(() -> listener.onSuccess(t.getResult()));
            }
        });
        return this;
    }

    public r_2 c(OnFailureListener listener) {
        addOnCompleteListener(Runnable::run, t -> {
            if (!t.isSuccessful()) {
                k.a.execute(() -> listener.onFailure(t.getException()));
            }
        });
        return this;
    }
}
