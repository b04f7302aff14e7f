package app.random

import java.util.Random

/**
 * A random generator that takes its `java.util.Random` from [randomStorage].
 */
public class DefaultRandom : BaseRandom() {
    /**
     * This holds no Random directly; every getRandom() call asks this storage.
     */
    private val randomStorage = RandomStorage()

    /**
     * Returns `java.util.Random` instance.
     */
    public override fun getRandom(): Random = randomStorage.get()
}
