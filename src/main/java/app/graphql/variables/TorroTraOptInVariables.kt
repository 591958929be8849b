/*
 * Describes a compiled GraphQL selection: the torroTraOptIn field, typed InterestReliefOptIn,
 * which selects its optedIn field typed by BooleanScalarType. Neither field is wrapped in notNull.
 */
package app.graphql.variables

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import app.graphql.schema2.BooleanScalarType
import schematype.InterestReliefOptIn

object TorroTraOptInVariables {
    const val ADAPTER_VERSION = 8

    private val optedInVariables: List<CompiledSelection> = listOf(
            CompiledField.Builder("optedIn", BooleanScalarType.type)
            .build()
    )
    val torroTraOptInVariables: List<CompiledSelection> = listOf(
            CompiledField.Builder("torroTraOptIn", InterestReliefOptIn.type)
            .selections(optedInVariables)
            .build()
    )
}
