/*
 * Reads and writes AttestationStatement JSON with Moshi, using one nested adapter per value type.
 * fromJson collects each key into a nullable local and builds the statement only after the whole
 * object is consumed, so absent required keys are detected at the end. Required keys reject an
 * explicit null as soon as they are read, while advice may be null or missing. toJson writes all
 * seven keys in a fixed order.
 */
package uk.co.alviro.creditcard.utils.jailbreak_detection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtils

class AttestationStatementJsonAdapter(moshi: Moshi) : JsonAdapter<AttestationStatement>() {
    /**
     * Position in this list is the index selectName returns, so the when branches below depend on
     * this order.
     */
    private val ro: JsonReader.Options = JsonReader.Options.of(
        "nonce",
        "timestampMs",
        "apkPackageName",
        "apkCertificateDigestSha256",
        "basicIntegrity",
        "advice",
        "evaluationType"
    )

    /**
     * One String adapter serves nonce, apkPackageName and evaluationType, all of which are
     * non-null strings.
     */
    private val str: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "nonce"
    )

    private val lon: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "timestampMs"
    )

    /**
     * Reads a JSON array of strings into the digest array.
     */
    private val aos: JsonAdapter<Array<String>> = moshi.adapter(
        Types.arrayOf(String::class.java),
        emptySet(),
        "apkCertificateDigestSha256"
    )

    private val boo: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "basicIntegrity"
    )

    /**
     * A separate nullable String adapter, used only for advice.
     */
    private val res: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "advice"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(AttestationStatement)"
    }

    override fun fromJson(reader: JsonReader): AttestationStatement {
        // Locals start as null so that a key never seen can be told apart from one that was read;
        // a repeated key overwrites the earlier value.
        var nonceValue: String? = null
        var timeStampMsValue: Long? = null
        var apkPackageValue: String? = null
        var apkCertDigestValue: Array<String>? = null
        var basicIntValue: Boolean? = null
        var adviseValue: String? = null
        var evaluateValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(ro)) {
                -1 -> {
                    // Keys outside the list are skipped together with their values, without error.
                    reader.skipName()
                    reader.skipValue()
                }

                // A nonce that is present but null fails at once with unexpectedNull, naming the
                // property; the other required branches do the same.
                0 -> nonceValue = str.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("nonce", "nonce", reader)

                1 -> timeStampMsValue = lon.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("timestampMs", "timestampMs", reader)

                2 -> apkPackageValue = str.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("apkPackageName", "apkPackageName", reader)

                3 -> apkCertDigestValue = aos.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("apkCertificateDigestSha256", "apkCertificateDigestSha256", reader)

                4 -> basicIntValue = boo.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("basicIntegrity", "basicIntegrity", reader)

                // There is no null check, so advice stays null when the key is missing or holds
                // null.
                5 -> adviseValue = res.fromJson(reader)

                6 -> evaluateValue = str.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("evaluationType", "evaluationType", reader)
            }
        }

        reader.endObject()
        // Any required value still null here was never present, so missingProperty is thrown. For
        // example, an object lacking only evaluationType fails even if every other key is valid.
        return AttestationStatement(
            nonceValue ?: throw JsonUtils.missingProperty("nonce", "nonce", reader),
            timeStampMsValue ?: throw JsonUtils.missingProperty("timestampMs", "timestampMs", reader),
            apkPackageValue ?: throw JsonUtils.missingProperty("apkPackageName", "apkPackageName", reader),
            apkCertDigestValue ?: throw JsonUtils.missingProperty("apkCertificateDigestSha256", "apkCertificateDigestSha256", reader),
            basicIntValue ?: throw JsonUtils.missingProperty("basicIntegrity", "basicIntegrity", reader),
            adviseValue,
            evaluateValue ?: throw JsonUtils.missingProperty("evaluationType", "evaluationType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AttestationStatement?) {
        // Writing a null statement throws instead of emitting JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("nonce")
        str.toJson(writer, value.nonce)
        writer.name("timestampMs")
        lon.toJson(writer, value.timestampMs)
        writer.name("apkPackageName")
        str.toJson(writer, value.apkPackageName)
        writer.name("apkCertificateDigestSha256")
        aos.toJson(writer, value.apkCertificateDigestSha256)
        writer.name("basicIntegrity")
        boo.toJson(writer, value.basicIntegrity)
        // The advice key is always written, and its value goes through the nullable adapter.
        writer.name("advice")
        res.toJson(writer, value.advice)
        writer.name("evaluationType")
        str.toJson(writer, value.evaluationType)
        writer.endObject()
    }
}
