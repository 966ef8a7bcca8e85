package files;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files behind note attachments. New files are named by time (yyyyMMdd_HHmmss_SSS plus an
 * extension) under the app's external files folder, or its internal one when there is none; the
 * FileProvider serves both, as "name_external_file" and "name_file".
 */
public final class AttachmentFilesKt {
    private AttachmentFilesKt() {
    }

    public static File attachmentDir(Context context) {
        File dir = null;
        // External files are used only while media is mounted; getExternalFilesDir can still
        // return null, and then the internal folder is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The mkdirs result is not checked.
        dir.mkdirs();
        return dir;
    }

    public static File createFile(Context context, String extension) {
        // Locale.US keeps the digits ASCII whatever the app language. Names have millisecond
        // resolution, so two calls in the same millisecond with the same extension name the same
        // file.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + extension;
        File file = new File(attachmentDir(context), name);
        try {
            // Returns false for an existing file, which is then reused.
            file.createNewFile();
        } catch (IOException e) {
            // On failure the file is still returned, possibly without having been created.
            e.printStackTrace();
        }
        return file;
    }

    public static File createMediaFile(Context context, String extension) {
        return createFile(context, extension);
    }

    public static File createCacheFile(Context context, String extension) {
        return createFile(context, extension);
    }

    public static boolean isStorageAvailable() {
        return true;
    }

    public static String checkStorage() {
        File dir = Environment.getExternalStorageDirectory();
        // Free bytes are 0 when there is no directory.
        return Environment.getExternalStorageState() + ", free " + (dir != null ? dir.getFreeSpace() : 0L);
    }

    public static String getDisplayName(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                // A missing or null name falls back to the last path segment, which can itself be
                // null.
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uri.getLastPathSegment();
    }

    public static String getMimeType(Context context, Uri uri) {
        String type = null;
        if ("content".equals(uri.getScheme())) {
            try {
                type = context.getContentResolver().getType(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(type)) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (!TextUtils.isEmpty(extension)) {
                // Lower-cased because MimeTypeMap looks extensions up in lower case: "JPG" finds
                // the "jpg" type. The result is null when both ways fail.
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
            }
        }
        return type;
    }

    /**
     * The file-system path behind a Uri: the data column of a content Uri, or a file Uri's path.
     */
    public static String getFilePath(Context context, Uri uri) {
        // The app's own Uris resolve without a query.
        File file = toFile(context, uri);
        if (file != null) {
            return file.getPath();
        }
        // Query exceptions are not caught here, unlike in getDisplayName; the result is null when
        // there is no row.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    /** Copies in to out; like the Kotlin original it declares no IOException but still throws it. */
    public static void copyStream(InputStream in, OutputStream out) {
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (IOException e) {
            // Throws the IOException unchecked and unwrapped.
            AttachmentFilesKt.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        // The cast is erased, so the checked exception leaves without being declared.
        throw (T) t;
    }

    /**
     * The app file behind one of its own Uris: a file Uri, or a FileProvider Uri whose first path
     * segment is "name_file" or "name_external_file". Null for anything else.
     */
    public static File toFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String path = uri.getPath();
        // Only the app's own provider authority is accepted: the package name plus
        // ".file_provider".
        if (!"content".equals(uri.getScheme()) || path == null || !(context.getPackageName() + ".file_provider").equals(uri.getAuthority())) {
            return null;
        }
        // Searching from 1 skips the leading slash: "/name_file/a/b.jpg" gives root "name_file"
        // and rest "a/b.jpg".
        int separator = path.indexOf('/', 1);
        if (separator < 0) {
            return null;
        }
        String root = path.substring(1, separator);
        String rest = path.substring(separator + 1);
        if ("name_file".equals(root)) {
            return new File(context.getFilesDir(), rest);
        } else if ("name_external_file".equals(root)) {
            return new File(context.getExternalFilesDir(null), rest);
        }
        return null;
    }

    public static boolean deleteFile(Context context, Uri uri) {
        File file = toFile(context, uri);
        // False for Uris that are not the app's own, and when deletion fails.
        return file != null && file.delete();
    }
}
