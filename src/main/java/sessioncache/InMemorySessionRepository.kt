/*
 * Holds a session and unique ID only in process memory, with no persistence, validity check or
 * enabled flag, so values last only as long as the instance and the last write wins.
 */
package sessioncache

import uk.co.alviro.auth.sessionrepository.Session

internal class InMemorySessionRepository(private val name: String) : SessionRepository {

    private var currentSession: Session? = null

    private var uniqueId: String? = null

    override fun getUniqueID(): String? = uniqueId

    override fun putSession(session: Session) {
        log("$name repo Putting session ${session.describe()}")
        currentSession = session
    }

    override fun putUniqueID(id: String) {
       uniqueId = id
    }

    override fun getSession(): Session? {
        log("$name repo getSessionCalled. Returning session ${currentSession?.describe()}")
        return currentSession
    }

    override fun clearUniqueID() {
        uniqueId = null
    }

    override fun clearSession() {
        currentSession = null
        log("$name repo Clearing session")
    }
}
