/*
 * Decodes and encodes GetObleZaQuery.CustomerServiceAddress, made of four required strings, for
 * the customerServiceAddress field that ObleZaAdapter reads. Reading matches each name against
 * RESPONSE_NAMES, keeps its value in a local and builds the object once the loop ends. Writing
 * emits the four fields in a fixed order.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.json.JsonWriter
import app.creditcard.query.GetObleZaQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.StringAdapter

object AddressAdapter : Adapter<GetObleZaQuery.CustomerServiceAddress> {
    /**
     * The position of each name picks its branch in fromJson, so this list and the when branches
     * must change together.
     */
    private val RESPONSE_NAMES = listOf("line1", "line2", "city", "postCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetObleZaQuery.CustomerServiceAddress {
        var _line1: String? = null
        var _line2: String? = null
        var _city: String? = null
        var _postCode: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _line1 = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _line2 = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _city = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _postCode = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Each !! throws NullPointerException if its field was never read; for example, a response
        // with line1, city and postCode but no line2 fails here.
        return GetObleZaQuery.CustomerServiceAddress(
            line1 = _line1!!,
            line2 = _line2!!,
            city = _city!!,
            postCode = _postCode!!
        )
    }

    /**
     * Writes the fields in the order of RESPONSE_NAMES and opens no object itself, because
     * ObleZaAdapter wraps this adapter with obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetObleZaQuery.CustomerServiceAddress) {
        writer.name("line1")
        StringAdapter.toJson(writer, customScalarAdapters, value.line1)
        writer.name("line2")
        StringAdapter.toJson(writer, customScalarAdapters, value.line2)
        writer.name("city")
        StringAdapter.toJson(writer, customScalarAdapters, value.city)
        writer.name("postCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.postCode)
    }
}
