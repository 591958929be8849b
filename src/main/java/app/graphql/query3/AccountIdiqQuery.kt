/*
 * Holds a prebuilt Apollo selection list that asks for the non-null account object and, inside it,
 * the nullable boolean idiq field.
 */
package app.graphql.query3

import app.graphql.schema2.AccountType
import app.graphql.schema2.BooleanScalarType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object AccountIdiqQuery {
    /**
     * Built once, on first access to the object, and then shared by every reader.
     */
    val accountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", AccountType.type.notNull()).selections(listOf(
            CompiledField.Builder("idiq", BooleanScalarType.type).build()
        )).build()
    )
}
