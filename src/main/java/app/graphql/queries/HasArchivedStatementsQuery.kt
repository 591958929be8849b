/*
 * Describes an Apollo GraphQL query with no variables that asks whether the account has any
 * archived statements. The document is sent as written, nothing is serialised for variables, and
 * HasArchivedStatementsDataAdapter parses the reply into Data holding an Account with a nullable
 * flag. The query carries no state, so equals and hashCode treat every instance as the same value.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import statements.adapters.HasArchivedStatementsDataAdapter
import statements.selections.HasArchivedStatementsSelections
import graphql.types.QueryType

class HasArchivedStatementsQuery() : Query<HasArchivedStatementsQuery.Data> {
    override fun id(): String {
        return "eb02f33b8b24b89e5caa7e4150ae782db07f7ac8a71e32f82d7c78bdf760fee1"
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return "HasArchivedStatementsQuery"
    }

    override fun adapter(): Adapter<Data> {
        return HasArchivedStatementsDataAdapter.obj()
    }

    /**
     * The body is empty because the document declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) { }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryType.type).selections(HasArchivedStatementsSelections.root).build()
    }

    /**
     * Any two instances compare equal because the query has no fields. hashCode returns the
     * class's hash so that equal instances also hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == HasArchivedStatementsQuery::class.java
    }

    override fun hashCode(): Int {
        return HasArchivedStatementsQuery::class.hashCode()
    }

    data class Data(val account: Account) : Query.Data

    /**
     * The flag is nullable, so the reply may leave it unset. equals, hashCode and toString are
     * written out by hand and behave as a data class would for this one property.
     */
    class Account(val hasArchivedStatements: Boolean?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Account) {
                return false
            }
            return hasArchivedStatements == other.hasArchivedStatements
        }

        override fun toString(): String {
            return "Account(hasArchivedStatements=$hasArchivedStatements)"
        }

        override fun hashCode(): Int {
            // A null flag hashes to 0, so two Accounts with null flags are equal and also share a
            // hash.
            return hasArchivedStatements?.hashCode() ?: 0
        }
    }

    companion object {
        // GraphQL document sent for this operation
        val OPERATION_DOCUMENT: String
            get() = "query HasArchivedStatementsQuery { account { hasArchivedStatements } }"
    }
}
