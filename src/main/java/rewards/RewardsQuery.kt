/*
 * Defines the Apollo query that fetches the account's total and cycle-to-date cashback points,
 * with no variables. The response is parsed through AccountAdapter wrapped as an object adapter.
 * The root field takes its selections from AccountFields.
 */
package rewards

import accountquery2.AccountFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import app.points.AccountAdapter
import app.schema.QueryType

class RewardsQuery : Query<RewardsQuery.Data> {
    data class Data(val account: Account) : Query.Data

    data class Account(
        val totalCashBackPoints: Int,
        val cycleToDatePoints: Int
    )


    override fun id(): String {
        return "7c80ac6de23acbd05fe0e160d105af81d486a739cad5dd22b17443b54efb2f59"
    }

    override fun name(): String {
        return "Rewards"
    }

    override fun document(): String {
        return document
    }

    /**
     * obj() wraps the adapter so the response is read as a JSON object.
     */
    override fun adapter(): Adapter<Data> {
        return AccountAdapter.obj()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The query takes no variables
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryType.type)
            .selections(AccountFields.accountFields)
            .build()
    }

    
    /**
     * Because the query has no variables, every instance describes the same request, so any two
     * RewardsQuery objects are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == javaClass
    }

    
    /**
     * All instances share the class hash, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return RewardsQuery::class.hashCode()
    }

    companion object {
        val document: String = "query Rewards { account { totalCashBackPoints cycleToDatePoints } }"
    }
}
