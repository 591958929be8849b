// Stand-in for part of kotlinx-datetime (renamed package datetime, beside the app's copies of the library's other
// classes; the served kotlinx-datetime holds it under its own names).
package datetime

/**
 * A time zone that keeps one fixed offset.
 */
public class TimeZoneBase(offset: FixedOffsetTimeZone) : TimeZone(offset.zoneOffset)
