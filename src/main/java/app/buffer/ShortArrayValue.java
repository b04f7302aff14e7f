package app.buffer;

import arrays.ArrayUtils;
import params.BaseValue;

public class ShortArrayValue extends BaseValue {
    final short[] shorts;

    public ShortArrayValue(short[] shorts) {
        super(true);
        this.shorts = ArrayUtils.cloneShorts(shorts);
    }

    public short[] getShorts() {
        return ArrayUtils.cloneShorts(shorts);
    }
}
