package app.random

/**
 * Bit and range helpers of [Random2] and [BaseRandom].
 */
object RandomUtils {
    /** The upper [bitCount] bits of [value] as a non-negative Int; 0 when [bitCount] is 0. */
    fun takeUpperBits(value: Int, bitCount: Int): Int =
        value.ushr(32 - bitCount) and (-bitCount).shr(31)

    fun checkRangeBounds(from: Long, until: Long) =
        require(until > from) { "Random range is empty: [$from, $until)." }

    /** The index of the highest set bit of [value]. */
    fun fastLog2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)
}
