package app.imagecache;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Implement equals, hashCode and updateDigest
 */
public interface CacheKey {
    /**
     * Shared charset, so key bytes are encoded the same way everywhere.
     */
    Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Computes and adds to the given MessageDigest bytes that identify
     * this key.
     *
     * @param messageDigest The MessageDigest to populate with bytes.
     */
    void updateDigest(@NonNull MessageDigest messageDigest);

    /**
     * Equal keys must feed identical bytes to updateDigest, or cached entries will not match.
     */
    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
