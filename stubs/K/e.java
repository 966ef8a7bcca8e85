// Stand-in for AndroidX's OutcomeReceiver adapter under its obfuscated name: hands the platform result to the waiting continuation.
package K;

import android.os.OutcomeReceiver;

public final class e implements OutcomeReceiver {
    public final I7.f_2 continuation;

    public e(I7.f_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResult(Object result) {
        continuation.resumeWith(result);
    }

    @Override
    public void onError(Throwable error) {
        // Resumes with the error as a plain value, not exceptionally.
        continuation.resumeWith(error);
    }
}
