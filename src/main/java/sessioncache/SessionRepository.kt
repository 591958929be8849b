/*
 * Contract for holding one current session and one unique ID, each with get, put and clear; get
 * returns null when nothing is held.
 */
package sessioncache

import uk.co.alviro.auth.Logger
import uk.co.alviro.auth.sessionrepository.Session

interface SessionRepository : Logger {
    fun getSession(): Session?

    fun putSession(session: Session)

    fun getUniqueID(): String?

    fun putUniqueID(id: String)

    fun clearUniqueID()

    fun clearSession()
}
