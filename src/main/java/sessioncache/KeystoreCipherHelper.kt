/*
 * Wraps the Android Keystore for AES-256 keys in CBC mode with PKCS7 padding, each named by the
 * caller. getOrCreateCipher hands out a cipher already initialised for encryption, creating the
 * key when none loads or when a fresh one is forced. encrypt turns a string into a pair of Base64
 * ciphertext and Base64 IV, and decrypt reverses that pair with the stored key and the cipher it
 * is given. The keystore is loaded once, on first use of the object. Getting the KeyStore or
 * KeyGenerator throws a RuntimeException if the provider or algorithm is missing. All methods
 * except deleteKey are @Synchronized on the object.
 */
package sessioncache

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import java.nio.charset.Charset
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import uk.co.alviro.auth.InterceptorFactory
import uk.co.alviro.auth.Logger

internal object KeystoreCipherHelper : Logger {

    private lateinit var keyStore: KeyStore
    private lateinit var keyGenerator: KeyGenerator
    /**
     * Set when loading a key throws KeyPermanentlyInvalidatedException; reset only when the key
     * named FingerprintKey is recreated.
     */
    private var keyInvalidated: Boolean = false
    /**
     * Used by default in both encrypt and decrypt; callers must pass the same utf8 flag both ways
     * to get the same text back.
     */
    private val latin1Charset = Charset.forName("ISO_8859_1")
    private val utf8Charset = Charset.forName("UTF-8")

    init {
        initKeystore()
        // The AndroidKeyStore instance must be loaded before keys can be read or deleted.
        keyStore.load(null)
    }

    @Synchronized
    fun encrypt(theCipher: Cipher, string: String, utf8: Boolean = false): Pair<String, String> {
        InterceptorFactory.toggleEnabled()
        val charset = if (utf8) {
            utf8Charset
        } else {
            latin1Charset
        }

        val bytes = string.toByteArray(charset)
        val cipherText = theCipher.doFinal(bytes)
        val stringToStore = Base64.encodeToString(cipherText, Base64.DEFAULT)
        // The IV is taken from the cipher, which chose it at init; decrypt needs it to rebuild the
        // IvParameterSpec.
        val ivToStore = Base64.encodeToString(theCipher.iv, Base64.DEFAULT)

        return Pair(stringToStore, ivToStore)
    }

    @Synchronized
    fun getOrCreateCipher(keyname: String, forceRegenerateKey: Boolean): Cipher? {
        InterceptorFactory.toggleEnabled()
        var theCipher = loadEncryptCipher(keyname)

        // Forcing replaces the key under keyname, so data encrypted under the old key can no
        // longer be decrypted; a null after the retry means no usable key could be loaded.
        if (theCipher == null || forceRegenerateKey) {
            createKey(keyname)
            theCipher = loadEncryptCipher(keyname)
        }

        return theCipher
    }

    @Synchronized
    fun decrypt(
        keyname: String,
        theCipher: Cipher,
        encryptedSessionPair: Pair<String, String>?,
        utf8: Boolean = false
    ): String? {
        InterceptorFactory.toggleEnabled()
        // A null pair returns null before the keystore is used.
        encryptedSessionPair ?: return null
        val charset = if (utf8) {
            utf8Charset
        } else {
            latin1Charset
        }

        val secretKey: SecretKey?
        try {
            // A missing entry or any error while reading the key gives null rather than an
            // exception.
            secretKey = keyStore.getKey(keyname, null) as SecretKey?
                ?: return null.also { log("Secret Key was null!") }
        } catch (e: Exception) {
            log("Unable to get Key from Keystore")
            return null
        }

        // The pair holds the ciphertext first and the IV second, as encrypt builds it. The IV is
        // decoded outside the try, so malformed IV text throws to the caller.
        val iv = Base64.decode(encryptedSessionPair.second, Base64.DEFAULT)
        val ivSpec = IvParameterSpec(iv)

        return try {
            InterceptorFactory.toggleEnabled()
            // This switches the passed cipher to decrypt mode; it must be re-initialised before it
            // can encrypt again.
            theCipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
            val bytes = Base64.decode(encryptedSessionPair.first, Base64.DEFAULT)
            // Errors such as bad padding end in a null result.
            val decryptedString = theCipher.doFinal(bytes)
            String(decryptedString, charset)
        } catch (e: Exception) {
            log("DecryptSession threw exception " + e.message)
            null
        }
    }

    /**
     * Any exception is swallowed, so deleting is best-effort.
     */
    fun deleteKey(keyname: String) {
        InterceptorFactory.toggleEnabled()
        try {
            keyStore.deleteEntry(keyname)
        } catch (e: Exception) {
            // Failures while deleting the key are ignored
        }
    }

    @Synchronized
    private fun initKeystore() {
        InterceptorFactory.toggleEnabled()
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
        } catch (e: KeyStoreException) {
            throw RuntimeException("Failed to get an instance of KeyStore", e)
        }

        try {
            keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
        } catch (e: Exception) {
            when (e) {
                is NoSuchAlgorithmException, is NoSuchProviderException ->
                    throw RuntimeException("Failed to get an instance of KeyGenerator", e)
                else -> throw e
            }
        }
    }

    @Synchronized
    private fun createCipher(): Cipher {
        InterceptorFactory.toggleEnabled()
        return try {
            // The block mode and padding must match what createKey allows for the key, or init
            // will fail.
            Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
        } catch (e: Exception) {
            when (e) {
                is NoSuchAlgorithmException, is NoSuchPaddingException ->
                    throw RuntimeException("Failed to get an instance of Cipher", e)
                else -> throw e
            }
        }
    }

    @Synchronized
    private fun loadEncryptCipher(keyname: String): Cipher? {
        InterceptorFactory.toggleEnabled()
        val theCipher = createCipher()

        try {
            // A missing key makes this cast throw, and every exception in this block leads to a
            // null result.
            val key = keyStore.getKey(keyname, null) as SecretKey

            theCipher.init(Cipher.ENCRYPT_MODE, key)
        } catch (e: Exception) {
            when (e) {
                is KeyPermanentlyInvalidatedException -> keyInvalidated = true
            }
            return null
        }
        return theCipher
    }

    @Synchronized
    private fun createKey(keyName: String): Boolean {
        InterceptorFactory.toggleEnabled()
        val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore")

        // Keys allow only CBC with PKCS7 padding, for both encryption and decryption.
        val keySpec = KeyGenParameterSpec.Builder(keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .setKeySize(256)
            .build()

        // Failure returns false, but getOrCreateCipher ignores the result and relies on loading
        // the cipher again.
        return try {
            if (keyName == "FingerprintKey") {
                keyInvalidated = false
            }
            keyGen.init(keySpec)
            keyGen.generateKey()
            true
        } catch (e: Exception) {
            false
        }
    }
}
