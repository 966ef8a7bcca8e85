// Stand-in for Firebase Remote Config realtime HTTP client (renamed): never connects.
package config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

public class RealtimeClient {
    public int retriesRemaining;
    public FetchMetadata metadata = new FetchMetadata();
    public Object clock = new Object();

    public static void closeConnection(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static boolean isRetryable(int statusCode) {
        return statusCode == 408 || statusCode == 429 || statusCode == 502 || statusCode == 503 || statusCode == 504;
    }

    /**
     * Always gives an empty string. Firebase reads the message from the error stream.
     */
    public static String readErrorMessage(InputStream errorStream) {
        return "";
    }

    public void setConnectionRunning(boolean running) {
    }

    public RealtimeClient startStream(HttpURLConnection connection) {
        return this;
    }

    public void listen() {
    }

    public void recordFailedAttempt(Date date) {
    }

    public void onConnectionError() {
    }

    public void scheduleReconnect() {
    }
}
