package syrebex.graphql

import app.graphql.schema2.QueryType
import app.graphql.variables.AccountTorroTraVariables
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import mimetro.adapter.AccountAdapter
import uk.co.alviro.creditcard.graphql.syrebex.type.TorroTraStatusState

/**
 * Fetches the account's interest relief status. The query has no variables, so every instance
 * describes the same operation.
 */
class AccountTorroTraQuery : Query<AccountTorroTraQuery.AccountData> {
    override fun adapter(): Adapter<AccountData> = AccountAdapter.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(AccountTorroTraVariables.accountVariables)
        .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    data class AccountData(
        val account: TorroTraStatusData,
    ) : Query.Data

    /**
     * torroTraStatus is null when the server sends no status for the account.
     */
    data class TorroTraStatusData(
        val torroTraStatus: TorroTraStatusState?,
    )

    companion object {
        /**
         * SHA-256 of OPERATION_DOCUMENT; it has to be replaced whenever that text changes.
         */
        const val OPERATION_ID: String = "67ced842f739017e8bcb4a690231b60084fe5fa008b539a0fb8c24d75aeaf064"

        const val OPERATION_DOCUMENT: String = "query AccountTorroTraQuery { account { torroTraStatus } }"

        const val OPERATION_NAME: String = "AccountTorroTraQuery"
    }
}
