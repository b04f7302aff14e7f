/*
 * Exception type for input or output errors that carries only an optional message.
 */
package app.error;

import androidx.annotation.Nullable;

import java.io.IOException;

final class InternalIoException extends IOException {

    InternalIoException(@Nullable String message) {
        super(message);
    }

}
