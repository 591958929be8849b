/*
 * Holds a javax.crypto Cipher plus the transformation, mode, key and optional parameter spec used
 * to set it up, and offers one-shot processing or stream wrappers over it. init must run before
 * any other method, because it creates the Cipher and initializes it with the mode and key, adding
 * the spec when one was given. Calling init again reuses the same Cipher and re-initializes it.
 */
package com.evdedex.infra.controller

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Wraps a [Cipher] created and initialized for the given transformation, mode and key.
 */
open class CipherWrapper(private val transformation: String, private val opmode: Int, private val key: Key?) {
    private var params: AlgorithmParameterSpec? = null
    /**
     * This stays unset until init runs, and any read before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cipher: Cipher

    open fun createDecryptingStream(encryptedKey: String): CipherInputStream {
        // The string is decoded with Base64.DEFAULT, and malformed input makes decode throw
        // IllegalArgumentException.
        val bytes = Base64.decode(encryptedKey, Base64.DEFAULT)
        return CipherInputStream(ByteArrayInputStream(bytes), cipher)
    }
    open fun createEncryptingStream(byteArrayOutputStream: ByteArrayOutputStream): CipherOutputStream {
        return CipherOutputStream(byteArrayOutputStream, cipher)
    }
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    open fun process(data: ByteArray?): ByteArray {
        // doFinal finishes the operation and returns the cipher to its state after init, so it can
        // be called again with the same key.
        return cipher.doFinal(data)
    }
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    open fun init(): CipherWrapper {
        // Only the first init creates the Cipher, and later calls re-initialize the existing one.
        if (!::cipher.isInitialized) {
            cipher = Cipher.getInstance(transformation)
        }
        if (params != null) {
            cipher.init(opmode, key, params)
        } else {
            cipher.init(opmode, key)
        }
        return this
    }
    constructor(
        transformation: String,
        opmode: Int,
        key: Key?,
        params: AlgorithmParameterSpec?
    ) : this(transformation, opmode, key) {
        this.params = params
    }

    /**
     * Reads the IV from the cipher as set by its most recent init.
     */
    open fun getIv(): ByteArray {
        return cipher.iv
    }
}
