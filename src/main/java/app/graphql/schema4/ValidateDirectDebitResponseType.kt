/*
 * Declares an Apollo ObjectType named ValidateDirectDebitResponse, created once in the companion
 * object.
 */
package app.graphql.schema4

import com.apollographql.apollo3.api.ObjectType

class ValidateDirectDebitResponseType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder(
                name = "ValidateDirectDebitResponse"
            ).build()
    }
}
