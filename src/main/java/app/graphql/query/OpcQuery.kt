/*
 * Describes a GraphQL query with no variables that reads the account's androidOPC record for the
 * Apollo runtime: an opc value, the last four digits and a user address. The runtime sends
 * document(), decodes the response through AccountOpcAdapter into the nested Data, Account, Opc,
 * AndroidOPC and UserAddress classes, and uses the rootField() selections. The query text, the
 * selections and the adapter describe the shape separately and must be kept in step.
 */
package app.graphql.query

import app.graphql.adapter.AccountOpcAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.schema2.QueryType
import app.graphql.query3.AccountOpcQuery as AccountOpcSelections

/**
 * Query to fetch the OPC
 */
class OpcQuery : Query<OpcQuery.Data> {

    override fun adapter(): Adapter<Data> = AccountOpcAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This query has no variables
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(AccountOpcSelections.accountSelections)
        .build()

    /**
     * Every instance is equal because the query has no variables.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == OpcQuery::class

    override fun hashCode(): Int = OpcQuery::class.hashCode()

    override fun document() = QueryDocument.queryText
    override fun name() = "OpcQuery"
    override fun id() = "8183dd5a519cfa29966b40ff56aad46075bddd2b5c9363e47f022f529975db2a"

    companion object QueryDocument {
        val queryText: String get() =
            "query OpcQuery { account { opc { androidOPC { opc lastFourDigits userAddress { address1 address2 countryCode locality administrativeArea name phoneNumber postalCode } } } } }"
    }

    /**
     * Only account is non-null. opc, androidOPC and userAddress may each be null, so reads must go
     * through a chain of safe calls.
     */
    data class Account(
        val opc: Opc?,
    )

    data class AndroidOPC(
        val opc: String?,
        val lastFourDigits: String?,
        val userAddress: UserAddress?,
    )

    data class Data(
        val account: Account,
    ) : Query.Data

    data class Opc(
        val androidOPC: AndroidOPC?,
    )

    /**
     * Every address field is nullable, so a partial address can be represented.
     */
    data class UserAddress(
        val address1: String?,
        val address2: String?,
        val countryCode: String?,
        val locality: String?,
        val administrativeArea: String?,
        val name: String?,
        val phoneNumber: String?,
        val postalCode: String?,
    )
}
