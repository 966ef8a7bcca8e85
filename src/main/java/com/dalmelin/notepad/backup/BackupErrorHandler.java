/*
 * Turns a failed Drive backup into UI updates posted to BackupActivity's main-thread handler and
 * reports whether it recognised the error. It always posts action 0 first to clear the running
 * state, then exactly one more BackupResultTask action. Action 1 is for BackupException
 * CODE_NO_NOTE, 2 for network and TLS errors, 3 and 4 for Drive 403 storageQuotaExceeded and 401
 * authError, and 5 for anything else.
 */
package com.dalmelin.notepad.backup;

import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLException;

import analytics.Analytics;

public final class BackupErrorHandler {
    public final BackupActivity activity;

    public BackupErrorHandler(BackupActivity activity) {
        this.activity = activity;
    }

    /**
     * A null exception skips the stack trace and ends in the action 5 branch, returning false.
     */
    public final boolean handleError(Exception exception) {
        if (exception != null) {
            exception.printStackTrace();
        }

        // Posted before any check, so the running flag and progress bar are reset on every path.
        activity.mainHandler.post(new BackupResultTask(this, 0));

        if ((exception instanceof BackupException) && ((BackupException) exception).getCode() == BackupException.CODE_NO_NOTE) {
            activity.mainHandler.post(new BackupResultTask(this, 1));
            return true;
        }

        // 处理网络相关异常
        if (exception instanceof UnknownHostException || // 无法解析主机
                exception instanceof SocketTimeoutException || // 连接超时
                exception instanceof SocketException || // 连接被拒绝
                exception instanceof SSLException || // SSL 握手失败
                (exception instanceof IOException && "NetworkError".equals(exception.getMessage())) // 网络请求错误
        ) {
            activity.mainHandler.post(new BackupResultTask(this, 2));
            return true;
        }

        // A 403 or 401 with no error info carrying the expected reason falls through to action 5.
        if (exception instanceof GoogleJsonResponseException) {
            GoogleJsonError error = ((GoogleJsonResponseException) exception).getDetails();
            if (error != null) {
                int cod = error.getCode(); // HTTP 状态码
                // 当Google Drive存储空间满时, 会出现403错误
                if (error.getCode() == 403) {
                    List<GoogleJsonError.ErrorInfo> errors = error.getErrors();
                    if (errors != null && !errors.isEmpty()) {
                        for (GoogleJsonError.ErrorInfo info : errors) {
                            String reason = info.getReason();
                            if ("storageQuotaExceeded".equals(info.getReason())) {
                                // Dropping driveHelper makes the next confirm call request
                                // authorization again, and setAuthResult(null) switches the status
                                // text to not authorized.
                                activity.driveHelper = null;
                                activity.setAuthResult(null);
                                activity.mainHandler.post(new BackupResultTask(this, 3));
                                return true;
                            }
                        }
                    }
                } else if (error.getCode() == 401) {
                    List<GoogleJsonError.ErrorInfo> errors = error.getErrors();
                    if (errors != null && !errors.isEmpty()) {
                        for (GoogleJsonError.ErrorInfo info : errors) {
                            String reason = info.getReason();
                            if ("authError".equals(info.getReason())) {
                                activity.driveHelper = null;
                                activity.setAuthResult(null);
                                activity.mainHandler.post(new BackupResultTask(this, 4));
                                return true;
                            }
                        }
                    }
                }
            }
        }

        // Only this path logs the failure event and returns false.
        activity.mainHandler.post(new BackupResultTask(this, 5));
        // Record backup failed event
        Analytics.logEvent("BackupDataFailed");
        return false;
    }
}
