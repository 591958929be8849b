/*
 * Defines the Apollo query for the account's statement list; the query takes no variables.
 * adapter() parses the response into Data, an account holding a non-null list of Statement records
 * whose five fields are all non-null strings. rootField() exposes the same fields as compiled
 * selections from StatementDatesSelections. document() and id() return the fixed operation text
 * and identifier from the companion object.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import statements.adapters.StatementsAccountAdapter
import graphql.types.QueryType
import statements.selections.StatementDatesSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj

class GetStatementDatesQuery : Query<GetStatementDatesQuery.Data> {
    override fun adapter(): Adapter<Data> =
        StatementsAccountAdapter.obj()

    // The query has no variables to write
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}
    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(StatementDatesSelections.fields).build()

    /**
     * The query carries no state, so any other GetStatementDatesQuery instance equals this one.
     * Comparing the runtime class means null and objects of other types are never equal to it.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == GetStatementDatesQuery::class.java
    /**
     * Every instance hashes to the same value, the KClass hash, which keeps hashing consistent
     * with equals treating all instances as equal.
     */
    override fun hashCode(): Int = GetStatementDatesQuery::class.hashCode()
    override fun id(): String = OPERATION_ID
    override fun name(): String = OPERATION_NAME

    class Data(val account: StatementDatesAccount) : Query.Data {
        override fun equals(other: Any?): Boolean = this === other || (other is Data && account == other.account)
        override fun hashCode(): Int = account.hashCode()
        override fun toString(): String = "Data(account=$account)"
    }

    /**
     * Unlike the archived-documents account, statements is non-null, so a missing list cannot be
     * represented here; an empty list is the only way to show no statements.
     */
    class StatementDatesAccount(val statements: List<Statement>) {
        override fun equals(other: Any?): Boolean = this === other || (other is StatementDatesAccount && statements == other.statements)
        override fun hashCode(): Int = statements.hashCode()
        override fun toString(): String = "Account(statements=$statements)"
    }

    /**
     * The dates are held as the raw strings from the response; nothing in this class parses or
     * checks them.
     */
    class Statement(
        val occurrenceId: String,
        val statementDate: String,
        val statementEndDate: String,
        val statementId: String,
        val statementStartDate: String
    ) {
        override fun equals(other: Any?): Boolean =
            this === other || (other is Statement &&
                    occurrenceId == other.occurrenceId &&
                    statementDate == other.statementDate &&
                    statementEndDate == other.statementEndDate &&
                    statementId == other.statementId &&
                    statementStartDate == other.statementStartDate)
        /**
         * Chains the five fields in declaration order with the 31 multiplier. Reordering the steps
         * changes the hash values, but equal statements still hash alike because equals compares
         * the same five fields.
         */
        override fun hashCode(): Int {
            var h = occurrenceId.hashCode()
            h = 31 * h + statementDate.hashCode()
            h = 31 * h + statementEndDate.hashCode()
            h = 31 * h + statementId.hashCode()
            h = 31 * h + statementStartDate.hashCode()
            return h
        }
        override fun toString(): String =
            "Statement(occurrenceId=$occurrenceId, statementDate=$statementDate, " +
                    "statementEndDate=$statementEndDate, statementId=$statementId, statementStartDate=$statementStartDate)"
    }

    companion object {
        const val OPERATION_ID: String =
            "078a574501050b304268bc5e562fb599e754892e0eb95f670e614e52c45073d6"
        /**
         * Declares no variables, which matches serializeVariables writing nothing.
         */
        val OPERATION_DOCUMENT: String =
            "query GetStatementDatesQuery { account { statements { occurrenceId statementDate statementEndDate statementId statementStartDate } } }"
        const val OPERATION_NAME: String = "GetStatementDatesQuery"
    }
}
