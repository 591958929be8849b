/*
 * Describes, for Apollo, the archived statement documents response. It is built from the document
 * fields up to the account root, which is exposed as fields rather than root.
 */
package statements.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import graphql.types.AccountType
import graphql.types.DateType
import graphql.types.StringType

/**
 * Selection tree of GetArchivedStatementDocumentsQuery; archivedStatementDocuments takes the
 * operation variable startDate as its argument.
 */
object ArchivedDocumentsSelections {
    /**
     * The document object type is built here instead of imported from graphql.types.
     */
    private val documentType: ObjectType = ObjectType.Builder("ArchivedStatementDocument").build()

    /**
     * All three document fields lack notNull, so each may be null.
     */
    private val documentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", StringType.type).build(),
        CompiledField.Builder("pdfURL", StringType.type).build(),
        CompiledField.Builder("startDate", DateType.type).build()
    )

    /**
     * The list and its items may both be null. The startDate argument reads the variable that
     * ArchivedStatementDocumentsVariablesAdapter writes only when present.
     */
    private val accountFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("archivedStatementDocuments", documentType.list())
            .arguments(listOf(CompiledArgument.Builder("startDate", CompiledVariable("startDate")).build()))
            .selections(documentFields).build()
    )

    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", AccountType.type.notNull()).selections(accountFields).build()
    )
}
