/*
 * Defines the Apollo query that fetches the account's archived statement documents, optionally
 * filtered by a start date. Apollo calls serializeVariables to write startDate, sends the text
 * from document() or the identifier from id(), and parses the reply through adapter() into Data.
 * Data holds an account whose document list may be null. rootField() exposes the same fields as
 * compiled selections taken from ArchivedDocumentsSelections.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import datetime.ExpiryDate
import statements.adapters.ArchivedDocumentsAccountAdapter
import statements.adapters.ArchivedStatementDocumentsVariablesAdapter
import graphql.types.QueryType
import statements.selections.ArchivedDocumentsSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj

/**
 * startDate defaults to Optional.Absent, which is a different value from Optional.Present(null),
 * so queries built those two ways are not equal.
 */
class GetArchivedStatementDocumentsQuery(
    val startDate: Optional<ExpiryDate> = Optional.Absent
) : Query<GetArchivedStatementDocumentsQuery.Data> {

    override fun adapter(): Adapter<Data> =
        ArchivedDocumentsAccountAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) = ArchivedStatementDocumentsVariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(ArchivedDocumentsSelections.fields).build()

    /**
     * Two queries are equal exactly when their startDate values are equal. For example, a query
     * with Absent and a query with a present date are distinct.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is GetArchivedStatementDocumentsQuery && startDate == other.startDate)

    /**
     * Hashes only startDate, which is the single field that equals compares, so equal queries
     * always hash alike.
     */
    override fun hashCode(): Int = startDate.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun toString(): String = "GetArchivedStatementDocumentsQuery(startDate=$startDate)"

    class Data(val account: ArchivedDocumentsAccount) : Query.Data {
        override fun equals(other: Any?): Boolean = this === other || (other is Data && account == other.account)
        override fun hashCode(): Int = account.hashCode()
        override fun toString(): String = "Data(account=$account)"
    }

    class ArchivedDocumentsAccount(
        val archivedStatementDocuments: List<ArchivedStatementDocument>?
    ) {
        override fun equals(other: Any?): Boolean =
            this === other || (other is ArchivedDocumentsAccount &&
                    archivedStatementDocuments == other.archivedStatementDocuments)

        override fun hashCode(): Int = archivedStatementDocuments.hashCode()
        override fun toString(): String =
            "Account(archivedStatementDocuments=$archivedStatementDocuments)"
    }

    class ArchivedStatementDocument(
        val id: String?,
        val pdfURL: String?,
        val startDate: ExpiryDate?
    ) {
        override fun equals(other: Any?): Boolean =
            this === other || (other is ArchivedStatementDocument &&
                    id == other.id && pdfURL == other.pdfURL && startDate == other.startDate)

        /**
         * Combines the three fields with the usual 31 multiplier. Kotlin's hashCode() on a null
         * value gives 0, so a document whose fields are all null hashes as 0, then 31*0+0, then
         * 31*0+0, which is 0.
         */
        override fun hashCode(): Int {
            var h = id.hashCode()
            h = 31 * h + pdfURL.hashCode()
            h = 31 * h + startDate.hashCode()
            return h
        }

        override fun toString(): String =
            "ArchivedStatementDocument(id=$id, pdfURL=$pdfURL, startDate=$startDate)"
    }

    companion object {
        const val OPERATION_ID: String =
            "7ac1afac55eb534556cbe7a30bcad19c0a0765a2893a96c0850a0d0347521a5e"
        /**
         * The escaped \$ keeps a literal $startDate in the GraphQL text instead of Kotlin
         * interpolating it. The selected id, pdfURL and startDate are the three fields that
         * ArchivedStatementDocument models.
         */
        val OPERATION_DOCUMENT: String =
            "query GetArchivedStatementDocumentsQuery(\$startDate: Date) { account { archivedStatementDocuments(startDate: \$startDate) { id pdfURL startDate } } }"
        const val OPERATION_NAME: String = "GetArchivedStatementDocumentsQuery"
    }
}
