// Stand-in for UMP's FormError (AAR, not on Maven Central as a jar): an error code and its message.
package userconsent;

public final class ConsentFormError {
    public final int code;
    public final String message;

    public ConsentFormError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
