/*
 * Reads and writes RefreshToken as a JSON object with three string keys, none of which may be JSON
 * null. While parsing, a bit mask records whether clientId and clientSecret were supplied. If both
 * were, the primary constructor runs directly; otherwise a constructor that takes the mask fills
 * in defaults for the absent ones. That constructor is looked up reflectively once and cached in
 * constructorRef. toJson writes all three keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [RefreshToken].
 */
class RefreshTokenJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("refreshToken", "clientId", "clientSecret")

    /**
     * One non-null string adapter serves all three keys.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "refreshToken")

    /**
     * Volatile so that a constructor cached by one thread is visible to others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RefreshToken>? = null

    override fun fromJson(reader: JsonReader): RefreshToken {
        reader.beginObject()
        var refreshToken: String? = null
        var clientId: String? = null
        var clientSecret: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any of the three keys fails at once, whereas a missing key
                    // fails or defaults only after the object ends.
                    refreshToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                }
                1 -> {
                    clientId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("clientId", "clientId", reader)
                    // Bit value 2 tracks clientId and bit value 4 tracks clientSecret.
                    mask = mask and 2.inv()
                }
                2 -> {
                    clientSecret = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("clientSecret", "clientSecret", reader)
                    mask = mask and 4.inv()
                }
            }
        }

        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used directly
        if (mask == -7) {
            // Here clientId and clientSecret were both read, so the casts hold; refreshToken has
            // no mask bit and still needs its own check.
            if (refreshToken == null) throw Util.missingProperty("refreshToken", "refreshToken", reader)
            return RefreshToken(refreshToken, clientId as String, clientSecret as String)
        }

        // Bits still set in the mask tell this constructor which parameters to default. For
        // example, with only clientId present the mask is -3, so clientSecret takes its default.
        // The trailing null fills the marker parameter.
        val constructor = constructorRef ?: RefreshToken::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // A missing refreshToken throws on this path as well as on the direct one.
        return constructor.newInstance(
            refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
            clientId, clientSecret, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefreshToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)

        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)

        writer.name("clientSecret")
        stringAdapter.toJson(writer, value_.clientSecret)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("RefreshToken")
            append(')')
        }
    }
}
