// Stand-in for Firebase Remote Config FirebaseRemoteConfigServerException (renamed).
package exceptions;

public class ServerException extends Exception {
    public ServerException(int httpStatusCode, String message, int code) {
        // Drops both codes; Remote Config's exception keeps the HTTP status.
        super(message);
    }
}
