/*
 * Exposes the schema's Account object type as a shared ObjectType constant.
 */
package app.graphql.schema5

import com.apollographql.apollo3.api.ObjectType

class AccountType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Account").build()
    }
}
