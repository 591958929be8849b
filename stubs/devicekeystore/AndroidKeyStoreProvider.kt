// Stand-in for the device's Android Keystore (the JVM host that runs the app has none): a security provider named
// "AndroidKeyStore" that keeps generated keys in memory by alias. It offers what the app's session cipher and
// fingerprint key use: the key store (read, list, delete) and AES key generation from a KeyGenParameterSpec.
// The host installs it before the app starts (AndroidKeyStoreProvider.install()). Not the device's code.
package devicekeystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Registers a KeyStore and an AES KeyGenerator that share one process-wide map of keys by alias:
 * generating a key stores it under the spec's alias, and the key store reads, lists and deletes
 * from that map, so nothing outlives the process.
 */
class AndroidKeyStoreProvider : Provider("AndroidKeyStore", "1.0", "In-memory stand-in for the Android Keystore") {
    init {
        putService(Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name, null, null))
        putService(Service(this, "KeyGenerator", "AES", AesKeys::class.java.name, null, null))
    }


    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException("encoded key entries")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("certificate entries")
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) = Unit
    }

    class AesKeys : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom?) = throw IllegalStateException("a KeyGenParameterSpec is needed")
        override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec ?: throw IllegalArgumentException("not a KeyGenParameterSpec")
            random?.let { this.random = it }
        }

        override fun engineGenerateKey(): SecretKey {
            val spec = spec ?: throw IllegalStateException("not initialised")
            val size = if (spec.keySize > 0) spec.keySize else 256
            // Unlike Android Keystore keys, this key holds its raw bytes, so getEncoded returns
            // them, and the spec's purposes, block modes and user-authentication settings are not
            // enforced.
            val key = SecretKeySpec(ByteArray(size / 8).also(random::nextBytes), "AES")
            keys[spec.keystoreAlias] = key
            return key
        }
    }

    companion object {
        private val keys = ConcurrentHashMap<String, Key>()

        fun install() {
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}
