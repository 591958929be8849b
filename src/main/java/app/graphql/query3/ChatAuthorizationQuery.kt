package app.graphql.query3

import app.graphql.schema2.ChatAuthorizationResponseType
import app.graphql.schema2.StringScalarType
import com.apollographql.apollo3.api.o_2
import com.apollographql.apollo3.api.q_2
import com.apollographql.apollo3.api.u_2

object ChatAuthorizationQuery {
    /**
     * Top-level chatAuthorization field. Only code is selected, so no other field of the response
     * is requested.
     */
    val chatAuthorizationSelections: List<u_2> = listOf(
        o_2.a_2("chatAuthorization", q_2.b(ChatAuthorizationResponseType.type)).d(
            listOf(
                o_2.a_2(
                    "code",
                    q_2.b(StringScalarType.type)
                ).b()
            )
        ).b()

    )
}
