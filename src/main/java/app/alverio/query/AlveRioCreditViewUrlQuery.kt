/*
 * Apollo GraphQL query that takes a required page string and fetches alveRio's creditViewUrl under
 * account. CreditViewUrlQueryVariablesAdapter writes the variables, and
 * CreditViewUrlQueryDataAdapter parses the response into Data, Account and AlveRio. Because it is
 * a data class, equality and hash come from page, so two queries for the same page compare equal.
 */
package app.alverio.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.adapters.CreditViewUrlQueryDataAdapter
import app.adapters.CreditViewUrlQueryVariablesAdapter
import selections.AccountCoachPageSelections
import app.graphql.schema3.QueryType

data class AlveRioCreditViewUrlQuery(
    val page: String,
) : Query<AlveRioCreditViewUrlQuery.Data> {
    companion object {
        const val OPERATION_ID: String =
            "fcbadfecb399c98d225533477c6e61814ab0b886414f2c7e7a5fe4513d98a8c4"
        val OPERATION_DOCUMENT: String
            get() = "query AlveRioCreditViewUrlQuery(\$page: String!) { account { alveRio(page: \$page) { creditViewUrl } } }"
        const val OPERATION_NAME: String = "AlveRioCreditViewUrlQuery"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes page as $page, which the document declares as String!, so the non-null Kotlin
        // type matches.
        CreditViewUrlQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = CreditViewUrlQueryDataAdapter.obj()

    /**
     * Compiled selection tree under the root "data" field of QueryType.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    ).selections(AccountCoachPageSelections.accountFields)
    .build()

    data class Data(
        val account: Account,
    ) : Query.Data

    /**
     * alveRio can be null, and then there is no URL at all.
     */
    data class Account(
        val alveRio: AlveRio?,
    )

    /**
     * creditViewUrl may be null even when alveRio is present.
     */
    data class AlveRio(
        val creditViewUrl: String?,
    )
}
