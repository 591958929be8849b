/*
 * Holds the decoded fields of an attestation statement, where only advice may be null.
 */
package uk.co.alviro.creditcard.utils.jailbreak_detection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttestationStatement(
    val nonce: String,
    val timestampMs: Long,
    val apkPackageName: String,
    @Suppress("ArrayInDataClass")
    val apkCertificateDigestSha256: Array<String>,
    val basicIntegrity: Boolean,
    val advice: String?,
    val evaluationType: String
) {
    // Compares the certificate digests by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and objects of other types fail here; equality then needs every field below to
        // match.
        if (javaClass != other?.javaClass) return false

        other as AttestationStatement

        if (nonce != other.nonce) return false
        if (timestampMs != other.timestampMs) return false
        if (apkPackageName != other.apkPackageName) return false
        // The arrays match only when they have the same length and equal digests in the same
        // order.
        if (!apkCertificateDigestSha256.contentEquals(other.apkCertificateDigestSha256)) return false
        if (basicIntegrity != other.basicIntegrity) return false
        if (advice != other.advice) return false
        if (evaluationType != other.evaluationType) return false

        return true
    }
}
