/*
 * Encrypts and decrypts UTF-8 text with AES/CBC, taking the key and IV as text and carrying the
 * ciphertext as unwrapped Base64. encrypt and decrypt both build their cipher through cipher(), so
 * decrypt needs the same key and IV strings that encrypt used. generateKey and generateIv return
 * 16-character strings of letters and digits.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC with text keys, and the Base64 text form the account code stores and sends.
 */
public class AesUtils {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * All 62 characters take one byte in UTF-8, so 16 of them make the 16 bytes that an AES-128
     * key and a CBC IV need.
     */
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public static String toText(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** 16 random letters and digits: an AES-128 key as text. */
    public static String generateKey() {
        return randomText(16);
    }

    public static String generateIv() {
        return randomText(16);
    }

    public static String encrypt(String plain, String key, String iv) throws Exception {
        return encode(cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String encrypted, String key, String iv) throws Exception {
        return toText(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(decode(encrypted)));
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key's UTF-8 bytes become the AES key, so their length sets the AES size: 16 bytes
        // for AES-128, 24 or 32 for larger keys, and any other length fails in init. The IV must
        // be exactly 16 bytes.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    private static String randomText(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return builder.toString();
    }
}
