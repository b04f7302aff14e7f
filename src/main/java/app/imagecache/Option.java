/*
 * Describes a named option with an optional default value and a hook that writes the option into a
 * MessageDigest. Options are identified only by their key string, so two Option objects with the
 * same key are equal whatever their defaults or updaters. The digest path is updateDigest, which
 * lazily encodes the key as UTF-8 and hands those bytes, with a caller-supplied value, to the
 * updater.
 */
package app.imagecache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * Represents an immutable option or configuration setting.
 *
 * @param <T> The type modified by the option.
 */
public final class Option<T> {

    public interface OptionUpdater<T> {
        /**
         * Called with key bytes that should be updated along with the current value of this option.
         *
         * @param keyBytes      a byte array containing the name of this option.
         * @param value Value of this option.
         * @param messageDigest Digest recipient.
         */
        void update(
                @NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    /**
     * Shared no-op updater: options built without one contribute nothing to a digest.
     */
    private static final OptionUpdater<Object> EMPTY_UPDATER =
            new OptionUpdater<Object>() {
                @Override
                public void update(
                        @NonNull byte[] keyBytes,
                        @NonNull Object value,
                        @NonNull MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    private final T value;
    private final String key;
    private final OptionUpdater<T> updater;

    /**
     * Filled on first use by getKeyBytes; concurrent first calls may each encode the key,
     * producing equal arrays.
     */
    private volatile byte[] keyBytes;

    @NonNull
    public static <T> Option<T> ofKey(@NonNull String key) {
        // The default value is null, so Options.get returns null for this option unless a value
        // was set.
        return new Option<>(key, /*value=*/ null, Option.<T>emptyUpdater());
    }

    @NonNull
    public static <T> Option<T> ofValue(@NonNull String key, @NonNull T value) {
        return new Option<>(key, value, Option.<T>emptyUpdater());
    }

    @NonNull
    public static <T> Option<T> ofValue(
            @NonNull String key, @Nullable T value, @NonNull OptionUpdater<T> updater) {
        return new Option<>(key, value, updater);
    }

    private Option(@NonNull String key, @Nullable T value, @NonNull OptionUpdater<T> updater) {
        // An empty or null key is rejected here, since equality and hashing rest entirely on it.
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @Nullable
    public T getValue() {
        return value;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    private static <T> OptionUpdater<T> emptyUpdater() {
        return (OptionUpdater<T>) EMPTY_UPDATER;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Compares keys only; the default value and updater play no part.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    @NonNull
    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(CacheKey.UTF_8);
        }
        return keyBytes;
    }

    /**
     * The value argument is digested, not the stored default.
     */
    public void updateDigest(@NonNull T value, @NonNull MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }
}
