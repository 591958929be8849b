/*
 * Describes a compiled GraphQL selection: a non-null account field whose sub-selection is the
 * torroTraStatus field, typed by TorroTraStatusState.
 */
package app.graphql.variables

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import app.graphql.schema2.AccountType
import uk.co.alviro.creditcard.graphql.syrebex.type.TorroTraStatusState
import com.apollographql.apollo3.api.notNull

object AccountTorroTraVariables {
    const val ADAPTER_VERSION = 8

    /**
     * Kept private because it is only used nested under account in accountVariables.
     */
    private val statusVariables: List<CompiledSelection> = listOf(
            CompiledField.Builder("torroTraStatus", TorroTraStatusState.type)
                    .build()
    )
    val accountVariables: List<CompiledSelection> = listOf(
            CompiledField.Builder("account", AccountType.type.notNull())
                    .selections(statusVariables)
                    .build()
    )
}
