/*
 * Checked exception for backup and restore failures that carries an integer code with its message;
 * BackupErrorHandler checks for CODE_NO_NOTE.
 */
package com.dalmelin.notepad.backup;

import androidx.annotation.Keep;

@Keep
public class BackupException extends Exception {
    public static final int CODE_NO_NOTE = 1;
    public static final int CODE_NO_LOCAL_BACKUP = 2;
    public static final int CODE_PARSE_FILE_FAILURE = 3;
    public static final int CODE_RESTORE_NOT_FOUNT_BACKUP_FILE = 4;

    /**
     * Stays -1 with the message-only constructor, which matches none of the CODE_ constants.
     */
    int code = -1;
    String message;

    public BackupException(String s) {
        super(s);
        message = s;
    }

    public BackupException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
