/*
 * Extension form that hands the instant-to-local conversion to InstantConversions.
 */
package datetime

public fun DateTime.toLocalDateTime(timeZone: TimeZone): DateTime2 {
    return InstantConversions.toLocalDateTime(this, timeZone)
}
