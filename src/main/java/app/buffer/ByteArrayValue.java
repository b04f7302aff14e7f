/*
 * Wraps a byte array as a Bouncy Castle key parameter flagged as public (super(false)), copying
 * the array in and out.
 */
package app.buffer;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

public class ByteArrayValue extends AsymmetricKeyParameter {
    final byte[] bytes;

    public ByteArrayValue(byte[] bytes) {
        super(false);
        this.bytes = Arrays.clone(bytes);
    }

    public byte[] getBytes() {
        return Arrays.clone(bytes);
    }
}
