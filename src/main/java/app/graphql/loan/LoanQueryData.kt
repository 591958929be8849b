package app.graphql.loan

import app.data.adapters.AccountAdapter
import app.graphql.query2.PersonalLoanQuery
import app.graphql.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Fetches the personal loan identity of the account: account { personalLoan { id token
 * appIdentifier } }. The query has no variables, so every instance describes the same operation.
 */
class LoanQueryData : Query<LoanQueryData.AccountData> {
    override fun adapter(): Adapter<AccountData> = AccountAdapter.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType)
        .selections(PersonalLoanQuery.rootFields)
        .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * The response's account object; AccountAdapter reads it from the "account" key.
     */
    data class AccountData(
        val personalLoan: PersonalLoanData,
    ) : Query.Data

    /**
     * The account's personalLoan, absent when the account has none.
     */
    data class PersonalLoanData(
        val accountIdentity: AccountIdentity?,
    )

    data class AccountIdentity(
        val id: String?,
        val token: String?,
        val appIdentifier: String?,
    )

    companion object {
        /**
         * SHA-256 of OPERATION_DOCUMENT; it has to be replaced whenever that text changes.
         */
        const val OPERATION_ID: String = "49f22c4f0986411831b41c0103a0ace04a2e4b3c659bb417687ea899fca2df38"

        const val OPERATION_DOCUMENT: String =
            "query PersonalLoanQuery { account { personalLoan { id token appIdentifier } } }"

        const val OPERATION_NAME: String = "PersonalLoanQuery"
    }
}
