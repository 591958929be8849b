package app.graphql.fields

import app.graphql.schema4.BooleanType
import app.graphql.schema4.ValidateDirectDebitResponseType
import com.apollographql.apollo3.api.m_2
import com.apollographql.apollo3.api.o_2
import com.apollographql.apollo3.api.q_2
import com.apollographql.apollo3.api.u_2
import com.apollographql.apollo3.api.w_2

object ValidateDirectDebitSelections {

    private val successFields: List<u_2> = listOf(
        o_2.a_2("success", q_2.b(BooleanType.type)).b()
    )

    /**
     * Takes the same "input" argument as updateDirectDebit but reads only success. Here the
     * response type is not wrapped in q_2.b.
     */
    val fields: List<u_2> = listOf(
        o_2.a_2(
            "validateDirectDebit",
            ValidateDirectDebitResponseType.type
        )
            .a(
                listOf(
                    m_2
                        .a_2("input", w_2("input"))
                        .a()
                )
            )
            .d(successFields)
            .b()
    )
}
