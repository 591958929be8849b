package app.graphql.query3

import app.graphql.schema2.AccountType
import app.graphql.schema2.AttachmentType
import app.graphql.schema2.DateScalarType
import app.graphql.schema2.FloatScalarType
import app.graphql.schema2.IdScalarType
import app.graphql.schema2.MessageType
import app.graphql.schema2.StringScalarType
import com.apollographql.apollo3.api.o_2
import com.apollographql.apollo3.api.q_2
import com.apollographql.apollo3.api.u_2
import uk.co.alviro.creditcard.graphql.core.type.MarkState

object AccountMessagesQuery {
    /**
     * Selects each message's fields under account. Inside attachment, __typename is requested so
     * the response carries the attachment's concrete type name. Every key must match its schema
     * field name exactly.
     */
    val accountSelections: List<u_2> = listOf(
        o_2.a_2("account", q_2.b(AccountType.type)).d(
            listOf(
                o_2.a_2("messages", q_2.a(MessageType.type)).d(
                    listOf(
                        o_2.a_2("id", q_2.b(IdScalarType.type)).b(),
                        o_2.a_2("type", q_2.b(StringScalarType.type)).b(),
                        o_2.a_2("date", q_2.b(DateScalarType.type)).b(),
                        o_2.a_2("title", q_2.b(StringScalarType.type)).b(),
                        o_2.a_2("markStatus", q_2.b(MarkState.type)).b(),
                        o_2.a_2("message", StringScalarType.type).b(),
                        o_2.a_2("attachment", AttachmentType.type).d(
                            listOf(
                                o_2.a_2("id", q_2.b(IdScalarType.type)).b(),
                                o_2.a_2("filesize", q_2.b(FloatScalarType.type)).b(),
                                o_2.a_2("__typename", q_2.b(StringScalarType.type)).b()
                            )
                        ).b(),
                    )
                )
                    .b()
            )
        )
            .b()
    )
}
