/*
 * Holds a single fixed ZoneOffset and defines equality, hashing and text purely by that offset.
 */
package datetime

import java.time.ZoneOffset

import kotlinx.datetime.serializers.UtcOffsetSerializer
import kotlinx.serialization.Serializable

@Serializable(with = UtcOffsetSerializer::class)
public class FixedOffsetTimeZone(public val zoneOffset: ZoneOffset) {
    /**
     * Two instances are equal whenever their offsets match, for example both ZoneOffset.UTC.
     */
    override fun equals(other: Any?): Boolean = other is FixedOffsetTimeZone && zoneOffset == other.zoneOffset

    override fun hashCode(): Int = zoneOffset.hashCode()

    override fun toString(): String = zoneOffset.toString()

    companion object {
        private val UTC: FixedOffsetTimeZone = FixedOffsetTimeZone(ZoneOffset.UTC)
    }
}
