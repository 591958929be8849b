/*
 * Reads and writes APIResponse.Success<T> as a JSON object with one key, success, and hands the
 * value to the adapter that Moshi supplies for the actual type argument. Reading requires a
 * non-null success value, and unknown keys are skipped.
 */
package uk.co.alviro.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils
import java.lang.reflect.Type

/**
 * `Success<T>` adapter
 */
class APIResponse_SuccessJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<APIResponse.Success<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")
    private val tNullableAnyAdapter: JsonAdapter<T?>

    init {
        // types holds the resolved type arguments; for Success<String> it is [String], and any
        // other count fails construction with IllegalArgumentException.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
        val tType: Type = types[0]

        this.tNullableAnyAdapter = moshi.adapter(
            tType,
            emptySet<Annotation>(),
            "success"
        )
    }

    override fun fromJson(reader: JsonReader): APIResponse.Success<T> {
        var success: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = this.tNullableAnyAdapter.fromJson(reader)
                    // An explicit null throws here, while a missing key is caught after the object
                    // ends.
                    if (success == null) {
                        throw JsonUtils.unexpectedNull("success", "success", reader)
                    }
                }
            }
        }
        reader.endObject()
        // success can be null at this point only if the key never appeared, so this branch reports
        // a missing property.
        return if (success != null) {
            APIResponse.Success(
                success = success
            )
        } else {
            throw JsonUtils.missingProperty("success", "success", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: APIResponse.Success<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        this.tNullableAnyAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length of the built text: 21 + 19 + 1 characters.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("APIResponse.Success").append(')')
        }
    }
}
