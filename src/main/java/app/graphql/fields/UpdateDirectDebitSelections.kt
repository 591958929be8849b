package app.graphql.fields

import app.graphql.schema4.UpdateDirectDebitResponseType
import com.apollographql.apollo3.api.m_2
import com.apollographql.apollo3.api.o_2
import com.apollographql.apollo3.api.q_2
import com.apollographql.apollo3.api.u_2
import com.apollographql.apollo3.api.w_2
import uk.co.alviro.creditcard.graphql.directdebit.type.DirectDebitStatusKey

object UpdateDirectDebitSelections {

    private val statusFields: List<u_2> = listOf(
        o_2.a_2("status", q_2.b(DirectDebitStatusKey.type)).b()
    )

    /**
     * Passes the operation variable "input" as the field's input argument and reads back only
     * status.
     */
    val fields: List<u_2> = listOf(
        o_2.a_2(
            "updateDirectDebit",
            q_2.b(UpdateDirectDebitResponseType.type)
        )
            .a(
                listOf(
                    m_2
                        .a_2("input", w_2("input"))
                        .a()
                )
            )
            .d(statusFields)
            .b()
    )
}
