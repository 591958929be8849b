package app.auth

import analytics.AnalyticsLogger
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricManager
import app.webview.WebViewEventListener
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants

/**
 * A class which utilises the Android Keystore to generate an AES cipher key that requires user authentication. A
 * KeyPermanentlyInvalidatedException is caught when the key can no longer be used, and the key is then deleted.
 *
 * This can therefore be used to check if the key has been invalidated.
 */
class FingerprintKeyManager(private val logger: WebViewEventListener, private val analytics: AnalyticsLogger) {

    /**
     * Assigned during construction; if getInstance failed there, the field stays unset and reading
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var keyStore: KeyStore
    private lateinit var keyGenerator: KeyGenerator
    private lateinit var defaultCipher: Cipher

    private val keyStoreProvider = "AndroidKeyStore"
    private val keyName = "fingerprintKey"

    init {
        initialize()
    }

    private fun initialize() {
        initKeyStores()
        initDefaultCipher()
    }

    /*
     * Initializes the cipher for encryption with the named key, creating the key first if it is missing.
     * Returns false if the cipher could not be initialized.
     */
    private fun initCipher(cipher: Cipher, keyName: String): Boolean {
        try {
            // An Android Keystore KeyStore must be loaded before aliases or keys can be read.
            keyStore.load(null)
            // A missing key is created here, so its absence alone never counts as invalidation.
            if (!keyStore.containsAlias(keyName)) {
                createKey()
            }

            val key = keyStore.getKey(keyName, null)
            cipher.init(Cipher.ENCRYPT_MODE, key as SecretKey)
            return true

        } catch (e: KeyPermanentlyInvalidatedException) {
            try {
                // Deleting the alias makes the next call create a fresh key, so an invalidation is
                // reported only once.
                keyStore.deleteEntry(keyName)
                return false
            } catch (e: KeyStoreException) {
                e.printStackTrace()
                return false
            }
        } catch (e: Exception) {
            analytics.logToConsole(AnalyticConstants.LogType.INFO, "Error Initializing Cipher : ${e.localizedMessage}")
            return false
        }
    }

    /*
     * Initializes the default AES/CBC/PKCS7Padding cipher.
     */
    private fun initDefaultCipher() {
        try {
            defaultCipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        } catch (e: Exception) {
            analytics.logToConsole(AnalyticConstants.LogType.INFO, "Failed to get an instance of Cipher : ${e.localizedMessage}")
        }
    }

    /*
     * Initializes both KeyStore and KeyGenerator for creating and storing the keys.
     */
    private fun initKeyStores() {
        try {
            keyStore = KeyStore.getInstance(keyStoreProvider)
        } catch (e: KeyStoreException) {
            analytics.logToConsole(AnalyticConstants.LogType.INFO, "Failed to get an instance of KeyStore : ${e.localizedMessage}")
        }
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStoreProvider)
        } catch (e: Exception) {
            analytics.logToConsole(AnalyticConstants.LogType.INFO, "Failed to get an instance of KeyGenerator : ${e.localizedMessage}")
        }
    }


    /* Returns true if the default cipher could not be initialized with the key, for example because the key has been
     * permanently invalidated.
     */
    fun isKeyInvalidated(): Boolean {
        // True for any initialisation failure, not only invalidation. On false, defaultCipher is
        // left ready to encrypt with the stored key.
        return !initCipher(defaultCipher, keyName)
    }

    /* Checks to see if strong biometric auth is available on the device.
     */
    fun isFingerprintAvailable(context: Context): Boolean {
        return try {
            val biometricManager = BiometricManager.from(context)
            // Only strong biometrics count; weak biometrics or a device credential give false.
            val canAuthenticate = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS
        } catch (e: Exception) {
            logger.onThrowableLogged(e)
            false
        }
    }

    /*
     * Generates a new key under the key name for encryption and decryption.
     * The key uses CBC block mode with PKCS7 padding and requires user authentication.
     */
    fun createKey() {
        try {
            keyStore.load(null)
            keyGenerator.init(
                KeyGenParameterSpec.Builder(
                    keyName,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                ).run {
                    setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    // No validity duration is set, so every use of the key needs a fresh
                    // authentication.
                    setUserAuthenticationRequired(true)
                    build()
                }
            )
            keyGenerator.generateKey()
        } catch (e: Exception) {
            analytics.logException(e, "Error Creating the Key : ${e.localizedMessage}")
        }
    }

    /*
     * Returns the default cipher.
     */
    fun getDefaultCipher(): Cipher {
        // This cipher is initialised for encryption only after isKeyInvalidated has returned
        // false.
        return defaultCipher
    }
}
