/*
 * Converts the optedIn part of the opt-in query result between JSON and OptedInData, which holds
 * one nullable Boolean. fromJson keeps reading names until selectName stops matching, then builds
 * the result from what it found.
 */
package mimetro.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import syrebex.graphql.TorroTraOptInQuery.OptedInData

object OptedInAdapter : Adapter<OptedInData> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OptedInData,
    ) {
        // Only the field pair is written; OptedInAdapter.obj() in TorroTraOptInAdapter adds
        // the braces.
        writer.name("optedIn")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.optedIn)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptedInData {
        // Stays null when the field is absent, so a missing field and a JSON null give the same
        // result.
        var _optedIn: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _optedIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OptedInData(
                optedIn = _optedIn,
        )
    }

    /**
     * selectName returns a position in this list, so 0 means "optedIn"; reordering the list
     * changes the branches.
     */
    private val RESPONSE_NAMES = listOf("optedIn")
}
