/*
 * Holds the values set for Option keys and acts as a CacheKey over them. get falls back to an
 * option's default when no value was set, and updateDigest feeds each stored pair through its
 * option's updater, walking the map by index in the map's own order.
 */
package app.imagecache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @SuppressWarnings("unchecked")
    private static <T> void updateOption(
            @NonNull Option<T> keyValuePair, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        // The unchecked cast holds because set pairs each Option<T> with a T and putAll only
        // copies such pairs.
        keyValuePair.updateDigest((T) value, messageDigest);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = values.keyAt(i);
            Object valueOfOption = values.valueAt(i);

            updateOption(option, valueOfOption, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // An option never set yields its default, which is null for options made with ofKey.
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    public void putAll(@NonNull Options other) {
        // Entries from other overwrite this map's values for the same option key.
        values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
    }

    /**
     * Replaces all previous set values for the given {@link Option} with the new value. If the
     * previous value was never set, replaces the default as well.
     */
    @NonNull
    public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }

}
