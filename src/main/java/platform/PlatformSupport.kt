package platform

import app.random.DefaultRandom
import app.random.Random2

/**
 * What this platform supplies to [Random2.Default].
 */
object PlatformSupport {
    val implementations = Implementations()

    class Implementations {
        fun defaultRandom(): Random2 = DefaultRandom()
    }
}
