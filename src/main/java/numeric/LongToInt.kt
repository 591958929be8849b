/*
 * Converts a Long to an Int by keeping its low 32 bits; for example, 4294967297 becomes 1.
 */
package numeric

object LongToInt {
	@JvmStatic
	fun toInt(number: Long): Int {
		return number.toInt()
	}
}
