// Stand-in for Firebase Remote Config FirebaseRemoteConfigFetchThrottledException (renamed).
package exceptions;

public class FetchStatusException extends Exception {
}
