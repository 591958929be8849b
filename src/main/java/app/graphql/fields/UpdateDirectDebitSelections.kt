/*
 * Declares the selection set for the updateDirectDebit field. It passes the operation's input
 * variable through as its input argument and reads back a single non-null status.
 */
package app.graphql.fields

import app.graphql.schema4.UpdateDirectDebitResponseType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import uk.co.alviro.creditcard.graphql.directdebit.type.DirectDebitStatusKey
import com.apollographql.apollo3.api.notNull

object UpdateDirectDebitSelections {

    private val statusFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("status", DirectDebitStatusKey.type.notNull()).build()
    )

    /**
     * CompiledVariable("input") refers to the operation variable by name, so the variables the
     * operation writes must contain a key named input for this argument to resolve.
     */
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "updateDirectDebit",
            UpdateDirectDebitResponseType.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder("input", CompiledVariable("input"))
                        .build()
                )
            )
            .selections(statusFields)
            .build()
    )
}
