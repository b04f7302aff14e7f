/*
 * Wraps a short array as a Bouncy Castle key parameter flagged as private (super(true)), copying
 * the array on construction and on each read.
 */
package app.buffer;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

public class ShortArrayValue extends AsymmetricKeyParameter {
    final short[] shorts;

    public ShortArrayValue(short[] shorts) {
        super(true);
        this.shorts = Arrays.clone(shorts);
    }

    public short[] getShorts() {
        return Arrays.clone(shorts);
    }
}
