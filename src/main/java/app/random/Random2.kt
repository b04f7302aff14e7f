package app.random

import java.io.Serializable

/**
 * Base class for random number generators.
 */

abstract class Random2 {
    /**
     * Returns a random `Int` of [bitCount] bits.
     *
     * @param bitCount number of random bits.
     */
    abstract fun nextBits(bitCount: Int): Int

    /** Returns the next `Int` from the random number generator. */
    abstract fun nextInt(): Int

    /** Returns the next `Long` from the random number generator. */
    abstract fun nextLong(): Long

    /**
     * Returns a random `Long` number within the specified range:
     * starting from the [from] argument (inclusive) and before the [until] argument (exclusive).
     */
    open fun nextLongInRange(from: Long, until: Long): Long {
        RandomUtils.checkRangeBounds(from, until)
        val n = until - from

        // n is not positive only when until - from overflowed Long, which happens when the range
        // spans more than half of Long.
        if (n > 0) {
            var random: Long
            // n and -n keeps only the lowest set bit, so it equals n only for powers of two. For
            // example, 8 gives 8 and 12 gives 4.
            val nBits = n and -n
            if (nBits == n) { // n is a power of 2
                val nLo = n.toInt()
                val nHi = (n ushr 32).toInt()
                val hi =
                    if (nLo != 0) { // n <= 2^31
                        nextBits(RandomUtils.fastLog2(nLo)).toLong() and 0xFFFFFFFFL
                    } else if (nHi == 1) { // n == 0x1_0000_0000L
                        nextInt().toLong() and 0xFFFFFFFFL
                    } else {
                        (nextBits(RandomUtils.fastLog2(nHi)).toLong() shl 32) + (nextInt().toLong() and 0xFFFFFFFFL)
                    }
                return from + hi
            } else {
                var bits: Long
                // ushr 1 keeps bits non-negative, so random is in [0, n). Draws from the
                // incomplete last block overflow the loop test and are retried, which keeps every
                // residue equally likely.
                do {
                    bits = nextLong().ushr(1)
                    random = bits % n
                } while (bits - random + (n - 1) < 0)
                return from + random
            }
        } else {
            // The range is wider than half of Long, so each plain draw lands inside it with
            // probability above one half.
            while (true) {
                val rnd = nextLong()
                if (from <= rnd && rnd < until) return rnd
            }
        }
    }

    /**
     * The default instance, delegating to a shared generator.
     */
    companion object Default : Random2(), Serializable {
        private val platformRandom: Random2 = platform.PlatformSupport.implementations.defaultRandom()

        /** Serialized form of [Default]; resolves back to it. */
        private object DefaultHolder : Serializable {
            private const val serialVersionUID: Long = 0L

            // Deserialization resolves to the singleton, so a second Default never exists.
            private fun readResolve(): Any = Default
        }

        override fun nextBits(bitCount: Int): Int = platformRandom.nextBits(bitCount)

        override fun nextInt(): Int = platformRandom.nextInt()

        override fun nextLong(): Long = platformRandom.nextLong()

        override fun nextLongInRange(from: Long, until: Long): Long = platformRandom.nextLongInRange(from, until)

        /**
         * The holder is written instead of any generator state.
         */
        private fun writeReplace(): Any = DefaultHolder
    }
}
