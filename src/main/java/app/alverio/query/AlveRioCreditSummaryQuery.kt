/*
 * Apollo GraphQL query with no variables that fetches the account's credit summary: latest flag,
 * current and previous score, report date and score reason codes. The Query members return the
 * fixed id, document and name from the companion object. The response is parsed through the
 * adapter into a Data tree of Account, AlveRio, CreditSummary and ScoreReasonCode, where every
 * level below account may be null.
 */
package app.alverio.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.adapters.AccountAdapter
import selections.CreditSummarySelections
import app.graphql.schema3.QueryType
import datetime.ExpiryDate

class AlveRioCreditSummaryQuery() : Query<AlveRioCreditSummaryQuery.Data> {
    companion object {
        const val OPERATION_ID: String =
            "2c3f78a18344bdfe4f9adc497b643429f2498bce1263d70d791b634e83fc3b30"
        val OPERATION_DOCUMENT: String
            get() = "query AlveRioCreditSummaryQuery { account { alveRio { creditSummary { isLatest creditScore lastCreditScore reportDate scoreReasonCodes { code positive message } } } } }"
        const val OPERATION_NAME: String = "AlveRioCreditSummaryQuery"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The document declares no variables, so nothing is written here.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = AccountAdapter.obj()

    /**
     * The root "data" field of QueryType carries the compiled selection tree used to normalise the
     * response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    ).selections(CreditSummarySelections.accountFields)
        .build()

    /**
     * The query holds no state, so any two instances are equal, and hashCode uses the class hash
     * to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other::class == AlveRioCreditSummaryQuery::class

    override fun hashCode(): Int = AlveRioCreditSummaryQuery::class.hashCode()

    data class Data(
        val account: Account,
    ) : Query.Data

    data class Account(
        val alveRio: AlveRio?,
    )

    data class AlveRio(
        val creditSummary: CreditSummary?,
    )

    /**
     * Every field is nullable, and both the reason-code list and each entry in it can be null
     * independently.
     */
    data class CreditSummary(
        val latest: Boolean?,
        val creditScore: Int?,
        val lastCreditScore: Int?,
        val reportDate: ExpiryDate?,
        val scoreReasonCodes: List<ScoreReasonCode?>?,
    )

    data class ScoreReasonCode(
        val code: String?,
        val positive: Boolean?,
        val message: String?,
    )
}
