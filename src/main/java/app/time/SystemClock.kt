/*
 * Implements Clock with the wall-clock time in milliseconds since the Unix epoch.
 */
package app.time

class SystemClock : Clock {
    override fun now(): Long = System.currentTimeMillis()
}
