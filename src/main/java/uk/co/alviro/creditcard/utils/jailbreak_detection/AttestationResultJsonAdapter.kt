/*
 * Reads and writes AttestationResult JSON with Moshi, handing each property to a nested adapter.
 * fromJson walks the object once and records in a bit mask which properties arrived. When both
 * properties arrived, it builds the object directly. When either is absent, it falls back to the
 * Kotlin default-argument constructor, which it finds by reflection once and caches for later
 * calls. toJson writes both keys on every call.
 */
package uk.co.alviro.creditcard.utils.jailbreak_detection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils
import java.lang.reflect.Constructor

class AttestationResultJsonAdapter(moshi: Moshi) : JsonAdapter<AttestationResult>() {
    /**
     * Holds the cached reflective constructor. It is volatile so that a value stored by one thread
     * is seen by others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AttestationResult>? = null

    /**
     * Name order fixes the indices selectName returns: 0 for result, 1 for verifyOnline and -1 for
     * any other key.
     */
    private val ro: JsonReader.Options = JsonReader.Options.of(
        "result",
        "verifyOnline"
    )
    private val res: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "result"
    )

    private val boo: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "verifyOnline"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(AttestationResult)"
    }

    override fun fromJson(reader: JsonReader): AttestationResult {
        var resultValue: String? = null
        var verifyOnline: Boolean = false
        // Starts with all bits set. Bit 0 is cleared when result is read and bit 1 when
        // verifyOnline is read, so -1 means neither was seen; a repeated key overwrites the
        // earlier value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(ro)) {
                -1 -> {
                    // Unknown keys are skipped together with their values rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    resultValue = res.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    // An explicit null for verifyOnline is an error, unlike result, which accepts
                    // null.
                    verifyOnline = boo.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("verifyOnline", "verifyOnline", reader)
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()
        // Both bits cleared gives -1 and ~1 and ~2 = -4, so every property was present and no
        // default is needed.
        if (mask == -4) {
            return AttestationResult(
                resultValue,
                verifyOnline
            )
        }
        // Some properties were absent: the synthetic constructor fills in their defaults from the mask
        val localConstructor: Constructor<AttestationResult> = this.constructorRef
            ?: AttestationResult::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults. With only
        // result present, mask is -2 and bit 1 is still set, so verifyOnline becomes its default
        // false whatever value was passed.
        return localConstructor.newInstance(resultValue, verifyOnline, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AttestationResult?) {
        // A null value is not written as JSON null here, so callers must wrap the adapter to allow
        // it.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        res.toJson(writer, value.result)
        writer.name("verifyOnline")
        boo.toJson(writer, value.verifyOnline)
        writer.endObject()
    }
}
