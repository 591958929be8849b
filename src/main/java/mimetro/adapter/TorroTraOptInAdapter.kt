/*
 * Maps the torroTraOptIn result to TorroTraOptInData, whose value is an object or null. nullable()
 * handles the JSON null, and obj() puts braces around the fields that OptedInAdapter writes. A
 * full value therefore looks like "torroTraOptIn": {"optedIn": true}. As in the other adapters,
 * toJson expects the caller to have opened the enclosing object already.
 */
package mimetro.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import syrebex.graphql.TorroTraOptInQuery.TorroTraOptInData
import syrebex.graphql.TorroTraOptInQuery.OptedInData

object TorroTraOptInAdapter : Adapter<TorroTraOptInData> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TorroTraOptInData,
    ) {
        writer.name("torroTraOptIn")
        // A null torroTraOptIn is written as a JSON null, not as an empty object.
        OptedInAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.torroTraOptIn)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TorroTraOptInData {
        var _torroTraOptIn: OptedInData? = null
        while (true) {
            // Index 0 means "torroTraOptIn"; any other result ends the loop, so a missing
            // field leaves the value null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _torroTraOptIn = OptedInAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TorroTraOptInData(
                torroTraOptIn = _torroTraOptIn,
        )
    }

    private val RESPONSE_NAMES = listOf("torroTraOptIn")
}
