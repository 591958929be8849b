package datetime

/**
 * A time zone that keeps one fixed offset.
 */
public class TimeZoneBase(public val offset: FixedOffsetTimeZone) : TimeZone(offset.zoneOffset)
