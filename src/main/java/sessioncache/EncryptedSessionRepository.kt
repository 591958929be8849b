/*
 * Keeps one session and one unique ID for a named store, caching each in memory and persisting it
 * encrypted through DataSaver under prefsName. A session is turned into JSON with Moshi, encrypted
 * with an AES keystore key held under sessionKey, and saved as a Base64 ciphertext and IV pair;
 * reading reverses that path and drops a session that fails isValid. Session writes are refused
 * while the repository is disabled, which it is until setEnabled(true) is called, and disabling
 * wipes the stored session and its key. The unique ID uses DataSaver's own encryption and ignores
 * the enabled flag. Every method is @Synchronized on the instance, so the caches and stored prefs
 * change together.
 */
package sessioncache

import android.content.Context
import com.squareup.moshi.Moshi
import javax.crypto.Cipher
import uk.co.alviro.auth.DataSaver
import uk.co.alviro.auth.sessionrepository.Session

internal class EncryptedSessionRepository(
    private val name: String,
    private val sessionKey: String,
    private val prefsName: String,
    private val context: Context
) : ToggleableSessionRepository {

    /**
     * Starts false, so putSession only clears stored data until setEnabled(true) is called.
     */
    private var enabled: Boolean = false
    /**
     * Null means either not yet loaded from storage or cleared.
     */
    private var cachedUniqueId: String? = null
    /**
     * Once set, getSession returns it without touching storage or checking isValid.
     */
    private var currentSession: Session? = null
    /**
     * The session ciphertext and its IV are saved as a pair under the first two keys; the unique
     * ID is saved under the third.
     */
    private val encryptedSessionKeyPref = "ENCRYPTED_SESSION_KEY_NEW"
    private val ivKeyPref = "INITIALIZATION_VECTOR_KEY_NEW"
    private val uniqueIdKeyPref = "ENCRYPTED_UNIQUE_ID_KEY"

    /**
     * Built once at construction without forcing a new key, so it is null when no usable key
     * exists yet; only decryptSession uses it, and decrypt re-initialises it for decryption.
     */
    private var cipher: Cipher? = KeystoreCipherHelper.getOrCreateCipher(sessionKey, false)

    @Synchronized
    private fun decryptSession(encryptedSessionPair: Pair<String, String>): Session? {
        // The cipher is missing, decryption throws, or JSON parsing throws: each wipes the key and
        // the stored pair, so a broken record is not read again.
        val cipher = cipher
        if (cipher == null) {
            log("Unable to retrieve cipher from keystore")
            clearStoredKeys()
            return null
        }

        val decryptedSessionString: String?
        val session = try {
            // A null from decrypt returns null without wiping anything.
            decryptedSessionString = KeystoreCipherHelper.decrypt(sessionKey,
                cipher,
                encryptedSessionPair) ?: return null

            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(Session::class.java)

            jsonAdapter.fromJson(decryptedSessionString)
        } catch (e: Exception) {
            log("DecryptSession threw exception " + e.message)
            clearStoredKeys()
            return null
        }

        // A parsed session that is null or fails isValid is discarded, but the stored pair is
        // kept.
        return session.takeIf {
            it?.isValid() == true
        }
    }

    @Synchronized
    private fun encryptSession(session: Session) {
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(Session::class.java)

        val decryptedSessionString = jsonAdapter.toJson(session)
        // Forcing a new key means each save encrypts under a fresh key and IV, and the pair stored
        // next replaces the previous one.
        val cipher = KeystoreCipherHelper.getOrCreateCipher(sessionKey, true)
        // If no cipher can be obtained, the session is kept only in memory.
        if (cipher != null) {
            storeEncryptedSession(cipher, decryptedSessionString)
        }
    }

    @Synchronized
    private fun clearStoredKeys() {
        // Deletes the keystore key before removing the ciphertext and IV pair; the unique ID stays
        // stored.
        KeystoreCipherHelper.deleteKey(sessionKey)
        DataSaver.getInstance(context).removeEncryptedPair(prefsName, encryptedSessionKeyPref, ivKeyPref)
    }

    @Synchronized
    override fun getUniqueID(): String? {
        log("$name repo getUniqueID called...")

        // A stored ID is read only on a cache miss and then cached; a missing stored ID returns
        // null and is not cached.
        cachedUniqueId?.let { return it }

        val uniqueId = DataSaver.getInstance(context).decrypt(
            prefsName,
            uniqueIdKeyPref
        ) ?: return null

        log("$name repo getUniqueID Called. Returning UniqueID $uniqueId")
        cachedUniqueId = uniqueId
        return uniqueId
    }

    @Synchronized
    override fun putSession(session: Session) {
        if (!enabled) {
            log("$name Repo is disabled not storing session : " + session.describe())
            // While disabled, the new session is not stored and any existing one is also cleared.
            clearSession()
        } else {
            log("$name repo putting session " + session.describe())
            // The cache is set before encrypting, so the session can be read from memory even when
            // persisting is skipped.
            currentSession = session
            encryptSession(session)
            log("$name repo did finish putting session...")
        }
    }

    @Synchronized
    override fun putUniqueID(id: String) {
        log("$name repo putting uniqueID $id")
        cachedUniqueId = id
        // Stored whether or not the repository is enabled.
        DataSaver.getInstance(context).encryptAndStore(prefsName, uniqueIdKeyPref, id)
        log("$name repo did finish putting unique ID...")
    }

    @Synchronized
    override fun getSession(): Session? {
        log("$name repo getSessionCalled...")

        currentSession?.let { return it }

        val encryptedPair = DataSaver.getInstance(context).getEncryptedPair(
            prefsName,
            encryptedSessionKeyPref,
            ivKeyPref
        ) ?: return null

        // If decryptSession fails, the cache stays null, so later calls read storage again.
        val session = decryptSession(encryptedPair)
        currentSession = session

        log("$name repo getSessionCalled. Returning session " + session?.describe())

        return currentSession
    }

    @Synchronized
    override fun clearUniqueID() {
        cachedUniqueId = null
        DataSaver.getInstance(context).removeSecure(prefsName, uniqueIdKeyPref)
    }

    @Synchronized
    override fun clearSession() {
        log("$name repo Clearing session")
        currentSession = null
        clearStoredKeys()
    }

    @Synchronized
    override fun setEnabled(enabled: Boolean) {
        // Clearing happens before the flag changes; enabling neither restores nor reads stored
        // data.
        if (!enabled) {
            clearSession()
        }
        this.enabled = enabled
    }

    /**
     * Expects a cipher initialised for encryption, as getOrCreateCipher returns; the Base64
     * ciphertext and IV are saved together under the two session pref keys.
     */
    @Synchronized
    fun storeEncryptedSession(cipher: Cipher, string: String) {
        val encryptedPair = KeystoreCipherHelper.encrypt(cipher, string)
        DataSaver.getInstance(context).savePair(prefsName, encryptedPair, encryptedSessionKeyPref,
            ivKeyPref)
    }
}
