// Stand-in for an obfuscated Play services utility class (AAR): d = hex digest of a text; also the ads client utilities SignalCollector holds.
package W3;

public class d_2 {
    /** Hex digest of text (app/notes/SyncTask.kt's JSON body digest); null if the algorithm is missing. */
    public static String d(String text, String algorithm) {
        try {
            return java.util.HexFormat.of().formatHex(java.security.MessageDigest.getInstance(algorithm).digest(text.getBytes()));
        } catch (Exception e) {
            return null;
        }
    }
}
