/*
 * Keeps strings in private SharedPreferences files chosen by storeName, encrypted with a cipher
 * that KeystoreCipherHelper provides under one fixed key alias. Each logical key is stored as two
 * entries: Secure_<key> holds the first element of the encrypted pair and IV_<key> the second, and
 * writing, reading and removing all use this naming. put either encrypts a value or removes it,
 * and get decrypts. Failures inside the try blocks end as null, as false or as nothing, rather
 * than as an exception.
 */
package uk.co.alviro.auth

import android.content.Context
import android.content.SharedPreferences
import javax.crypto.Cipher
import sessioncache.KeystoreCipherHelper

class DataSaver private constructor(private val context: Context) {
    private val keyAlias = "GenericSecureKey"

    /**
     * The constructor is private, so instances come only through this companion, which is handed
     * the constructor reference.
     */
    companion object : SingletonHolder<DataSaver, Context>(::DataSaver) {
    }


    /**
     * Returns the stored (encrypted string, iv) pair if either key exists
     */
    fun getEncryptedPair(storeName: String, stringKey: String, ivKey: String): Pair<String, String>? {
        InitializationGuard.checkInitialized()
        return try {
            val preferences = preferences(storeName)
            // Returns null only when both keys are absent; if just one exists, its missing half
            // comes back as an empty string, and any exception also gives null.
            if (!preferences.contains(stringKey) && !preferences.contains(ivKey)) {
                null
            } else {
                Pair(preferences.getString(stringKey, null) ?: "", preferences.getString(ivKey, null) ?: "")
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Synchronized on this instance; the lock is reentrant, so synchronized callers can call this
     * method while already holding it.
     */
    @Synchronized
    private fun preferences(storeName: String): SharedPreferences {
        InitializationGuard.checkInitialized()
        return context.getSharedPreferences(storeName, Context.MODE_PRIVATE)
    }

    fun clear(storeName: String) {
        // apply() updates the in-memory preferences at once and writes to disk later, without
        // reporting whether the write failed.
        preferences(storeName).edit().clear().apply()
    }

    /**
     * Removes a pair from shared preference if it exists
     */
    fun removeEncryptedPair(storeName: String, stringKey: String, ivKey: String) {
        InitializationGuard.checkInitialized()
        try {
            val preferences = preferences(storeName)
            if (!preferences.contains(stringKey) && !preferences.contains(ivKey)) {
                return
            } else {
                val editor = preferences.edit()
                editor.remove(stringKey)
                editor.remove(ivKey)
                editor.apply()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Encrypts and stores the string, or removes the entry when it is null
     */
    @Synchronized fun put(storeName: String, keyName: String, s: String?) {
        InitializationGuard.checkInitialized()
        // A null string deletes both encrypted entries and the plain key; the Boolean from
        // encryptAndStore is not passed back to the caller.
        if (s != null) {
            encryptAndStore(storeName, keyName, s)
        } else {
            remove(storeName, keyName)
        }
    }

    /**
     * Removes the encrypted pair and the plain key
     */
    fun remove(storeName: String, keyName: String) {
        InitializationGuard.checkInitialized()
        // For example, keyName token removes Secure_token, IV_token and token itself.
        removeSecure(storeName, keyName)
        val editor = preferences(storeName).edit()
        editor.remove(keyName)
        editor.apply()
    }

    /**
     * Gets and decrypts a string from shared preferences
     */
    @Synchronized operator fun get(storeName: String, keyName: String): String? {
        InitializationGuard.checkInitialized()
        return decrypt(storeName, keyName)
    }

    /**
     * Removes the encrypted string pair
     */
    fun removeSecure(storeName: String, keyName: String) = removeEncryptedPair(storeName, "Secure_$keyName", "IV_$keyName")

    /**
     * Encrypt and stores the string pair in shared preferences
     */
    @Synchronized fun encryptAndStore(storeName: String, keyName: String, token: String): Boolean {
        try {
            InitializationGuard.checkInitialized()
            // A null cipher returns false before anything is written, as does an exception thrown
            // before savePair.
            val finalCipher: Cipher = KeystoreCipherHelper.getOrCreateCipher(keyAlias, forceRegenerateKey = false) ?: return false
            val wrappedKeyInBase64Pair = KeystoreCipherHelper.encrypt(finalCipher, token, true)
            savePair(storeName, wrappedKeyInBase64Pair, "Secure_$keyName", "IV_$keyName")
            return true
        } catch (e: Exception) {
            return false
        }
    }

    fun savePair(storeName: String, encryptedStringPair: Pair<String, String>, stringKey: String, ivKey: String) {
        try {
            InitializationGuard.checkInitialized()
            val editor = preferences(storeName).edit()
            editor.putString(stringKey, encryptedStringPair.first)
            editor.putString(ivKey, encryptedStringPair.second)
            editor.apply()
        } catch (e: Exception) {

        }
    }

    /**
     * Decrypts the string pair from shared preference and returns the clear text value
     */
    @Synchronized fun decrypt(storeName: String, keyName: String): String? {
        InitializationGuard.checkInitialized()
        val stringKey = "Secure_$keyName"
        val ivKey = "IV_$keyName"
        return try {
            val pair = getEncryptedPair(storeName, stringKey, ivKey) ?: return null
            val finalCipher = KeystoreCipherHelper.getOrCreateCipher(keyAlias, forceRegenerateKey = false)
            // A missing pair, a null cipher or an exception all give null, so callers cannot tell
            // a missing value from a failed decryption.
            finalCipher?.let { KeystoreCipherHelper.decrypt(keyAlias, it, pair, true) }
        } catch (e: Exception) {
            null
        }
    }
}
