/*
 * Defines the session and token operations the auth layer exposes. These cover reading active,
 * stored or latest sessions, storing, replacing and clearing them, and logout. It also builds a
 * TokenAuthenticator from a RefreshClient and moves stored tokens between repository types.
 */
package uk.co.alviro.auth

import uk.co.alviro.auth.TokenRepository.Companion.TokenRepoType
import uk.co.alviro.auth.sessionrepository.Session

interface SessionManager {
    fun getSession(): Session?
    fun getActiveSession(): Session?
    fun getLatestSession(): Session?
    fun getStoredSession(): Session?

    fun getToken(): String?
    fun getRefreshToken(): String?

    fun setToken(token: String)
    fun setLoggedIn(isLoggedIn : Boolean)
    fun createAuthenticator(refreshClient: RefreshClient): TokenAuthenticator

    fun storeSession(session: Session)
    fun replaceSession(session: Session)
    fun saveSession(session: Session)
    fun persistSession(session: Session)

    fun clearSession()
    fun clearSessions()
    fun reset()

    fun logout()

    fun migrateTokenRepository(
        fromRepoType: TokenRepoType,
        toRepoType: TokenRepoType,
    )

}
