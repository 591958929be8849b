// Stand-in for the chat SDK's database encryption (the SDK is proprietary and not on the class path). The stand-in
// SDK keeps no conversation database, so it reports EncryptionVersion.NONE, and with NONE the text stays as it is.
package com.evdedex.infra.controller

import com.evdedex.infra.utils.EncryptionVersion

object DBEncryptionService {
    @JvmStatic
    fun encryptionVersion(): EncryptionVersion = EncryptionVersion.NONE
}

/** Only EncryptionVersion.NONE exists in the stand-in, so the text is returned unchanged. */
fun encrypt(encryptionVersion: EncryptionVersion, text: String): String = when (encryptionVersion) {
    EncryptionVersion.NONE -> text
    else -> throw UnsupportedOperationException("Encryption $encryptionVersion is not available in the stand-in SDK")
}
