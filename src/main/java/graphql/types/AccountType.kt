/*
 * Holds one shared Apollo ObjectType named Account, built on first access.
 */
package graphql.types

import com.apollographql.apollo3.api.ObjectType

public class AccountType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("Account").build()
    }
}
