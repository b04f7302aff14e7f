package app.buffer;

import arrays.ArrayUtils;
import params.BaseValue;

public class ByteArrayValue extends BaseValue {
    final byte[] bytes;

    public ByteArrayValue(byte[] bytes) {
        super(false);
        this.bytes = ArrayUtils.cloneBytes(bytes);
    }

    public byte[] getBytes() {
        return ArrayUtils.cloneBytes(bytes);
    }
}
