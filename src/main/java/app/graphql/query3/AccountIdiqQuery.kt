package app.graphql.query3

import app.graphql.schema2.AccountType
import app.graphql.schema2.BooleanScalarType
import com.apollographql.apollo3.api.o_2
import com.apollographql.apollo3.api.q_2
import com.apollographql.apollo3.api.u_2

/**
 * Selects only the idiq flag, nested under the account field.
 */
object AccountIdiqQuery {
    val accountSelections: List<u_2> = listOf(
        o_2.a_2("account", q_2.b(AccountType.type)).d(listOf(
            o_2.a_2("idiq", BooleanScalarType.type).b()
        )).b()
    )
}
