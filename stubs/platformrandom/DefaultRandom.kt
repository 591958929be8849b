// Stand-in for the Kotlin standard library's ThreadLocalRandom-backed Random (renamed package platformrandom; the
// stdlib keeps it internal under another name), which random/SdkAwareRandomProvider.kt hands out.
package platformrandom

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

/**
 * A Random backed by the calling thread's ThreadLocalRandom, so it can be shared across threads
 * without contention.
 */
class DefaultRandom : Random() {
    private val current: ThreadLocalRandom
        get() = ThreadLocalRandom.current()

    override fun nextBits(bitCount: Int): Int =
        if (bitCount == 0) 0 else current.nextInt() ushr (32 - bitCount)

    override fun nextInt(): Int = current.nextInt()

    override fun nextInt(until: Int): Int = current.nextInt(until)

    override fun nextInt(from: Int, until: Int): Int = current.nextInt(from, until)

    override fun nextLong(): Long = current.nextLong()

    override fun nextLong(until: Long): Long = current.nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = current.nextLong(from, until)

    override fun nextBoolean(): Boolean = current.nextBoolean()

    override fun nextDouble(): Double = current.nextDouble()

    override fun nextDouble(until: Double): Double = current.nextDouble(until)

    override fun nextDouble(from: Double, until: Double): Double = current.nextDouble(from, until)

    override fun nextFloat(): Float = current.nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { current.nextBytes(it) }
}
