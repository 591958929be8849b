/*
 * Reads and writes the account part of a query result, whose "account" field holds a nested object
 * filled by TorroTraStatusAdapter. obj() wraps that object in braces. This adapter writes only its
 * own name and value, so whoever calls toJson must open and close the enclosing object.
 */
package mimetro.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import syrebex.graphql.AccountTorroTraQuery.AccountData
import syrebex.graphql.AccountTorroTraQuery.TorroTraStatusData

object AccountAdapter : Adapter<AccountData> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AccountData,
    ) {
        writer.name("account")
        TorroTraStatusAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountData {
        var _account: TorroTraStatusData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _account = TorroTraStatusAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the response has no "account" field, _account stays null and the !! throws a
        // NullPointerException.
        return AccountData(
                account = _account!!,
        )
    }

    private val RESPONSE_NAMES = listOf("account")
}
