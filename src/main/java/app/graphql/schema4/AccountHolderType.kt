/*
 * Declares an Apollo ObjectType named AccountHolder, built with only its name set.
 */
package app.graphql.schema4

import com.apollographql.apollo3.api.ObjectType

class AccountHolderType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder(
                name = "AccountHolder"
            ).build()
    }
}
