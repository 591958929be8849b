/*
 * Implements SessionManager over five session stores: two in-memory stores and three
 * EncryptedSessionRepository stores built from the Context and switched on or off at construction.
 * Each interface method reads, writes or clears exactly one of these stores, so the method bodies
 * alone fix which store backs which call. The store held in keyStore starts enabled only when
 * biometricsEnabled is true, and setLoggedIn can toggle it later. migrateTokenRepository copies a
 * session and unique ID between any two stores picked by TokenRepoType.
 */
package uk.co.alviro.auth

import android.content.Context
import sessioncache.EncryptedSessionRepository
import sessioncache.InMemorySessionRepository
import sessioncache.SessionRepository
import sessioncache.ToggleableSessionRepository
import uk.co.alviro.auth.sessionrepository.Session

class TokenRepository(
    private val context: Context,
    private val biometricsEnabled: Boolean
) : SessionManager {

    private val firstLoginStore = InMemorySessionRepository("FirstStepLogin")
    private val secondLoginStore = InMemorySessionRepository("SecondStepLogin")

    private val firstKeyStoreName = "FirstStepKeyStore"
    private val firstKeyStoreSessionKey = "FirstStepSessionKey"
    private val firstKeyStorePrefsName = "PrefsFirstStepSessionKeyStore"
    private val keyStoreName = "KeyStore"
    private val refreshTokenName = "RefreshToken"
    private val sessionKeyName = "SessionKey"
    private val prefsName = "PREFS_NAME"

    /**
     * This store is always created enabled, whatever biometricsEnabled says.
     */
    private val firstKeyStore = createStore(
        firstKeyStoreName,
        firstKeyStoreSessionKey,
        firstKeyStorePrefsName,
        true
    )
    /**
     * keyStore and refreshStore share both the session key name and the prefs name, so only the
     * repo name tells them apart.
     */
    private val keyStore = createStore(
        keyStoreName,
        sessionKeyName,
        prefsName,
        biometricsEnabled
    )

    private val refreshStore = createStore(
        refreshTokenName,
        sessionKeyName,
        prefsName,
        true
    )

    /**
     * The when is exhaustive over the enum, so adding a TokenRepoType entry without a branch here
     * fails to compile.
     */
    private fun repoFor(type: TokenRepoType): SessionRepository = when (type) {
        TokenRepoType.FIRST_LOGIN -> firstLoginStore
        TokenRepoType.FIRST_KEYSTORE -> firstKeyStore
        TokenRepoType.SECOND_LOGIN -> secondLoginStore
        TokenRepoType.SECOND_KEYSTORE -> keyStore
        TokenRepoType.REFRESH -> refreshStore
    }

    /**
     * Called from property initializers, which works because context is a constructor property and
     * is set before any of them run.
     */
    private fun createStore(
        repoName: String,
        sessionKeyName: String,
        prefsName: String,
        enabled:Boolean
    ): ToggleableSessionRepository {
        return EncryptedSessionRepository(
            repoName,
            sessionKeyName,
            prefsName,
            context
        ).apply { setEnabled(enabled) }
    }

    /**
     * The authenticator gets the two in-memory login stores and refreshStore, never keyStore or
     * firstKeyStore.
     */
    override fun createAuthenticator(refreshClient: RefreshClient): TokenAuthenticator = TokenAuthenticator(
        firstLoginStore,
        secondLoginStore,
        refreshStore,
        refreshClient
    )

    override fun getSession(): Session? = keyStore.getSession()

    /**
     * getRefreshToken reads back the ID stored here, while getToken reads a different store.
     */
    override fun setToken(uniqueID: String) {
        secondLoginStore.putUniqueID(uniqueID)
    }

    override fun getStoredSession(): Session? = firstLoginStore.getSession()

    override fun saveSession(session: Session) {
        keyStore.putSession(session)
    }

    override fun setLoggedIn(enabled: Boolean) {
        keyStore.setEnabled(enabled)
    }

    override fun replaceSession(session: Session) {
        firstKeyStore.putSession(session)
    }

    /**
     * Within this class, keyStore receives a unique ID only through migrateTokenRepository, for
     * example from SECOND_LOGIN to SECOND_KEYSTORE.
     */
    override fun getToken(): String? = keyStore.getUniqueID()

    override fun storeSession(session: Session) {
        secondLoginStore.putSession(session)
    }

    override fun migrateTokenRepository(
        sourceRepo: TokenRepoType,
        targetRepo: TokenRepoType
    ) {
        // When the source has no session, the target keeps its existing session, unlike its unique
        // ID, which is cleared.
        val srcRepo = repoFor(sourceRepo)
        val trgtRepo = repoFor(targetRepo)

        // Copy session and unique ID; the target's ID is cleared when the source has none
        srcRepo.getSession()?.let { trgtRepo.putSession(it) }
        srcRepo.getUniqueID()?.also { trgtRepo.putUniqueID(it) } ?: trgtRepo.clearUniqueID()
    }

    override fun clearSessions() {
        firstKeyStore.clearSession()
    }

    override fun getRefreshToken(): String? = secondLoginStore.getUniqueID()

    override fun persistSession(session: Session) {
        firstLoginStore.putSession(session)
    }

    override fun logout() {
        secondLoginStore.clearSession()
    }

    override fun getActiveSession(): Session? = secondLoginStore.getSession()

    override fun clearSession() = keyStore.clearSession()

    override fun reset() = firstLoginStore.clearSession()

    override fun getLatestSession(): Session? = firstKeyStore.getSession()

    companion object {
        enum class TokenRepoType {
            FIRST_LOGIN, FIRST_KEYSTORE, SECOND_LOGIN, SECOND_KEYSTORE, REFRESH
        }
    }
}
