/*
 * Describes, for Apollo, the archived-statements check response.
 */
package statements.selections

import app.graphql.schema2.BooleanScalarType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import graphql.types.AccountType

/**
 * Selection tree of HasArchivedStatementsQuery: account { hasArchivedStatements }.
 */
object HasArchivedStatementsSelections {
    /**
     * hasArchivedStatements lacks notNull, so it may come back null.
     */
    private val accountFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("hasArchivedStatements", BooleanScalarType.type).build()
    )

    /**
     * account is notNull, matching the !! in HasArchivedStatementsDataAdapter that rejects a
     * missing account.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", AccountType.type.notNull()).selections(accountFields).build()
    )
}
