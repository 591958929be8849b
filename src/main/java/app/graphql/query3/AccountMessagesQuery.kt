/*
 * Describes, as Apollo compiled selections, the shape requested for the account's messages: a
 * non-null account holding a nullable list of messages. Each message brings a non-null id, type,
 * date, title and mark state, a nullable message text and an optional attachment carrying its id,
 * file size and type name. The nested builders mirror the response tree, so each inner selection
 * list belongs to the field that encloses it.
 */
package app.graphql.query3

import app.graphql.schema2.AccountType
import app.graphql.schema2.AttachmentType
import app.graphql.schema2.DateScalarType
import app.graphql.schema2.FloatScalarType
import app.graphql.schema2.IdScalarType
import app.graphql.schema2.MessageType
import app.graphql.schema2.StringScalarType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import uk.co.alviro.creditcard.graphql.core.type.MarkState
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object AccountMessagesQuery {
    /**
     * Nullability follows the type wrappers. notNull marks a field as required, while list wraps
     * the message type without notNull, so the messages list itself may be null even though
     * account may not. Asking for __typename on attachment makes the response report the concrete
     * type the attachment was returned as.
     */
    val accountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", AccountType.type.notNull()).selections(
            listOf(
                CompiledField.Builder("messages", MessageType.type.list()).selections(
                    listOf(
                        CompiledField.Builder("id", IdScalarType.type.notNull()).build(),
                        CompiledField.Builder("type", StringScalarType.type.notNull()).build(),
                        CompiledField.Builder("date", DateScalarType.type.notNull()).build(),
                        CompiledField.Builder("title", StringScalarType.type.notNull()).build(),
                        CompiledField.Builder("markStatus", MarkState.type.notNull()).build(),
                        CompiledField.Builder("message", StringScalarType.type).build(),
                        CompiledField.Builder("attachment", AttachmentType.type).selections(
                            listOf(
                                CompiledField.Builder("id", IdScalarType.type.notNull()).build(),
                                CompiledField.Builder("filesize", FloatScalarType.type.notNull()).build(),
                                CompiledField.Builder("__typename", StringScalarType.type.notNull()).build()
                            )
                        ).build(),
                    )
                )
                    .build()
            )
        )
            .build()
    )
}
