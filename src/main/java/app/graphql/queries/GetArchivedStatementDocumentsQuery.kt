package app.graphql.queries

import a4.d_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.o_2
import com.apollographql.apollo3.api.r0_2
import com.apollographql.apollo3.api.t0_2
import datetime.ExpiryDate
import statements.adapters.ArchivedDocumentsAccountAdapter
import statements.adapters.ArchivedStatementDocumentsVariablesAdapter
import statements.schema.AccountFieldType
import statements.selections.ArchivedDocumentsSelections

/**
 * startDate is the only variable, and equality, hashing and toString depend on it alone.
 */
class GetArchivedStatementDocumentsQuery(
    val startDate: r0_2<ExpiryDate> = r0_2.a_2.b
) : t0_2<GetArchivedStatementDocumentsQuery.Data> {

    override fun a(): com.apollographql.apollo3.api.b_2<Data> =
        com.apollographql.apollo3.api.d_2.d(ArchivedDocumentsAccountAdapter, false, 1, null)

    /**
     * Variables are serialised by ArchivedStatementDocumentsVariablesAdapter, which is given this
     * whole instance.
     */
    override fun b(
        writer: d_2,
        customScalarAdapters: CustomScalarAdapters
    ) = ArchivedStatementDocumentsVariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun c(): String = OPERATION_DOCUMENT

    override fun d(): o_2 = o_2.a_2("data", AccountFieldType.type)
        .d(ArchivedDocumentsSelections.fields).b()

    override fun equals(other: Any?): Boolean =
        this === other || (other is GetArchivedStatementDocumentsQuery && startDate == other.startDate)

    override fun hashCode(): Int = startDate.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun toString(): String = "GetArchivedStatementDocumentsQuery(startDate=$startDate)"

    class Data(val account: ArchivedDocumentsAccount) : t0_2.a_2 {
        override fun equals(other: Any?): Boolean = this === other || (other is Data && account == other.account)
        override fun hashCode(): Int = account.hashCode()
        override fun toString(): String = "Data(account=$account)"
    }

    /**
     * A null document list is distinct from an empty one. They never compare equal, and null
     * hashes to 0 while an empty list hashes to 1.
     */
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
         * Fields are combined as 31 * h + next, in the same order as equals. A null field
         * contributes 0 through Kotlin's nullable hashCode, so a document with all three fields
         * null hashes to 0.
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
         * The \$ escapes stop Kotlin from interpolating, leaving $startDate as the GraphQL
         * variable name. Field names here are the ones ArchivedStatementDocument holds.
         */
        val OPERATION_DOCUMENT: String =
            "query GetArchivedStatementDocumentsQuery(\$startDate: Date) { account { archivedStatementDocuments(startDate: \$startDate) { id pdfURL startDate } } }"
        const val OPERATION_NAME: String = "GetArchivedStatementDocumentsQuery"
    }
}
