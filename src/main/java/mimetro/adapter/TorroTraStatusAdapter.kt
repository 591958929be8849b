/*
 * Translates the torroTraStatus field to and from TorroTraStatusData. AccountAdapter reaches this
 * adapter through obj(), which wraps these fields in braces, so the nested shape is "account":
 * {"torroTraStatus": ...}. The state value goes through TorroTraStatusStateAdapter wrapped in
 * nullable(), so a null status is written and read as JSON null.
 */
package mimetro.adapter

import app.graphql.adapters2.TorroTraStatusStateAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import syrebex.graphql.AccountTorroTraQuery.TorroTraStatusData
import uk.co.alviro.creditcard.graphql.syrebex.type.TorroTraStatusState

object TorroTraStatusAdapter : Adapter<TorroTraStatusData> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TorroTraStatusData,
    ) {
        writer.name("torroTraStatus")
        TorroTraStatusStateAdapter.nullable().toJson(writer, customScalarAdapters, value.torroTraStatus)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TorroTraStatusData {
        var _torroTraStatus: TorroTraStatusState? = null
        while (true) {
            // Index 0 matches "torroTraStatus". Any other result stops the loop. A missing
            // field and a JSON null both leave the status null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _torroTraStatus = TorroTraStatusStateAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TorroTraStatusData(
                torroTraStatus = _torroTraStatus,
        )
    }

    /**
     * This single entry is what makes index 0 mean torroTraStatus in fromJson. Adding a field
     * means adding both its name here and a matching branch there.
     */
    private val RESPONSE_NAMES = listOf("torroTraStatus")
}
