package app.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import files.AttachmentFilesKt;

/**
 * Zip helpers for the local backup: a file or folder is added under the given prefix (a folder
 * "attachment" becomes entries "attachment/<name>"), and an archive is unpacked into a folder.
 */
public final class ZipUtils {

    public static void addToZip(File file, ZipOutputStream out, String prefix) throws IOException {
        String name = prefix + file.getName();
        if (file.isDirectory()) {
            // The trailing "/" is what marks a zip entry as a directory.
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            File[] children = file.listFiles();
            // listFiles gives null on an I/O error, and the folder is then left with its entry
            // only.
            if (children != null) {
                for (File child : children) {
                    addToZip(child, out, name + "/");
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            AttachmentFilesKt.copyStream(in, out);
        }
        // The entry is closed only after the input file has been fully copied and closed.
        out.closeEntry();
    }

    /** Entries that would land outside destDir (such as "../x") stop the unzip with an IOException. */
    public static void unzip(InputStream input, String destDir) throws IOException {
        // Canonical paths resolve ".." and symlinks, so the prefix check below compares like with
        // like.
        File root = new File(destDir).getCanonicalFile();
        try (ZipInputStream zip = new ZipInputStream(input)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(root, entry.getName()).getCanonicalFile();
                // The separator stops a sibling such as "/x/backup2" passing as inside
                // "/x/backup". An entry resolving to root itself is also rejected.
                if (!target.getPath().startsWith(root.getPath() + File.separator)) {
                    throw new IOException("Zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // Parents are created here because an archive need not list folder entries
                    // before their files.
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        AttachmentFilesKt.copyStream(zip, out);
                    }
                }
                // Closing the entry moves the stream to the next one.
                zip.closeEntry();
            }
        }
    }
}
