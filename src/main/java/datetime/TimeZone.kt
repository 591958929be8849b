/*
 * Wraps a ZoneId as an open time-zone type whose equality, hash and text follow that ZoneId.
 */
package datetime

import java.time.ZoneId
import java.time.ZoneOffset

import kotlinx.datetime.serializers.TimeZoneSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TimeZoneSerializer::class)
public open class TimeZone(public val zoneId: ZoneId) {
    override fun equals(other: Any?): Boolean = this === other || other is TimeZone && zoneId == other.zoneId

    override fun hashCode(): Int = zoneId.hashCode()

    override fun toString(): String = zoneId.toString()

    public companion object {
        // Typed as TimeZoneBase and built from the zero fixed offset through toTimeZone, not from
        // a region ZoneId.
        public val UTC: TimeZoneBase = FixedOffsetTimeZone(ZoneOffset.UTC).toTimeZone()
    }
}
