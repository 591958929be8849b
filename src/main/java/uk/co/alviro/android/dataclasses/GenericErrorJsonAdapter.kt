/*
 * Maps a GenericError to and from JSON with the keys "errorCode", "type", "message" and "data".
 * "type" and "message" are required non-null strings. "errorCode" and "data" may be null. An int
 * mask records whether "data" was present. When it was, the primary constructor is called
 * directly. When it was not, a Kotlin defaults constructor is looked up reflectively, cached, and
 * given the mask so that GenericError's own default for data applies.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

class GenericErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenericError>() {

    /**
     * The capacity 34 is 21 characters for "GeneratedJsonAdapter(", 12 for "GenericError" and 1
     * for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("GenericError")
        append(')')
    }

    /**
     * Holds the defaults constructor once it has been looked up. The field is volatile, so other
     * threads see the cached value after the first read that needed it.
     */
    @Volatile
    private var constructorRef: Constructor<GenericError>? = null

    private val options = JsonReader.Options.of("errorCode", "type", "message", "data")

    private val nullableErrorCodesAdapter = moshi.adapter<GenericError.ErrorCodes?>(GenericError.ErrorCodes::class.java, emptySet(), "errorCode")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")

    private val nullableErrorResponseDataAdapter = moshi.adapter<ErrorResponseData?>(ErrorResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): GenericError {
        reader.beginObject()

        // Bit 3 is cleared once "data" is read; otherwise the constructor's default for data is used
        var mask = -1
        var errorCode_: GenericError.ErrorCodes? = null
        var type_: String? = null
        var message_: String? = null
        var data_: ErrorResponseData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null or absent errorCode is accepted as is, with no exception.
                0 -> errorCode_ = nullableErrorCodesAdapter.fromJson(reader)
                1 -> {
                    type_ = stringAdapter.fromJson(reader)
                    type_
                        ?: throw JsonUtils.unexpectedNull("type", "type", reader)
                }

                2 -> {
                    message_ = stringAdapter.fromJson(reader)
                    message_
                        ?: throw JsonUtils.unexpectedNull("message", "message", reader)
                }

                3 -> {
                    // An explicit JSON null still clears the bit, so an explicit null overrides
                    // the default while an absent key keeps the default.
                    data_ = nullableErrorResponseDataAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 3 cleared is -9. Only a "data" key yields this value, and every argument is
        // then known.
        if (mask == -9) {
            return GenericError(
                errorCode = errorCode_,
                type = type_
                    ?: throw JsonUtils.missingProperty("type", "type", reader),
                message = message_
                    ?: throw JsonUtils.missingProperty("message", "message", reader),
                data = data_
            )
        }
        // The parameter types are the four properties followed by an Int mask and a marker type,
        // the shape of the Kotlin constructor that applies defaults for masked parameters.
        val localConstructor: Constructor<GenericError> = this.constructorRef
            ?: GenericError::class.java.getDeclaredConstructor(
                GenericError.ErrorCodes::class.java,
                String::class.java,
                String::class.java,
                ErrorResponseData::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Here the mask is still -1, so bit 3 is set and the data_ passed in is replaced by the
        // default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            errorCode_,
            type_
                ?: throw JsonUtils.missingProperty("type", "type", reader),
            message_
                ?: throw JsonUtils.missingProperty("message", "message", reader),
            data_,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, e: GenericError?) {
        // A null GenericError cannot be written unless the adapter is wrapped with nullSafe().
        e ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("errorCode")
        nullableErrorCodesAdapter.toJson(writer, e.errorCode)
        writer.name("type")
        stringAdapter.toJson(writer, e.type)
        writer.name("message")
        stringAdapter.toJson(writer, e.message)
        writer.name("data")
        // "data" is always written, as null when absent, so reading the output back takes the
        // primary-constructor path.
        nullableErrorResponseDataAdapter.toJson(writer, e.data)
        writer.endObject()
    }
}
