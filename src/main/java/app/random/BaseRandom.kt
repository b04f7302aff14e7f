package app.random

import java.util.Random

/**
 * A base class for random generators backed by `java.util.Random`.
 */
public abstract class BaseRandom : Random2() {
    /**
     * Returns `java.util.Random` instance.
     */
    public abstract fun getRandom(): Random

    /**
     * Each call consumes one full Int from getRandom(), which RandomUtils.takeUpperBits narrows to
     * bitCount bits.
     */
    override fun nextBits(bitCount: Int): Int =
        RandomUtils.takeUpperBits(getRandom().nextInt(), bitCount)

    override fun nextInt(): Int = getRandom().nextInt()

    override fun nextLong(): Long = getRandom().nextLong()
}
