/*
 * Adds an on/off switch to a session repository.
 */
package sessioncache

interface ToggleableSessionRepository : SessionRepository {
    fun setEnabled(enabled: Boolean)
}
