/*
 * Base for HTTP response exceptions, built with status code 0, no status message and empty
 * headers.
 */
package app.drive;

import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpResponseException;

public abstract class ResponseException extends HttpResponseException {
    protected ResponseException() {
        super(new HttpResponseException.Builder(0, null, new HttpHeaders()));
    }
}
