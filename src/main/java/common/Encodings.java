package common;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import files.AttachmentFilesKt;

/**
 * Encodings the app stores: encodeName/decodeName for security answers and backup entry names
 * (file-name safe), pinDigest for the PIN; copyFile copies a file.
 */
public final class Encodings {
    private Encodings() {
    }

    /** Encodes text as URL-safe Base64 of its UTF-8 bytes, usable as a file name: no padding, no line breaks. */
    public static String encodeName(String text) {
        // Null and empty both give an empty string. "a" encodes as "YQ", with its padding dropped.
        if (text == null || text.isEmpty()) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /** Decodes what encodeName wrote; text that is not such an encoding comes back unchanged. */
    public static String decodeName(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return "";
        }
        // android.util.Base64 skips characters outside its alphabet, so they are refused here first.
        if (!encoded.matches("[A-Za-z0-9_-]*={0,2}")) {
            return encoded;
        }
        // Plain text made only of these characters, such as a word, is decoded too.
        try {
            return new String(Base64.decode(encoded, Base64.URL_SAFE), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Lengths that Base64 cannot form throw here; "abcde", five characters, comes back
            // unchanged.
            return encoded;
        }
    }

    /** The PIN digest: SHA-256 of the digits, in lower-case hex. */
    public static String pinDigest(String pin) {
        try {
            // 32 bytes, so 64 hex characters. A null pin throws.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask stops negative bytes from widening to eight hex digits; %02x keeps
                // leading zeros.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256.
            throw new IllegalStateException(e);
        }
    }

    /** Copies src to dst, replacing dst. */
    public static void copyFile(File src, File dst) throws IOException {
        // dst is truncated first; both streams close even when the copy throws.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            // copyStream can throw an undeclared IOException, which the throws clause lets callers
            // catch.
            AttachmentFilesKt.copyStream(in, out);
        }
    }
}
