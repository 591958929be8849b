/*
 * Declares an Apollo ObjectType named Account, built with only its name.
 */
package app.graphql.schema4

import com.apollographql.apollo3.api.ObjectType

class AccountType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder(
                name = "Account"
            ).build()
    }
}
