/*
 * Declares what a key store holder provides: a secret key, a private-key entry and a public key,
 * alias lookup, clearing, key pair deletion, and a key pair generator bounded by a start and end
 * time.
 */
package com.evdedex.infra.controller

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PublicKey
import java.security.UnrecoverableEntryException
import java.util.Calendar
import javax.crypto.SecretKey

interface KeyStoreManager {
    val secretKey: SecretKey
    @get:Throws(
        IOException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableEntryException::class
    )
    /**
     * Reading this property or publicKey can throw the listed key store exceptions, so each access
     * has to handle them.
     */
    val privateKeyEntry: KeyStore.PrivateKeyEntry
    fun initialize()
    @Throws(KeyStoreException::class)
    fun containsAlias2(alias: String): Boolean
    fun clear()
    fun getAlias(): String
    @get:Throws(
        IOException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableEntryException::class
    )
    val publicKey: PublicKey
    fun deleteKeyPair()
    @Throws(
        InvalidAlgorithmParameterException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
    )
    fun createKeyPairGenerator(start: Calendar, end: Calendar): KeyPairGenerator
}
