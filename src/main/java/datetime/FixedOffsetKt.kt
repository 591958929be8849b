/*
 * Adapts a fixed UTC offset into a TimeZoneBase time zone.
 */
package datetime

public fun FixedOffsetTimeZone.toTimeZone(): TimeZoneBase = TimeZoneBase(this)
