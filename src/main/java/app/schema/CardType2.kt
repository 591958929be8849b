/*
 * Describes the GraphQL object type "Card", built from its name alone.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

class CardType2 {
    companion object {
        val type: ObjectType = ObjectType.Builder("Card").build()
    }
}
