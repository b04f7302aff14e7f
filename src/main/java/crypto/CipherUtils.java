/*
 * RSA-encrypts bytes with PKCS#1 v1.5 padding under a Base64 X.509 public key. This padding limits
 * the input to the key size in bytes minus 11, for example 245 bytes for a 2048-bit key.
 */
package crypto;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with a Base64 X.509 public key.
 */
public class CipherUtils {

    public static byte[] encrypt(byte[] data, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(AesUtils.decode(publicKey)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}
