/*
 * Computes request signatures. Parameter names are sorted and each non-empty name and value pair
 * is concatenated. The result is hashed either as MD5 with the key on both ends or as HMAC-MD5
 * keyed by it, and the digest is returned as uppercase hex.
 */
package account;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class SignUtils {
    /**
     * A pair counts only when both name and value are non-null and non-empty; TextUtils.isEmpty
     * treats null as empty.
     */
    private static boolean isNonEmpty(String key, String value) {
        return !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value);
    }

    /**
     * Each byte is masked to 0..255 and padded to two digits, so -1 becomes "FF" and 10 becomes
     * "0A". A 16-byte MD5 digest yields 32 characters.
     */
    public static String toHex(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.length; ++i) {
            String hex = Integer.toHexString(data[i] & 0xff);
            if (hex.length() == 1) {
                builder.append("0");
            }
            builder.append(hex.toUpperCase());
        }
        return builder.toString();
    }

    public static byte[] hmacMd5(String content, String key) throws IOException {
        try {
            SecretKey secretKey =
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5");
            Mac mac = Mac.getInstance(secretKey.getAlgorithm());
            mac.init(secretKey);
            return mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            // Algorithm failures are wrapped so callers handle a single checked IOException.
            throw new IOException(e.toString());
        }
    }

    public static byte[] md5(String content) throws IOException {
        return md5(content.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] md5(byte[] data) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e.toString());
        }
    }

    public static String sign(Map<String, String> params, String key) throws IOException {
        return signWithAlgorithm(params, key, "md5");
    }

    public static String signWithAlgorithm(
            Map<String, String> params, String key, String algorithm) throws IOException {
        String[] paramArray = params.keySet().toArray(new String[0]);
        // Natural String order, so uppercase names sort before lowercase ones.
        Arrays.sort(paramArray);
        StringBuilder builder = new StringBuilder();
        // md5 mode wraps the sorted name/value pairs with the key on both sides
        if ("md5".equals(algorithm)) {
            builder.append(key);
        }
        for (String param : paramArray) {
            String paramValue = params.get(param);
            // Example: params {b=2, a=1, c=""} with key K in md5 mode build "Ka1b2K" once the
            // trailing key is added, and c is dropped.
            if (isNonEmpty(param, paramValue)) {
                builder.append(param).append(paramValue);
            }
        }
        byte[] bytes;
        // Any algorithm other than "hmac" takes the MD5 branch, but only exactly "md5" gets the
        // leading key. Any other name hashes the pairs followed by the key alone.
        if ("hmac".equals(algorithm)) {
            bytes = hmacMd5(builder.toString(), key);
        } else {
            builder.append(key);

            bytes = md5(builder.toString());
        }
        return toHex(bytes);
    }
}
