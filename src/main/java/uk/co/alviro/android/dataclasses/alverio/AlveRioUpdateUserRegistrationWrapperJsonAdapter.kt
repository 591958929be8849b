/*
 * Reads and writes AlveRioUpdateUserRegistrationWrapper, whose status and data are both required.
 * data is typed Any, so anyAdapter returns whatever Moshi's Object adapter builds from the JSON
 * value (map, list, string, number or boolean), and on writing it picks an adapter from the
 * value's runtime type. A JSON null for either key fails at once through unexpectedNull. A missing
 * key fails only after endObject, through missingProperty.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class AlveRioUpdateUserRegistrationWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlveRioUpdateUserRegistrationWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "data")

    override fun toString(): String =
            "GeneratedJsonAdapter(${"AlveRioUpdateUserRegistrationWrapper"})"

    override fun fromJson(reader: JsonReader): AlveRioUpdateUserRegistrationWrapper {
        var status: String? = null
        // Named data_, so error reports give "data_" as the property and "data" as the JSON key.
        var data_: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw
                        JsonUtils.unexpectedNull("status", "status", reader)

                1 -> data_ = anyAdapter.fromJson(reader) ?: throw
                        JsonUtils.unexpectedNull("data_", "data", reader)

                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"status":"ok"} arrives here with status set and data_ still null, so
        // missingProperty is thrown for data.
        return AlveRioUpdateUserRegistrationWrapper(
                status = status ?: throw JsonUtils.missingProperty("status", "status", reader),
                data = data_ ?: throw JsonUtils.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlveRioUpdateUserRegistrationWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        anyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
