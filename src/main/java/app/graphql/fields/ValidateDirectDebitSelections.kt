/*
 * Declares the selection set for the validateDirectDebit field. It forwards the operation's input
 * variable as its argument and reads one non-null Boolean, success, in the same shape that
 * UpdateDirectDebitSelections uses for status.
 */
package app.graphql.fields

import app.graphql.schema4.BooleanType
import app.graphql.schema4.ValidateDirectDebitResponseType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object ValidateDirectDebitSelections {

    /**
     * success is non-null inside the response, even though the response object around it may
     * itself be null.
     */
    private val successFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("success", BooleanType.type.notNull()).build()
    )

    /**
     * Takes the same "input" argument as updateDirectDebit but reads only success. Here the
     * response type is not wrapped in notNull().
     */
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "validateDirectDebit",
            ValidateDirectDebitResponseType.type
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder("input", CompiledVariable("input"))
                        .build()
                )
            )
            .selections(successFields)
            .build()
    )
}
