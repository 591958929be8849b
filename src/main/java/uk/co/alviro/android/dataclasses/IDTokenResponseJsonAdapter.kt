/*
 * Maps a JSON object with access_token, expires_in, token_type and id_token members to and from an
 * IDTokenResponse. Three string members share one string adapter, while expires_in uses Moshi's
 * int adapter. All four members must appear with non-null values. Otherwise the adapter behaves
 * like the other response adapters: unknown keys are skipped, duplicates are overwritten, and
 * output follows a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IDTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IDTokenResponse>() {
    /**
     * selectName returns 0 to 3 in the order listed here, and the branch numbers in fromJson rely
     * on that order; keep both in step when adding a name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_in",
            "token_type", "id_token")

    /**
     * This one adapter serves access_token, token_type and id_token alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "access_token")

    /**
     * Int::class.java is the primitive int class, so expires_in must be a JSON number that fits an
     * int; Moshi's reader also accepts a numeric string such as "3600", while 3600.5 or a value
     * beyond Int range fails.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "expires_in")

    override fun fromJson(reader: JsonReader): IDTokenResponse {
        var access_token: String? = null
        // A null local means the member has not been read yet, since explicit JSON nulls throw
        // before assignment.
        var expires_in: Int? = null
        var token_type: String? = null
        var id_token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> access_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("access_token", "access_token",
                        reader)
                1 -> expires_in = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires_in", "expires_in",
                        reader)
                2 -> token_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token_type", "token_type",
                        reader)
                3 -> id_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id_token", "id_token",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The members are checked in turn after the object closes, so the first missing one in
        // this order, starting with access_token, is the one reported.
        return IDTokenResponse(
                access_token = access_token ?: throw Util.missingProperty("access_token", "access_token", reader),
                expires_in = expires_in ?: throw Util.missingProperty("expires_in", "expires_in", reader),
                token_type = token_type ?: throw Util.missingProperty("token_type", "token_type", reader),
                id_token = id_token ?: throw Util.missingProperty("id_token", "id_token", reader)
        )
    }

    /**
     * Output always uses these four names in this fixed order, whatever order the input had.
     */
    override fun toJson(writer: JsonWriter, response: IDTokenResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, response.access_token)
        writer.name("expires_in")
        intAdapter.toJson(writer, response.expires_in)
        writer.name("token_type")
        stringAdapter.toJson(writer, response.token_type)
        writer.name("id_token")
        stringAdapter.toJson(writer, response.id_token)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "IDTokenResponse" + ")"
    }
}
