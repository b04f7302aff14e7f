/*
 * An IOException for a failed HTTP request that also records a status code; every constructor
 * funnels into the four-argument one, which hands the message and cause to IOException.
 */
package app.imagecache;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * An {@link java.io.IOException} that carries the status code of a failed HTTP request.
 */
public final class HttpStatusException extends IOException {
    private static final long serialVersionUID = 1;
    private final int statusCode;

    public HttpStatusException(int statusCode) {
        this("Http request failed with status code: " + statusCode, statusCode);
    }

    public HttpStatusException(String message) {
        // Uses -1 as the status code when only a message is given.
        this(message, -1);
    }

    public HttpStatusException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpStatusException(
            String message, int statusCode, @Nullable Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

}
