/*
 * Converts APIResponse to and from a JSON object with Moshi, using one key per constructor
 * property. The nested adapters are looked up once, when this adapter is built, and both
 * directions reuse them. Reading fills local variables and records in a bitmask which keys
 * appeared. It then builds the object through the plain constructor if every key appeared, or
 * otherwise through Kotlin's defaults constructor, so that absent keys take their declared
 * defaults.
 */
package uk.co.alviro.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils
import java.lang.reflect.Constructor
import okhttp3.Headers
import okhttp3.HttpUrl

class APIResponseJsonAdapter(moshi: Moshi) : JsonAdapter<APIResponse>() {
    /**
     * Order matters here: selectName returns the index in this list, and each index matches one
     * branch in fromJson and one bit of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "body",
        "isSuccessful",
        "error",
        "requestUrl",
        "data",
        "headers"
    )

    /**
     * Every lookup runs during construction, so a Moshi instance that cannot supply one of these
     * types fails when this adapter is created rather than on its first use.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet<Annotation>(),
        "code"
    )

    /**
     * Shared by body and error, which are both nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "body"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet<Annotation>(),
        "isSuccessful"
    )

    private val nullableHttpUrlAdapter: JsonAdapter<HttpUrl?> = moshi.adapter(
        HttpUrl::class.java,
        emptySet<Annotation>(),
        "requestUrl"
    )

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java,
        emptySet<Annotation>(),
        "data"
    )

    private val nullableHeadersAdapter: JsonAdapter<Headers?> = moshi.adapter(
        Headers::class.java,
        emptySet<Annotation>(),
        "headers"
    )

    /**
     * Caches the reflected defaults constructor; if two threads race here, the lookup only runs
     * twice, and both find the same constructor.
     */
    @Volatile private var constructorRef: Constructor<APIResponse>? = null

    override fun fromJson(reader: JsonReader): APIResponse {
        var code: Int? = 0
        var body: String? = null
        var isSuccessful: Boolean? = false
        var error: String? = null
        var requestUrl: HttpUrl? = null
        var data: Any? = null
        var headers: Headers? = null
        // Each cleared bit marks a property that was present in the JSON
        var localMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a key seen twice is
            // read twice, so its last value wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = this.intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected for the non-null code, while a missing key
                    // is left to take its default.
                    if (code == null) {
                        throw JsonUtils.unexpectedNull("code", "code", reader)
                    }
                    localMask = localMask and 0x00000001.inv()
                }
                1 -> {
                    body = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0x00000002.inv()
                }
                2 -> {
                    isSuccessful = this.booleanAdapter.fromJson(reader)
                    if (isSuccessful == null) {
                        throw JsonUtils.unexpectedNull("isSuccessful", "isSuccessful", reader)
                    }
                    localMask = localMask and 0x00000004.inv()
                }
                3 -> {
                    error = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0x00000008.inv()
                }
                4 -> {
                    requestUrl = this.nullableHttpUrlAdapter.fromJson(reader)
                    localMask = localMask and 0x00000010.inv()
                }
                5 -> {
                    data = this.nullableAnyAdapter.fromJson(reader)
                    localMask = localMask and 0x00000020.inv()
                }
                6 -> {
                    headers = this.nullableHeadersAdapter.fromJson(reader)
                    localMask = localMask and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 6 of -1 leaves -128, so this branch runs only when all seven keys
        // appeared; with only code and body present, the mask is -1 with bits 0 and 1 cleared,
        // which is -4, and the else branch runs.
        return if (localMask == -128) {
            APIResponse(
                code = code!!,
                body = body,
                isSuccessful = isSuccessful!!,
                error = error,
                requestUrl = requestUrl,
                data = data,
                headers = headers
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Kotlin's defaults constructor takes the seven properties, then an int whose set
                // bits pick the parameters to default, then a marker that is passed as null.
                localConstructor = APIResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    HttpUrl::class.java,
                    Any::class.java,
                    Headers::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ) .also { constructorRef = it }
            }
            // For absent keys the locals still hold their initial values, but the set bits in
            // localMask make the constructor use the declared defaults instead.
            localConstructor.newInstance(
                code,
                body,
                isSuccessful,
                error,
                requestUrl,
                data,
                headers,
                localMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: APIResponse?) {
        // A null value is refused; the adapter must be wrapped with nullSafe() to write a JSON
        // null for the whole object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All seven keys are written in declared order, and the nullable adapters handle null
        // fields.
        writer.name("code")
        this.intAdapter.toJson(writer, value_.code)
        writer.name("body")
        this.nullableStringAdapter.toJson(writer, value_.body)
        writer.name("isSuccessful")
        this.booleanAdapter.toJson(writer, value_.isSuccessful)
        writer.name("error")
        this.nullableStringAdapter.toJson(writer, value_.error)
        writer.name("requestUrl")
        this.nullableHttpUrlAdapter.toJson(writer, value_.requestUrl)
        writer.name("data")
        this.nullableAnyAdapter.toJson(writer, value_.data)
        writer.name("headers")
        this.nullableHeadersAdapter.toJson(writer, value_.headers)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length of the built text: 21 + 11 + 1 characters.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("APIResponse").append(')')
        }
    }
}
