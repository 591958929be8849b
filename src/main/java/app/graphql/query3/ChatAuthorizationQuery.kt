/*
 * Holds the compiled selections that request the non-null chatAuthorization result and its single
 * code string, kept as one shared Apollo selection list.
 */
package app.graphql.query3

import app.graphql.schema2.ChatAuthorizationResponseType
import app.graphql.schema2.StringScalarType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object ChatAuthorizationQuery {
    /**
     * Both levels are marked notNull, so neither the result nor its code is expected to be absent.
     */
    val chatAuthorizationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("chatAuthorization", ChatAuthorizationResponseType.type.notNull()).selections(
            listOf(
                CompiledField.Builder(
                    "code",
                    StringScalarType.type.notNull()
                ).build()
            )
        ).build()

    )
}
