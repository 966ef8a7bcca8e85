// Stand-in for an obfuscated Play services utility class (AAR): d = hex digest of a text; also the ads client utilities SignalCollector holds.
package W3;

public class d_2 {
    /** Hex digest of text (app/notes/SyncTask.kt's JSON body digest); null if the algorithm is missing. */
    public static String d(String text, String algorithm) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance(algorithm).digest(text.getBytes())) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
