/*
 * Builds CipherWrapper objects that are ready for use by calling init before returning them, so
 * callers never get a wrapper whose cipher is unset. If setup fails, the checked exceptions
 * declared here propagate from Cipher.getInstance or Cipher.init.
 */
package com.evdedex.infra.controller

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.NoSuchPaddingException

open class CipherWrapperFactory {
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    open fun create(transformation: String, opmode: Int, key: Key?): CipherWrapper {
        return CipherWrapper(transformation, opmode, key).init()
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    /**
     * Passing null params gives the same result as create.
     */
    open fun createWithParams(
        transformation: String,
        opmode: Int,
        key: Key?,
        params: AlgorithmParameterSpec?
    ): CipherWrapper {
        return CipherWrapper(transformation, opmode, key, params).init()
    }
}
