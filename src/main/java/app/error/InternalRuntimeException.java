/*
 * Unchecked exception type that carries only an optional message.
 */
package app.error;

import androidx.annotation.Nullable;

final class InternalRuntimeException extends RuntimeException {

    InternalRuntimeException(@Nullable String message) {
        super(message);
    }

}
