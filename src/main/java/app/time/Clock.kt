package app.time

/** Source of the current time in milliseconds. */
interface Clock {

    /**
     * Callers receive milliseconds; implementations must keep that unit, as SystemClock does.
     */
    fun now(): Long
}
